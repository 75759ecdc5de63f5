/*
 * Holds a MobileHermesCmdService with a credential and a lock, so that one of four two-argument
 * commands runs later through call(), which returns its result and lets its exceptions propagate.
 */
package gallerex;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileHermesCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

// Runs the lock command selected by the operation code.
public final class MobileHermesLockOpCall implements Callable {
    public final int operation;
    public final MobileHermesCmdService service;
    public final MobileCredential credential;
    public final ILock lock;

    public MobileHermesLockOpCall(MobileHermesCmdService mobileHermesCmdService, MobileCredential mobileCredential, ILock lock, int operation) {
        this.operation = operation;
        service = mobileHermesCmdService;
        credential = mobileCredential;
        this.lock = lock;
    }

    @Override
    public final Object call() throws Exception {
        // Any code other than 0, 1 or 2 commits the read logs, so a mistyped code runs that
        // command rather than failing.
        switch (operation) {
            case (0):
                return service.runReadDeviceInfo(credential, lock);
            case (1):
                return service.runResetToFactory(credential, lock);
            case (2):
                return service.runWriteSettings(credential, lock);
            default:
                return service.runReadLogsCommit(credential, lock);
        }
    }
}
