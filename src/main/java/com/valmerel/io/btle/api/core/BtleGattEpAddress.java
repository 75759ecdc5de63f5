/*
 * Endpoint address of type BTLE-GATT whose details are a typed device address.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.io.conn.address.impl.AbstractEpAddress;

@SuppressWarnings("WeakerAccess")
public class BtleGattEpAddress
        extends AbstractEpAddress<BtTypedDeviceAddress> {

    public static final String EP_TYPE = "BTLE-GATT";

    public BtleGattEpAddress(BtTypedDeviceAddress btTypedDeviceAddress)
            throws IllegalArgumentException {
        super(EP_TYPE, btTypedDeviceAddress);
    }

    @Override
    public String toDisplayableString() {
        String type = this.getType();
        BtTypedDeviceAddress details = this.getDetails();
        // Example output: BTLE-GATT@ followed by the address as colon-separated hex, a dash and
        // the address type in its string form.
        return type + "@" + details.getAddress().toString() + "-" + details.getType();
    }

}
