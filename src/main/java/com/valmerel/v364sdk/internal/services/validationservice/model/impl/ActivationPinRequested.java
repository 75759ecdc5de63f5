/*
 * Mutable holder behind IActivationPinRequested: the two setters fill in the PIN activation mode
 * and PIN length, and the interface getters hand those values back unchanged.
 */
package com.valmerel.v364sdk.internal.services.validationservice.model.impl;

import com.valmerel.v364sdk.services.validationservice.model.IActivationPinRequested;
import com.valmerel.v364sdk.services.validationservice.model.PinActivationModeCode;

public class ActivationPinRequested implements IActivationPinRequested {
    private PinActivationModeCode pinActivationModeCode;
    /**
     * Stays 0 until setPinLength is called, and no range check is made on the value stored.
     */
    private int pinLength;

    @Override
    public PinActivationModeCode getPinActivationModeCode() {
        return pinActivationModeCode;
    }

    @Override
    public int getPinLength() {
        return pinLength;
    }

    public void setPinActivationModeCode(PinActivationModeCode pinActivationModeCode) {
        this.pinActivationModeCode = pinActivationModeCode;
    }

    public void setPinLength(int pinLength) {
        this.pinLength = pinLength;
    }
}
