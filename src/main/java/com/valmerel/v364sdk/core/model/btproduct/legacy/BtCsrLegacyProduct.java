/*
 * Gives a BTCsrProduct raw byte exchange. Each of receiveData, sendData and sendAndReceive calls
 * the same-named method on getDevice() and returns its result unchanged, with no framing or
 * buffering of its own.
 */
package com.valmerel.v364sdk.core.model.btproduct.legacy;

import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;
import com.valmerel.v364sdk.core.model.btproduct.BTCsrProduct;

public class BtCsrLegacyProduct extends BTCsrProduct {

    public BtCsrLegacyProduct(String code, IBtleV364Device device) {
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
