/*
 * Creates Android key validation services. It accepts only scan managers built as
 * DroidScanManagerService, such as those from DroidScanManagerServiceFactory. Each call pairs the
 * given scan manager with a new V364 factory, firmware update service and product factory. The
 * scan manager is the only dependency that validation services can share.
 */
package com.valmerel.v364droidsdk.service.validationservice;

import com.valmerel.v364droidsdk.service.firmwareupdate.DroidFirmwareUpdateService;
import com.valmerel.v364droidsdk.service.firmwareupdate.DroidFirmwareUpdateServiceFactory;
import com.valmerel.v364droidsdk.service.scanservice.DroidScanManagerService;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.v364.impl.IseoV364Factory;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;
import com.valmerel.v364sdk.services.validationservice.IKeyValidationService;
import com.valmerel.v364sdk.services.validationservice.IKeyValidationServiceFactory;

public class DroidKeyValidationServiceFactory implements IKeyValidationServiceFactory {


    @Override
    public IKeyValidationService createKeyValidationService(IScanManagerService scanManager) throws V364SdkException {

        // instanceof is also false for null, so a null scan manager gets the same
        // SDK_CONTEXT_ERROR.
        if (!(scanManager instanceof DroidScanManagerService)) {
            throw new V364SdkException(V364SdkErrorCode.SDK_CONTEXT_ERROR, "Scan Manager type isn't correct");
        }

        IseoV364Factory v364Factory = new IseoV364Factory();
        // Built through its factory on every call, so each validation service has its own firmware
        // update service.
        DroidFirmwareUpdateService firmwareUpdateService = new DroidFirmwareUpdateServiceFactory().createFirmwareUpdateService();
        // The type check above guarantees this cast succeeds.
        DroidScanManagerService droidScanManagerService = (DroidScanManagerService) scanManager;
        BTProductFactory btProductFactory = new BTProductFactory();

        return new DroidKeyValidationService(v364Factory, firmwareUpdateService, droidScanManagerService, btProductFactory);
    }
}
