package com.valmerel.v364sdk.services.validationservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;

/**
 * A factory for creating KeyValidationService objects.
 */
public interface IKeyValidationServiceFactory {

    /**
     * Creates a new KeyValidationService object.
     *
     * @param scannerService the scanner service
     * @return the key validation service
     * @throws V364SdkException the V364 sdk exception
     */
    public IKeyValidationService createKeyValidationService(IScanManagerService scannerService) throws V364SdkException;
}
