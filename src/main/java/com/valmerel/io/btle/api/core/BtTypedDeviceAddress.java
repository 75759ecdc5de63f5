/*
 * Pairs a device address with its address type, both required non-null, and orders pairs by type
 * first and then by address.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

@SuppressWarnings("WeakerAccess")
public class BtTypedDeviceAddress extends AbstractSimplePojo
        implements Comparable<BtTypedDeviceAddress> {

    private final BtDeviceAddress address;

    private final EBtDeviceAddressType type;

    @Override
    public int compareTo(BtTypedDeviceAddress btTypedDeviceAddress) {
        if (btTypedDeviceAddress == null) return 1;
        // Enum compareTo follows declaration order, so all addresses of an earlier type sort
        // before any of a later type; the address bytes only break ties.
        int diff = this.type.compareTo(btTypedDeviceAddress.type);
        if (diff != 0) return diff;
        return this.address.compareTo(btTypedDeviceAddress.address);
    }

    public BtTypedDeviceAddress(EBtDeviceAddressType type,
                                BtDeviceAddress address)
            throws IllegalArgumentException {
        super();
        // Both parts are checked so compareTo and the getters never hand out or dereference null.
        ArgUtils.assertNotNull(address);
        ArgUtils.assertNotNull(type);
        this.address = address;
        this.type = type;
    }

    public BtDeviceAddress getAddress() {
        return this.address;
    }

    public EBtDeviceAddressType getType() {
        return this.type;
    }

}
