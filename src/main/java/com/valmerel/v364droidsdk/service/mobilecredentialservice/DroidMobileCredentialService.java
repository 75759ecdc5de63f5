package com.valmerel.v364droidsdk.service.mobilecredentialservice;

import com.valmerel.v364droidsdk.service.model.DroidUserIdentity;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileCredentialService;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileTaskExecutor;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.IMonotonicClock;

/**
 * The Android credential service: the shared MobileCredentialService over the device's keychain,
 * user identity and monotonic clock.
 */
public class DroidMobileCredentialService extends MobileCredentialService {
    public DroidMobileCredentialService(MobileTaskExecutor taskExecutor, IKeyChain keyChain, V364Factory factory,
            DroidUserIdentity userIdentity, IMonotonicClock clock) {
        this.taskExecutor = taskExecutor;
        this.keyChain = keyChain;
        this.factory = factory;
        this.userIdentity = userIdentity;
        this.clock = clock;
    }
}
