/*
 * Defers one of three calls, keeping the target and the second argument as Objects that call()
 * casts. For codes 0 and 1 the target is a MobileUserCmdService and the second argument an ILock.
 * For any other code the target must be an InputStream and the second argument a String, and both
 * are passed with the flag to LottieCompositionFactory.f.
 */
package gallerex;

import com.airbnb.lottie.LottieCompositionFactory;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileUserCmdService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;

import java.io.InputStream;
import java.util.concurrent.Callable;

// Runs the operation selected by the operation code; the last one loads a Lottie composition.
public final class MobileUserLockCall implements Callable {
    public final int operation;
    public final Object target;
    public final Object secondary;
    public final boolean flag;

    public MobileUserLockCall(int operation, Object target, boolean flag, Object secondary) {
        this.operation = operation;
        this.target = target;
        this.secondary = secondary;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        switch (operation) {
            case (0):
                return MobileUserCmdService.invokeAlwaysOpenLock((MobileUserCmdService) target, (ILock) secondary, flag);
            case (1):
                return MobileUserCmdService.invokeEmergencyLock((MobileUserCmdService) target, (ILock) secondary, flag);
            default:
                return LottieCompositionFactory.f((InputStream) target, (String) secondary, flag);
        }
    }
}
