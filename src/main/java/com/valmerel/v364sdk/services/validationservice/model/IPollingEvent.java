package com.valmerel.v364sdk.services.validationservice.model;

import com.valmerel.v364sdk.services.exception.V364SdkException;

/**
 * The listener interface for receiving polling events.
 * It is passed to {@code IKeyValidationService#startPolling}.
 *
 */
public interface IPollingEvent {

    /**
     * Gets called when a validation occurs on the F9000 key.
     *
     * @param validationResult the result of the validation
     */
    public void onValidation(IValidationResult validationResult);

    /**
     * Gets called when an exception occurs.
     *
     * @param e the exception
     */
    public void onError(V364SdkException e);

    /**
     * Gets called when autonomous mode of the F9000 key has been activated or
     * disabled.
     *
     * @param isAutonomousActive the is autonomous active
     */
    public void onAutonomousModeChange(Boolean isAutonomousActive);
}
