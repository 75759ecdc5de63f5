/*
 * Routes a click to one of four static handlers on OTPESCFragment, picked by the action code given
 * at construction, so one listener class serves several views.
 */
package es.seldatro.android.tui.ui.esc;

import android.view.View;

public final class OTPESCClickListener implements View.OnClickListener {
    public final int action;
    public final OTPESCFragment fragment;

    public OTPESCClickListener(OTPESCFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Codes 0, 1 and 2 map to acceptTermsClick, validateOtpClick and hideMessageClick; any
        // other value, including negatives, goes to closeClick.
        switch (action) {
            case 0:
                OTPESCFragment.acceptTermsClick(fragment, view);
                return;
            case 1:
                OTPESCFragment.validateOtpClick(fragment, view);
                return;
            case 2:
                OTPESCFragment.hideMessageClick(fragment, view);
                return;
            default:
                OTPESCFragment.closeClick(fragment, view);
                return;
        }
    }
}
