/*
 * Adapts a connected BtLegacyProduct to the IBtLegacyDevice interface. Disconnect and status calls
 * go straight to the product. Data transfer builds a device task inside a lambda and hands it to
 * the LegacyTaskExecutor's tryTask; the lambda submits the task to the executor's service and
 * blocks until it finishes. Every public interface method first logs its own name at INFO level.
 */
package com.valmerel.v364sdk.internal.services.legacyservice.model.impl;

import com.valmerel.v364sdk.core.model.btproduct.legacy.BtLegacyProduct;
import com.valmerel.v364sdk.internal.services.legacyservice.impl.LegacyTaskExecutor;
import com.valmerel.v364sdk.internal.services.legacyservice.task.device.ReceiveDataTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.device.SendAndReceiveTask;
import com.valmerel.v364sdk.internal.services.legacyservice.task.device.SendDataTask;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.legacyservice.model.IBtLegacyDevice;

import java.util.logging.Level;
import java.util.logging.Logger;

public class BtLegacyDevice implements IBtLegacyDevice {
    private static final String TAG = "BtLegacyDevice";
    private BtLegacyProduct btLegacyProduct;
    /**
     * Null until setLegacyTaskExecutor is called, because the constructor only takes the product.
     * receiveData, sendAndReceive and sendData all dereference it, so it must be set before any of
     * them runs.
     */
    private LegacyTaskExecutor legacyTaskExecutor;
    private final Logger logger = Logger.getLogger(TAG);

    public BtLegacyDevice(BtLegacyProduct btLegacyProduct) {
        this.btLegacyProduct = btLegacyProduct;
    }

    @Override
    public void disconnect() {
        logger.log(Level.INFO,"disconnect");
        btLegacyProduct.disconnect();
    }

    @Override
    public String getAddress() {
        logger.log(Level.INFO,"getAddress");
        return btLegacyProduct.getAddress();
    }

    @Override
    public boolean isConnected() {
        logger.log(Level.INFO,"isConnected");
        return btLegacyProduct.isConnected();
    }

    @Override
    public byte[] receiveData() throws V364SdkException {
        logger.log(Level.INFO,"receiveData");
        // The lambda delays the blocking submit-and-wait until tryTask invokes it. Any exception
        // thrown while submitting, or rethrown by Future.get, is therefore raised inside tryTask.
        return legacyTaskExecutor.tryTask(() -> receiveDataUnchecked());
    }

    @Override
    public byte[] sendAndReceive(byte[] data) throws V364SdkException {
        logger.log(Level.INFO,"sendAndReceive");
        return legacyTaskExecutor.tryTask(() -> sendAndReceiveUnchecked(data));
    }

    @Override
    public void sendData(byte[] data) throws V364SdkException {
        logger.log(Level.INFO,"sendData");
        legacyTaskExecutor.tryTask(() -> sendDataUnchecked(data));
    }

    // Runs the task on the legacy service executor and waits for its result.
    private  byte[] receiveDataUnchecked() throws Exception {
        return legacyTaskExecutor.getLegacyServiceExecutor().submit(
                 new ReceiveDataTask(btLegacyProduct)
        ).get();
    }
    public byte[] sendAndReceiveUnchecked(byte[] data) throws Exception{
        return legacyTaskExecutor.getLegacyServiceExecutor().submit(
                new SendAndReceiveTask(btLegacyProduct, data)
        ).get();
    }
    /**
     * The Void return lets this method serve as a value-returning lambda body, like the other two.
     * sendData discards the null it yields.
     */
    public Void sendDataUnchecked( byte[] data) throws Exception{
        return legacyTaskExecutor.getLegacyServiceExecutor().submit(
                new SendDataTask(btLegacyProduct,data)
        ).get();
    }

    public void setLegacyTaskExecutor(LegacyTaskExecutor legacyTaskExecutor) {
        this.legacyTaskExecutor = legacyTaskExecutor;
    }
}
