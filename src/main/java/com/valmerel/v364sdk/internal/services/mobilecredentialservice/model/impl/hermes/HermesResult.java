/*
 * Base holder for an integer result code. The code is given to the constructor and returned
 * unchanged by getResult. DeviceInfo extends it to carry its own code.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.hermes;

import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IHermesResult;

public class HermesResult implements IHermesResult {
    private int result;
    public HermesResult(int result) {
        this.result = result;
    }

    @Override
    public int getResult() {
        return result;
    }
}
