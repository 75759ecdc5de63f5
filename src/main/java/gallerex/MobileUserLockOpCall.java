/*
 * Holds a MobileUserCmdService and a lock, so that one lock command runs later through call() and
 * its result is returned.
 */
package gallerex;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileUserCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.util.concurrent.Callable;

// Runs the lock command selected by the operation code.
public final class MobileUserLockOpCall implements Callable {
    public final int operation;
    public final MobileUserCmdService service;
    public final ILock lock;

    public MobileUserLockOpCall(MobileUserCmdService mobileUserCmdService, ILock lock, int operation) {
        this.operation = operation;
        service = mobileUserCmdService;
        this.lock = lock;
    }

    @Override
    public final Object call() throws Exception {
        // Only code 0 opens the lock; every other value, negative ones included, resets the lock's
        // ownership, so a wrong code goes unnoticed.
        switch (operation) {
            case (0):
                return service.openLockCommand(lock);
            default:
                return service.resetOwnershipLockCommand(lock);
        }
    }
}
