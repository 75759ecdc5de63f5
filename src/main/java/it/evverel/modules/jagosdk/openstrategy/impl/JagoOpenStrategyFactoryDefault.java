/*
 * Default factory holding the scan, Argo, V364 and REST services supplied once at construction.
 * Each call passes these services, together with that request's lock details, to a new
 * IseoOpenStrategy. All strategies it creates therefore share the same service instances.
 */
package it.evverel.modules.jagosdk.openstrategy.impl;

import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategy;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategyFactory;
import it.evverel.modules.jagosdk.service.rest.impl.RestServiceGenerator;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockScanService;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockServiceArgo;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockServiceV364;

public class JagoOpenStrategyFactoryDefault implements JagoOpenStrategyFactory {

    private final ISmartLockServiceArgo argoLockService;
    private final ISmartLockServiceV364 v364LockService;
    private final ISmartLockScanService smartLockScanService;
    private final RestServiceGenerator restServiceGenerator;

    public JagoOpenStrategyFactoryDefault(ISmartLockScanService smartLockScanService,
                                          ISmartLockServiceArgo argoLockService,
                                          ISmartLockServiceV364 v364LockService, RestServiceGenerator restServiceGenerator) {
        this.argoLockService = argoLockService;
        this.v364LockService = v364LockService;
        this.smartLockScanService = smartLockScanService;
        this.restServiceGenerator = restServiceGenerator;
    }


    @Override
    public JagoOpenStrategy createIseoOpen(long jagoLockId, String jagoSerialNumber, String lockMac,
                                           IseoDeviceVendor deviceVendor, String logDescription,
                                           JagoCallback<Void> jagoCallback) {

        // Nothing runs here: the caller must invoke run() on the returned strategy, which waits on
        // the lock and REST calls. Construction already reads the Argo model manager, so a null
        // Argo service fails at this point.
        return new IseoOpenStrategy(jagoLockId, jagoSerialNumber, lockMac, deviceVendor, logDescription, jagoCallback,
                smartLockScanService, argoLockService, v364LockService, restServiceGenerator);
    }
}
