/*
 * Abstract base for the Bluetooth products: it keeps a display name and the device given to the
 * constructor, and passes connect, disconnect, address and connection-state calls straight to that
 * device, which subclasses reach through the final getDevice.
 */
package com.valmerel.v364sdk.core.model.btproduct;

import com.valmerel.v364sdk.core.bluethooth.IBtleV364Device;

public abstract class BTProduct {

    private static final String TAG = "BTProduct";
    private String name;
    private IBtleV364Device btleV364Device;
    public BTProduct(String name, IBtleV364Device iBtleV364Device) {
        this.name = name;
        this.btleV364Device = iBtleV364Device;
    }

    public final IBtleV364Device getDevice() {
        return btleV364Device;
    }
    public boolean connect(int timeoutMs, int retryCount) {
        return btleV364Device.connect(timeoutMs,retryCount);
    }
    public void disconnect() {
        btleV364Device.disconnect();
    }
    public String getAddress() {
        return btleV364Device.getAddress();
    }
    public String getName() {
        return name;
    }
    public boolean isConnected() {
        return btleV364Device.isConnected();
    }
}
