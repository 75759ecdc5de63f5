/*
 * Mutable holder for a single key activation result code, written through
 * setKeyActivationResultCode and read back through the IActivationResult getter.
 */
package com.valmerel.v364sdk.internal.services.validationservice.model.impl;

import com.valmerel.v364sdk.services.validationservice.model.IActivationResult;
import com.valmerel.v364sdk.services.validationservice.model.KeyActivationResultCode;

public class ActivationResult implements IActivationResult {
    /**
     * Null until the setter runs, so readers of a fresh instance get null.
     */
    private KeyActivationResultCode keyActivationResultCode;

    @Override
    public KeyActivationResultCode getKeyActivationResultCode() {
        return keyActivationResultCode;
    }

    public void setKeyActivationResultCode(KeyActivationResultCode keyActivationResultCode) {
        this.keyActivationResultCode = keyActivationResultCode;
    }
}
