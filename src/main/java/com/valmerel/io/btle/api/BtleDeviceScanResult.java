/*
 * An immutable record of one scan hit: the typed device address, the advertisement data, an
 * optional RSSI and a timestamp in milliseconds.
 */
package com.valmerel.io.btle.api;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.adv.IBtleAdvData;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;

public class BtleDeviceScanResult extends AbstractSimplePojo {

    private final BtTypedDeviceAddress deviceAddress;

    private final IBtleAdvData advData;

    /**
     * Nullable, since the constructor does not check it.
     */
    private final Integer rssi;

    /**
     * Stored as given, with no check and no particular clock implied.
     */
    private final long timestampMs;

    public BtleDeviceScanResult(BtTypedDeviceAddress deviceAddress, IBtleAdvData advData, Integer rssi, long timestampMs) throws IllegalArgumentException {
        super();

        // Address and advertisement data are required, and a null for either throws
        // IllegalArgumentException.
        ArgUtils.assertNotNull(deviceAddress);
        ArgUtils.assertNotNull(advData);

        this.deviceAddress = deviceAddress;
        this.advData = advData;
        this.rssi = rssi;
        this.timestampMs = timestampMs;
    }


    public IBtleAdvData getAdvData() {
        return advData;
    }

    public BtTypedDeviceAddress getDeviceAddress() {
        return deviceAddress;
    }

    public Integer getRssi() {
        return rssi;
    }

    public long getTimestampMs() {
        return timestampMs;
    }

}
