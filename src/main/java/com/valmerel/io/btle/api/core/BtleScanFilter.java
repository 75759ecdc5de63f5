/*
 * Immutable set of optional scan criteria: device address, device name, service UUID, service data
 * keyed by UUID and manufacturer data keyed by company id. Each field may be null, and the has
 * methods report which are set. Instances come from the Builder, which starts with all fields
 * null, can be seeded from an existing filter through the static read accessors, and calls the
 * public constructor on build; that constructor drops its trailing int and delegates to the
 * private one.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.iclc.utils.lang.kvp.ImmutableKeyValuePair;

public class BtleScanFilter extends AbstractSimplePojo {

    /**
     * A filter with no criteria, built at class initialization; isEmpty compares against it.
     */
    private static final BtleScanFilter EMPTY =
            new Builder().build();
    private final BtDeviceAddress deviceAddress;
    private final String deviceName;
    private final BtUuid serviceUuid;
    private final IKeyValuePair<BtUuid, UBytes> serviceData;
    private final IKeyValuePair<BtCompanyId, UBytes> manufacturerSpecificData;

    public BtleScanFilter(BtDeviceAddress btDeviceAddress, String deviceName, BtUuid serviceUuid,
                          IKeyValuePair serviceData, IKeyValuePair manufacturerSpecificData, int i) {
        this(btDeviceAddress, deviceName, serviceUuid, serviceData, manufacturerSpecificData);
    }

    private BtleScanFilter(BtDeviceAddress btDeviceAddress, String deviceName, BtUuid serviceUuid,
                           IKeyValuePair<BtUuid, UBytes> serviceData,
                           IKeyValuePair<BtCompanyId, UBytes> manufacturerSpecificData) {
        // Fields are stored without null checks, so null marks an absent criterion.
        this.deviceAddress = btDeviceAddress;
        this.deviceName = deviceName;
        this.serviceUuid = serviceUuid;
        this.serviceData = serviceData;
        this.manufacturerSpecificData = manufacturerSpecificData;
    }

    /**
     * Static readers give the Builder copy constructor direct field access; a null filter here
     * causes a NullPointerException.
     */
    public static BtDeviceAddress readDeviceAddress(BtleScanFilter btleScanFilter) {
        return btleScanFilter.deviceAddress;
    }

    public static String readDeviceName(BtleScanFilter btleScanFilter) {
        return btleScanFilter.deviceName;
    }

    /**
     * Returned as a raw IKeyValuePair, which the Builder assigns to its typed field without a
     * cast.
     */
    public static IKeyValuePair readManufacturerSpecificData(BtleScanFilter btleScanFilter) {
        return btleScanFilter.manufacturerSpecificData;
    }

    public static IKeyValuePair readServiceData(BtleScanFilter btleScanFilter) {
        return btleScanFilter.serviceData;
    }

    public static BtUuid readServiceUuid(BtleScanFilter btleScanFilter) {
        return btleScanFilter.serviceUuid;
    }

    public BtDeviceAddress getDeviceAddress() {
        return this.deviceAddress;
    }

    public String getDeviceName() {
        return this.deviceName;
    }

    public IKeyValuePair<BtCompanyId, UBytes> getManufacturerSpecificData() {
        return this.manufacturerSpecificData;
    }

    public IKeyValuePair<BtUuid, UBytes> getServiceData() {
        return this.serviceData;
    }

    public BtUuid getServiceUuid() {
        return this.serviceUuid;
    }

    public boolean hasDeviceAddress() {
        return this.deviceAddress != null;
    }

    public boolean hasDeviceName() {
        return this.deviceName != null;
    }

    public boolean hasManufacturerSpecificData() {
        return this.manufacturerSpecificData != null;
    }

    public boolean hasServiceData() {
        return this.serviceData != null;
    }

    public boolean hasServiceUuid() {
        return this.serviceUuid != null;
    }

    public boolean isEmpty() {
        // True only when this equals a filter with every field null, as judged by the equals
        // inherited from AbstractSimplePojo.
        return EMPTY.equals(this);
    }

    public static final class Builder {
        private BtDeviceAddress deviceAddress;
        private String deviceName;
        private BtUuid serviceUuid;
        private IKeyValuePair<BtUuid, UBytes> serviceData;
        private IKeyValuePair<BtCompanyId, UBytes> manufacturerSpecificData;

        /**
         * serviceData and manufacturerSpecificData are not assigned here and start as null by
         * field default, like the three set explicitly.
         */
        public Builder() {
            super();
            this.deviceAddress = null;
            this.deviceName = null;
            this.serviceUuid = null;
        }

        public Builder(BtleScanFilter btleScanFilter)
                throws IllegalArgumentException {
            super();
            this.deviceAddress = null;
            this.deviceName = null;
            this.serviceUuid = null;
            // The null check comes after the field defaults, so a null source fails before any
            // reader is called.
            ArgUtils.assertNotNull(btleScanFilter);
            this.setDeviceAddress(BtleScanFilter.readDeviceAddress(btleScanFilter));
            this.setDeviceName(BtleScanFilter.readDeviceName(btleScanFilter));
            this.setServiceUuid(BtleScanFilter.readServiceUuid(btleScanFilter));
            // The two pairs are taken over as the same objects, not rebuilt through the setters.
            this.serviceData = BtleScanFilter.readServiceData(btleScanFilter);
            this.manufacturerSpecificData = BtleScanFilter.readManufacturerSpecificData(btleScanFilter);
        }

        public BtleScanFilter build() {
            return new BtleScanFilter(this.deviceAddress, this.deviceName,
                    this.serviceUuid, this.serviceData,
                    this.manufacturerSpecificData, 0);
        }

        public BtleScanFilter.Builder setDeviceAddress(BtDeviceAddress btDeviceAddress) {
            this.deviceAddress = btDeviceAddress;
            return this;
        }

        public BtleScanFilter.Builder setDeviceName(String deviceName) {
            this.deviceName = deviceName;
            return this;
        }

        public BtleScanFilter.Builder setManufacturerSpecificData(BtCompanyId btCompanyId, UBytes uBytes) {
            // A null company id clears the whole pair whatever uBytes holds; a non-null id is
            // paired with uBytes as given.
            if (btCompanyId == null) {
                this.manufacturerSpecificData = null;
                return this;
            }
            this.manufacturerSpecificData = new ImmutableKeyValuePair<>(btCompanyId, uBytes);
            return this;
        }

        public BtleScanFilter.Builder setServiceData(BtUuid btUuid, UBytes uBytes) {
            // Same rule as manufacturer data: a null UUID removes the service-data criterion,
            // otherwise the UUID and data become one pair.
            if (btUuid == null) {
                this.serviceData = null;
            } else {
                this.serviceData = new ImmutableKeyValuePair<>(btUuid, uBytes);
            }
            return this;
        }

        /**
         * Null clears the service UUID criterion.
         */
        public BtleScanFilter.Builder setServiceUuid(BtUuid btUuid) {
            this.serviceUuid = btUuid;
            return this;
        }
    }

}
