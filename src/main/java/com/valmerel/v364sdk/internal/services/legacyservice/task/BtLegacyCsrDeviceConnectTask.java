/*
 * Builds and connects a CSR legacy product for one address, then wraps it in a BtCsrLegacyDevice.
 * All settings are fixed at construction. call asks the product factory for a product of the
 * BtCsrLegacyProduct class and connects it with the stored timeout and retry count. Each of the
 * two failure points becomes a V364SdkException with its own error code.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task;

import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.btproduct.legacy.BtCsrLegacyProduct;
import com.valmerel.v364sdk.internal.services.legacyservice.model.impl.BtCsrLegacyDevice;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class BtLegacyCsrDeviceConnectTask implements Callable<BtCsrLegacyDevice> {
    private boolean useEncryptedSession;
    private String address;
    private BTProductFactory btProductFactory;
    public final int connectTimeout;
    public final int connectRetries;

    @Override
    public BtCsrLegacyDevice call() throws Exception {
        BtCsrLegacyProduct btLegacyProduct;
        // The factory receives the shared BtleV364DeviceFactory instance, the address, an empty
        // string and the encryption flag. A null result becomes SDK_INTERNAL_ERROR, and a non-CSR
        // result would fail the cast with ClassCastException.
        if( (btLegacyProduct = (BtCsrLegacyProduct) btProductFactory.getBTLegacyProduct(
                BtleV364DeviceFactory.getInstance(),
                address,
                "",
                useEncryptedSession,
                BtCsrLegacyProduct.class))== null ) throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR,"BtCsrLegacyProduct is null");

        // A false return from connect becomes BT_DEVICE_CONNECTION_FAIL, so no device is created.
        if(!btLegacyProduct.connect(connectTimeout, connectRetries)) throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_CONNECTION_FAIL,"Connection failed");

        return new BtCsrLegacyDevice(btLegacyProduct);
    }

    public BtLegacyCsrDeviceConnectTask(BTProductFactory btProductFactory,String address, boolean useEncryptedSession, int connectTimeout, int connectRetries){
        this.useEncryptedSession = useEncryptedSession;
        this.address = address;
        this.btProductFactory = btProductFactory;
        this.connectTimeout = connectTimeout;
        this.connectRetries = connectRetries;
    }
}
