/*
 * Android connected-lock service that fills the inherited scan manager, task executor and product
 * factory fields from its constructor arguments, so it works on the scan manager and executor that
 * the credential service factory shares.
 */
package com.valmerel.v364droidsdk.service.mobilecredentialservice;

import com.valmerel.v364droidsdk.service.scanservice.DroidScanManagerService;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileConnLockService;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileTaskExecutor;

public class DroidMobileConnLockService extends MobileConnLockService {

    public DroidMobileConnLockService(DroidScanManagerService droidScanManagerService, BTProductFactory btProductFactory, MobileTaskExecutor mobileTaskExecutor) {
        this.scanManagerService = droidScanManagerService;
        this.taskExecutor = mobileTaskExecutor;
        this.btProductFactory = btProductFactory;
    }
}
