/*
 * Runnable that forwards to a static helper of LoginActivity$11 chosen by action: 0 calls
 * hideFingerFailedAfterError, 1 calls invokeInvalidateLoginWithFingerprint, and any other value
 * calls hideFingerFailedAfterFailed, each with the stored target.
 */
package net.cyritro.features.login.activities.mvvm.view;

public final class LoginActivity11Runnable implements Runnable {
    public final int action;
    public final LoginActivity$11 target;

    public LoginActivity11Runnable(LoginActivity$11 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override public void run() {
        switch (action) {
            case 0:
                LoginActivity$11.hideFingerFailedAfterError(target);
                break;
            case 1:
                LoginActivity$11.invokeInvalidateLoginWithFingerprint(target);
                break;
            default:
                LoginActivity$11.hideFingerFailedAfterFailed(target);
                break;
        }
    }
}
