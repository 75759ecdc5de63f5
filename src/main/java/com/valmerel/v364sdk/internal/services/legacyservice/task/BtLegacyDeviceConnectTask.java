/*
 * Builds and connects a legacy product for one address, then wraps it in a BtLegacyDevice. All
 * settings are fixed at construction. call asks the product factory for a BtLegacyProduct and
 * connects it with the stored timeout and retry count. A missing product and a failed connect each
 * become a V364SdkException with a different error code.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.task;

import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.btproduct.legacy.BtLegacyProduct;
import com.valmerel.v364sdk.internal.services.legacyservice.model.impl.BtLegacyDevice;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;

import java.util.concurrent.Callable;

public class BtLegacyDeviceConnectTask implements Callable<BtLegacyDevice> {
    private boolean useEncryptedSession;
    private String address;
    private BTProductFactory btProductFactory;
    public final int connectTimeout;
    public final int connectRetries;

    @Override
    public BtLegacyDevice call() throws Exception {
        BtLegacyProduct btLegacyProduct;
        // The factory receives the shared BtleV364DeviceFactory instance, the address, an empty
        // string and the encryption flag. A null result is reported as SDK_INTERNAL_ERROR.
        if ((btLegacyProduct = (BtLegacyProduct) btProductFactory.getBTLegacyProduct(
                BtleV364DeviceFactory.getInstance(),
                address,
                "",
                useEncryptedSession,
                BtLegacyProduct.class)) == null)
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, "BtLegacyProduct is null");

        if (!btLegacyProduct.connect(connectTimeout, connectRetries))
            throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_CONNECTION_FAIL, "Connection failed");

        // The returned device has no task executor yet. setLegacyTaskExecutor must be called on it
        // before its send or receive methods are used.
        return new BtLegacyDevice(btLegacyProduct);
    }
    public BtLegacyDeviceConnectTask(BTProductFactory btProductFactory, String address, boolean useEncryptedSession, int connectTimeout, int connectRetries){
        this.useEncryptedSession = useEncryptedSession;
        this.address = address;
        this.btProductFactory = btProductFactory;
        this.connectTimeout = connectTimeout;
        this.connectRetries = connectRetries;
    }
}
