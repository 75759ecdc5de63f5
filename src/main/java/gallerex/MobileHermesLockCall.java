/*
 * Holds a MobileHermesCmdService together with the credential, plant and lock that each of its six
 * commands takes, so that the chosen command runs later through call() and its result is returned.
 */
package gallerex;

import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.core.keychain.Plant;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileHermesCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

// Runs the lock command selected by the operation code.
public final class MobileHermesLockCall implements Callable {
    public final int operation;
    public final MobileHermesCmdService service;
    public final MobileCredential credential;
    public final Plant plant;
    public final ILock lock;

    public MobileHermesLockCall(MobileHermesCmdService mobileHermesCmdService, MobileCredential mobileCredential, Plant plant, ILock lock, int operation) {
        this.operation = operation;
        service = mobileHermesCmdService;
        credential = mobileCredential;
        this.plant = plant;
        this.lock = lock;
    }

    @Override
    public final Object call() throws Exception {
        // All six commands receive the same three arguments. Every value outside 0 to 4, negative
        // ones included, writes the card configuration, so an unknown code is not rejected.
        switch (operation) {
            case (0):
                return service.runWriteDst(credential, plant, lock);
            case (1):
                return service.runEnterMaintenanceMode(credential, plant, lock);
            case (2):
                return service.runWriteHolidays(credential, plant, lock);
            case (3):
                return service.runWriteTimeProfile(credential, plant, lock);
            case (4):
                return service.runInitCmd(credential, plant, lock);
            default:
                return service.runWriteCardConfig(credential, plant, lock);
        }
    }
}
