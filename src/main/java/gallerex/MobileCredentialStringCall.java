/*
 * Binds a MobileCredentialService, one string and an operation code, so that a single
 * string-taking service method runs later through call().
 */
package gallerex;

import com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl.MobileCredentialService;

import java.util.concurrent.Callable;

// Runs the service operation selected by the operation code.
public final class MobileCredentialStringCall implements Callable {
    public final int operation;
    public final MobileCredentialService service;
    /**
     * Passed unchanged to whichever method the code selects; this class does not check its value,
     * null included.
     */
    public final String text;

    public MobileCredentialStringCall(MobileCredentialService mobileCredentialService, String text, int operation) {
        this.operation = operation;
        service = mobileCredentialService;
        this.text = text;
    }

    @Override
    public final Object call() throws Exception {
        // Codes 0 to 4 each map to one method. Every other value runs uploadLogsToHttp, so a wrong
        // code uploads logs instead of failing.
        switch (operation) {
            case (0):
                return service.deleteCredentialsFromKeyChain(text);
            case (1):
                return service.isHttpsFromHttp(text);
            case (2):
                return service.getServerVersionFromHttp(text);
            case (3):
                return service.getSolutionVersionFromHttp(text);
            case (4):
                return service.getCredentialsFromKeyChain(text);
            default:
                return service.uploadLogsToHttp(text);
        }
    }
}
