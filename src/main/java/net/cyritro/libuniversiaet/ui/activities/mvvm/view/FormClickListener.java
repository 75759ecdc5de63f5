/*
 * Click handler for EtFormActivity buttons: kind 0 forwards to the init-binds handler and every
 * other kind to the success-request handler, passing the activity and the clicked view.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view;

import android.view.View;

public final class FormClickListener implements View.OnClickListener {
    public final int kind;

    public final EtFormActivity activity;

    public FormClickListener(EtFormActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                EtFormActivity.handleInitBindsClick(this.activity, view);
                return;
            default:
                EtFormActivity.handleSuccessRequestClick(this.activity, view);
                return;
        }
    }
}
