/*
 * Gives a BTProduct raw byte exchange. Each of receiveData, sendData and sendAndReceive calls the
 * same-named method on getDevice() and returns its result unchanged, adding no framing or
 * buffering.
 */
package com.valmerel.v364sdk.core.model.btproduct.legacy;

import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;
import com.valmerel.v364sdk.core.model.btproduct.BTProduct;

public class BtLegacyProduct extends BTProduct {

    public BtLegacyProduct(String code, IBtleV364Device device) {
        super(code,device);
    }


    public byte[] receiveData() {
        return getDevice().receiveData();
    }

    public byte[] sendAndReceive(byte[] data) {
        return getDevice().sendAndReceive(data);
    }

    public boolean sendData(byte[] data) {
        return getDevice().sendData(data);
    }
}
