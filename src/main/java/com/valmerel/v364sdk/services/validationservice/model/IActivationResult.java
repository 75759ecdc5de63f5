package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The Interface IActivationResult.
 */
public interface IActivationResult {

    /**
     * Gets the key activation result code.
     *
     * @return the key activation result code
     */
    public KeyActivationResultCode getKeyActivationResultCode();
}
