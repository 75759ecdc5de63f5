/*
 * Observer that hands each new value to a LoginActivity method chosen by action, casting the
 * untyped value to the type that method expects.
 */
package net.cyritro.features.login.activities.mvvm.view;

import androidx.lifecycle.Observer;

import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse;

public final class LoginActivityObserver implements Observer {
    public final int action;
    public final LoginActivity activity;

    public LoginActivityObserver(LoginActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override public void onChanged(Object o) {
        // Action 0 expects a Boolean, 1 an Integer, 2 a LibConnectDisclaimersInfoResponse, and any
        // other value an Integer. A value of another type fails the cast.
        switch (action) {
            case 0:
                activity.showLoader((Boolean) o);
                break;
            case 1:
                activity.onUniversityTokenFailure((Integer) o);
                break;
            case 2:
                activity.onDisclaimerLoginInfo((LibConnectDisclaimersInfoResponse) o);
                break;
            default:
                activity.onDisclaimersError((Integer) o);
                break;
        }
    }
}
