package com.valmerel.v364droidsdk.service.mobilecredentialservice;

import com.valmerel.v364droidsdk.service.firmwareupdate.DroidFirmwareUpdateService;
import com.valmerel.v364droidsdk.service.model.DroidUserIdentity;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileHermesCmdService;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileTaskExecutor;

/**
 * The Android maintenance (Hermes) command service over the device's keychain.
 */
public class DroidMobileHermesCmdService extends MobileHermesCmdService {
    public DroidMobileHermesCmdService(DroidUserIdentity droidUserIdentity, IKeyChain keyChain, MobileTaskExecutor taskExecutor,
            DroidFirmwareUpdateService firmwareUpdateService, DroidMobileCredentialService mobileCredentialService) {
        this.userIdentity = droidUserIdentity;
        this.keyChain = keyChain;
        this.taskExecutor = taskExecutor;
        this.firmwareUpdateService = firmwareUpdateService;
        this.mobileCredentialService = mobileCredentialService;
    }
}
