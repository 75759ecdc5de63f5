/*
 * Holds a result and a signals value, both starting at zero until their setters run, alongside a
 * command identifier fixed at 190.
 */
package com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.response;

public class NotifyResultResponse {

    /**
     * No setter exists for this field, so every instance reports 190.
     */
    private int commandId = 190;
    private int result = 0;
    private int signals = 0;

    public void setResult(int result) {
        this.result = result;
    }

    public void setSignals(int signals) {
        this.signals = signals;
    }

    public int getCommandId() {
        return commandId;
    }

    public int getResult() {
        return result;
    }

    public int getSignals() {
        return signals;
    }
}
