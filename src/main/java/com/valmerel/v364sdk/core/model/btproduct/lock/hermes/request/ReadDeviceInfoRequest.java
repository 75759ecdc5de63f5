/*
 * Request with a signature whose level is always 0xFF (255); the constructor takes no level, so
 * callers cannot choose another.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.request;

public class ReadDeviceInfoRequest extends HermesRequest {

    public final int level;

    public ReadDeviceInfoRequest(String signature) {
        super(signature);
        this.level = 0xFF;
    }

    public int getLevel() {
        return level;
    }
}
