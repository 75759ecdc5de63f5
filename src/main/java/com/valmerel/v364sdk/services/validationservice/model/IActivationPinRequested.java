package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The Interface IActivationPinRequested.
 *
 */
public interface IActivationPinRequested {

    /**
     * Gets the pin activation mode code.
     *
     * @return the pin activation mode code
     */
    public PinActivationModeCode getPinActivationModeCode();

    /**
     * Gets the pin length.
     *
     * @return the pin length
     */
    public int getPinLength();
}
