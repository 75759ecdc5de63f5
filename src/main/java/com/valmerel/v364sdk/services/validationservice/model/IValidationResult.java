package com.valmerel.v364sdk.services.validationservice.model;

/**
 * The Interface IValidationResult.
 */
public interface IValidationResult {

    /**
     * Gets the key validation result code.
     *
     * @return the key validation result code
     */
    public KeyValidationResultCode getKeyValidationResultCode();

    /**
     * Gets the update firmware requested.
     *
     * @return the update firmware requested
     */
    public Boolean getUpdateFirmwareRequested();

    /**
     * Gets the new firmware version.
     *
     * @return the new firmware version
     */
    public String getNewFirmwareVersion();

    /**
     * Gets the key info.
     *
     * @return the key info
     */
    public IKeyInfo getKeyInfo();

    /**
     * Gets the activation result.
     *
     * @return the activation result
     */
    public IActivationResult getActivationResult();

    /**
     * Gets the api version.
     *
     * @return the api version
     */
    public int getApiVersion();

    /**
     * Gets the validation details.
     *
     * @return the validation details
     */
    public String getValidationDetails();
}
