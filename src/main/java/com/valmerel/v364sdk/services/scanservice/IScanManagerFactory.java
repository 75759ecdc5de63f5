package com.valmerel.v364sdk.services.scanservice;

import com.valmerel.v364sdk.services.exception.V364SdkException;

/**
 * A factory for creating {@link IScanManagerService} objects.
 */
public interface IScanManagerFactory {

    /**
     * Creates an {@link IScanManagerService} service.
     *
     * @return the ScanManager interface
     * @throws V364SdkException the v364 sdk exception
     */
    public IScanManagerService createScanManager() throws V364SdkException;
}
