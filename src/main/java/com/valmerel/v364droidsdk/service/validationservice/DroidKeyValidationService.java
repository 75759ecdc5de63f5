/*
 * Android key validation service that only wires its dependencies into the inherited
 * KeyValidationService fields and adds no behaviour of its own. It receives the V364 factory,
 * firmware update service, scan manager and product factory from the caller. It always creates its
 * own DroidUserIdentity, which supplies the device-based validation ID and the stored credential
 * UUID.
 */
package com.valmerel.v364droidsdk.service.validationservice;

import com.valmerel.v364droidsdk.service.firmwareupdate.DroidFirmwareUpdateService;
import com.valmerel.v364droidsdk.service.model.DroidUserIdentity;
import com.valmerel.v364droidsdk.service.scanservice.DroidScanManagerService;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.v364.impl.IseoV364Factory;
import com.valmerel.v364sdk.internal.services.validationservice.impl.KeyValidationService;

public class DroidKeyValidationService extends KeyValidationService {


    public DroidKeyValidationService(IseoV364Factory v364Factory,
                                     DroidFirmwareUpdateService firmwareUpdateService,
                                     DroidScanManagerService scanManagerService,
                                     BTProductFactory btProductFactory
    ) {
        // Identity is built here, not passed in, so every instance reads the same ANDROID_ID and
        // stored UUID.
        this.userIdentity = new DroidUserIdentity();
        this.v364Factory = v364Factory;
        this.firmwareUpdateService = firmwareUpdateService;
        this.scanManagerService = scanManagerService;
        this.btProductFactory = btProductFactory;
    }
}
