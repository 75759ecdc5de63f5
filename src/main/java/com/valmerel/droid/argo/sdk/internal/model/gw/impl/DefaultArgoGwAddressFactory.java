/*
 * Creates and checks gateway Bluetooth addresses from either a text form or a raw byte array, and
 * wraps the resulting library address in the SDK's public address type. The text checks rely on
 * BtDeviceAddress.fromString throwing IllegalArgumentException on input it cannot parse.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwAddressFactory;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.core.BtDeviceAddress;

class DefaultArgoGwAddressFactory implements ArgoGwAddressFactory {

    @Override
    public ArgoGwBtAddress createBtAddress(String hexString) throws IllegalArgumentException {
        ArgUtils.assertNotNull(hexString);
        BtDeviceAddress address = BtDeviceAddress.fromString(hexString);
        return new GwCfgArgoGwBtAddress(address);
    }

    @Override
    public boolean isValidBtAddress(String hexString) {
        // Here, valid means only that the parse succeeds, and the parsed address is thrown away.
        // Only IllegalArgumentException is caught, so any other exception from the parser
        // propagates.
        try {
            BtDeviceAddress.fromString(hexString);
            return true;
        } catch(IllegalArgumentException ignore) {
            return false;
        }
    }

    @Override
    public boolean isValidBtAddress(byte[] data) {
        // Only the length is checked: any 6-byte array counts as valid, which matches the size
        // createBtAddress(byte[]) requires.
        return data != null && data.length == 6;
    }

    @Override
    public ArgoGwBtAddress createBtAddress(byte[] data) throws IllegalArgumentException {
        ArgUtils.assertArraySize(data, 6);
        BtDeviceAddress address = new BtDeviceAddress(UBytes.create(data));
        return new GwCfgArgoGwBtAddress(address);
    }
}
