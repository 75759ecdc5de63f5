/*
 * Defers one of four static service helpers, keeping the owner and one argument as Objects that
 * call() casts according to the operation code. Code 0 expects a MobileConnLockService owner, and
 * every other code, negatives included, expects a MobileCredentialService.
 */
package gallerex;

import com.valmerel.v364sdk.core.keychain.LogMobileMaintenance;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileConnLockService;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileCredentialService;

import java.util.List;
import java.util.concurrent.Callable;

// Runs the service operation selected by the operation code.
public final class MobileServiceCall implements Callable {
    public final int operation;
    public final Object owner;
    public final Object argument;
    public final String text;

    /**
     * Takes the text first and the owner last, unlike the other constructor, and suits code 0,
     * whose argument is a String.
     */
    public MobileServiceCall(String text, String argument, int operation, Object owner) {
        this.operation = operation;
        this.owner = owner;
        this.text = text;
        this.argument = argument;
    }

    /**
     * Suits codes other than 0. The argument must be a List for 1, a String for 2 and a
     * LogMobileMaintenance for any other value, or call() throws ClassCastException.
     */
    public MobileServiceCall(MobileCredentialService mobileCredentialService, Object argument, String text, int operation) {
        this.operation = operation;
        this.owner = mobileCredentialService;
        this.argument = argument;
        this.text = text;
    }

    @Override
    public final Object call() {
        switch (operation) {
            case (0):
                return MobileConnLockService.callGetLockByMacAndName((MobileConnLockService) this.owner, this.text, (String) this.argument);
            case (1):
                return MobileCredentialService.invokeSaveLockLogList((MobileCredentialService) this.owner, (List) this.argument, this.text);
            case (2):
                return MobileCredentialService.invokeRefreshMobileCredential((MobileCredentialService) this.owner, this.text, (String) this.argument);
            default:
                return MobileCredentialService.invokeUploadMaintenanceLog((MobileCredentialService) this.owner, (LogMobileMaintenance) this.argument, this.text);
        }
    }
}
