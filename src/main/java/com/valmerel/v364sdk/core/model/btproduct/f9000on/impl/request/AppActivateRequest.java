/*
 * Carries a PIN code that can be replaced through setPinCode, together with a command identifier
 * fixed at 191 for every instance because no setter changes it.
 */
package com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.request;

public class AppActivateRequest {
    private int commandId = 191;
    private String pinCode;

    public AppActivateRequest(String pinCode) {
        this.pinCode = pinCode;
    }

    public String getPinCode() {
        return pinCode;
    }

    public int getCommandId() {
        return commandId;
    }

    public void setPinCode(String pinCode) {
        this.pinCode = pinCode;
    }
}
