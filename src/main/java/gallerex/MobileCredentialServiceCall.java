/*
 * Wraps a MobileCredentialService and an operation code, so that one of its four argument-free
 * bulk operations runs later through call() and its result is returned.
 */
package gallerex;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileCredentialService;

import java.util.concurrent.Callable;

// Runs the service operation selected by the operation code.
public final class MobileCredentialServiceCall implements Callable {
    public final int operation;
    public final MobileCredentialService service;

    public MobileCredentialServiceCall(MobileCredentialService mobileCredentialService, int operation) {
        this.operation = operation;
        service = mobileCredentialService;
    }

    @Override
    public final Object call() throws Exception {
        // Any code other than 0, 1 or 2, negative ones included, deletes all credentials from the
        // key chain, so an unexpected code is never rejected.
        switch (operation) {
            case (0):
                return service.getAllCredentialsFromKeyChain();
            case (1):
                return service.uploadAllLogsToHttp();
            case (2):
                return service.refreshAllCredentialsFromHttp();
            default:
                return service.deleteAllCredentialsFromKeyChain();
        }
    }
}
