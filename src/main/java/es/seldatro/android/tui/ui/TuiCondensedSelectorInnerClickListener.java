/*
 * Routes clicks to one of two static handlers of TuiCondensedSelectorActivity$3, picking by the
 * mode given at construction and passing the held instance along with the view.
 */
package es.seldatro.android.tui.ui;

import android.view.View;

public final class TuiCondensedSelectorInnerClickListener implements View.OnClickListener {
    public final int mode;
    public final TuiCondensedSelectorActivity$3 activity;

    public TuiCondensedSelectorInnerClickListener(TuiCondensedSelectorActivity$3 activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                TuiCondensedSelectorActivity$3.onFirstViewClick(activity, view);
                return;
            // Only mode 0 takes the first handler; any other value takes the second.
            default:
                TuiCondensedSelectorActivity$3.onSecondViewClick(activity, view);
                return;
        }
    }
}
