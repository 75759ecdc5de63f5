/*
 * Runnable that calls a static helper of LoginActivity$10 on its target:
 * hideFingerFailedAfterError for action 0, and hideFingerFailedAfterFailed for any other value.
 */
package net.cyritro.features.login.activities.mvvm.view;

public final class LoginActivity10Runnable implements Runnable {
    public final int action;
    public final LoginActivity$10 target;

    public LoginActivity10Runnable(LoginActivity$10 target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override public void run() {
        switch (action) {
            case 0:
                LoginActivity$10.hideFingerFailedAfterError(target);
                break;
            default:
                LoginActivity$10.hideFingerFailedAfterFailed(target);
                break;
        }
    }
}
