/*
 * Routes a click to one of two static handlers on the fragment, picked by the action code fixed at
 * construction, so a single listener class can serve several views.
 */
package es.seldatro.android.tui.ui.esc;

import android.view.View;

public final class AvisoGenerarESCClickListener implements View.OnClickListener {
    public final int action;
    public final AvisoGenerarESCFragment fragment;

    public AvisoGenerarESCClickListener(AvisoGenerarESCFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 goes to navigateToAvisoLegal; every other value, including negatives, falls
        // through to finishActivity.
        switch (action) {
            case 0:
                AvisoGenerarESCFragment.navigateToAvisoLegal(fragment, view);
                return;
            default:
                AvisoGenerarESCFragment.finishActivity(fragment, view);
                return;
        }
    }
}
