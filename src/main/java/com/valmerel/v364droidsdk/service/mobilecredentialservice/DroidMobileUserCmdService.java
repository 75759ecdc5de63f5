/*
 * Android user command service that sets the inherited task executor, user identity and keychain
 * fields from its constructor; the factory passes its shared executor and identity plus the scan
 * manager's keychain.
 */
package com.valmerel.v364droidsdk.service.mobilecredentialservice;

import com.valmerel.v364droidsdk.service.model.DroidUserIdentity;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileTaskExecutor;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileUserCmdService;

public class DroidMobileUserCmdService extends MobileUserCmdService {

    public DroidMobileUserCmdService(DroidUserIdentity droidUserIdentity, IKeyChain keyChain, MobileTaskExecutor taskExecutor) {
        this.taskExecutor = taskExecutor;
        this.userIdentity = droidUserIdentity;
        this.keyChain = keyChain;
    }


}
