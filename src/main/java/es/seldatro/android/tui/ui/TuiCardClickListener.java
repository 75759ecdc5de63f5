/*
 * Dispatches clicks on card-screen views to one of three static TuiCardActivity handlers, picked
 * by the mode given at construction, passing the held activity and the clicked view.
 */
package es.seldatro.android.tui.ui;

import android.view.View;

public final class TuiCardClickListener implements View.OnClickListener {
    public final int mode;
    public final TuiCardActivity activity;

    public TuiCardClickListener(TuiCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 goes to flipCardClick, 1 to restartAppClick, and any other value to closeClick.
        switch (mode) {
            case 0:
                TuiCardActivity.flipCardClick(activity, view);
                return;
            case 1:
                TuiCardActivity.restartAppClick(activity, view);
                return;
            default:
                TuiCardActivity.closeClick(activity, view);
                return;
        }
    }
}
