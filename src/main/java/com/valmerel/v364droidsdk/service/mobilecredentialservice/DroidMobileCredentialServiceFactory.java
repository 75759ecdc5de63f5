/*
 * Wires the Android mobile credential services around one scan manager. The constructor builds a
 * single set of collaborators (executor, user identity, V364 factory, product factory, firmware
 * update service and credential service), and each create method hands out services built on these
 * shared objects. The credential service is the same instance on every call, while lock, Hermes
 * and user command services are new per call.
 */
package com.valmerel.v364droidsdk.service.mobilecredentialservice;

import com.valmerel.v364droidsdk.service.firmwareupdate.DroidFirmwareUpdateService;
import com.valmerel.v364droidsdk.service.firmwareupdate.DroidFirmwareUpdateServiceFactory;
import com.valmerel.v364droidsdk.service.model.DroidMonotonicClock;
import com.valmerel.v364droidsdk.service.model.DroidUserIdentity;
import com.valmerel.v364droidsdk.service.scanservice.DroidScanManagerService;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.v364.impl.IseoV364Factory;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileTaskExecutor;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileConnLockService;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileCredentialService;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileCredentialServiceFactory;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileHermesCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileUserCmdService;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;

public class DroidMobileCredentialServiceFactory implements IMobileCredentialServiceFactory {
    private IseoV364Factory iseoV364Factory;
    private BTProductFactory btProductFactory;
    private DroidScanManagerService droidScanManagerService;
    private DroidUserIdentity droidUserIdentity;
    /**
     * One executor shared by the credential, lock, Hermes and user command services.
     */
    private MobileTaskExecutor mobileTaskExecutor;
    private DroidMobileCredentialService droidMobileCredentialService;
    private DroidFirmwareUpdateService droidFirmwareUpdateService;

    public DroidMobileCredentialServiceFactory(final IScanManagerService scanManagerService) throws V364SdkException {
        // The lock service constructor takes a DroidScanManagerService, so a wrong type fails here
        // with IllegalArgumentException; a null argument also fails this check.
        if (!(scanManagerService instanceof DroidScanManagerService)) throw new IllegalArgumentException("Scan Manager type isn't correct");
        this.droidScanManagerService = (DroidScanManagerService) scanManagerService;
        this.iseoV364Factory = new IseoV364Factory();
        this.btProductFactory = new BTProductFactory();
        this.droidUserIdentity = new DroidUserIdentity();
        this.mobileTaskExecutor = new MobileTaskExecutor();
        // May initialize the global Bluetooth device factory and throws V364SdkException on
        // failure, which is why this constructor declares it.
        this.droidFirmwareUpdateService = new DroidFirmwareUpdateServiceFactory().createFirmwareUpdateService();
        // The keychain is read once here; the command services below call getKeyChain() again on
        // each create.
        this.droidMobileCredentialService = new DroidMobileCredentialService(mobileTaskExecutor, droidScanManagerService.getKeyChain(),
                                                                            iseoV364Factory, droidUserIdentity, new DroidMonotonicClock());
    }


    @Override
    public IMobileConnLockService createMobileConnLockService() {
        // A new lock service on each call, built on the shared scan manager, product factory and
        // executor.
        return new DroidMobileConnLockService(this.droidScanManagerService,
                                                this.btProductFactory,
                                                this.mobileTaskExecutor);
    }

    @Override
    public IMobileCredentialService createMobileCredentialService() {
        return this.droidMobileCredentialService;
    }

    @Override
    public IMobileHermesCmdService createMobileHermesCmdService() {
        // The Hermes service receives the shared firmware update and credential services, so it
        // works on the same instances this factory hands out.
        return new DroidMobileHermesCmdService(this.droidUserIdentity, this.droidScanManagerService.getKeyChain(),
                this.mobileTaskExecutor, this.droidFirmwareUpdateService, this.droidMobileCredentialService);
    }

    @Override
    public IMobileUserCmdService createMobileUserCmdService() {
        return new DroidMobileUserCmdService(this.droidUserIdentity, this.droidScanManagerService.getKeyChain(), this.mobileTaskExecutor);
    }
}
