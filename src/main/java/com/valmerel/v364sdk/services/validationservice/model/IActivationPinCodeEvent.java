package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The listener interface for receiving activation pin code requests
 * during the key validation.
 *
 */
public interface IActivationPinCodeEvent {

    /**
     * Gets called when an activation pin code is requested.
     *
     * @param request the pin request
     * @return the pin code
     */
    public String onActivationPinCodeRequested(IActivationPinRequested request);
}
