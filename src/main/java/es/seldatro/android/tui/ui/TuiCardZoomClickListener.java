/*
 * Forwards clicks on zoomed-card views to a static TuiCardZoomActivity handler picked by the
 * integer mode set at construction, so one listener class serves three buttons.
 */
package es.seldatro.android.tui.ui;

import android.view.View;

public final class TuiCardZoomClickListener implements View.OnClickListener {
    public final int mode;
    public final TuiCardZoomActivity activity;

    public TuiCardZoomClickListener(TuiCardZoomActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 reaches onRestartClick, 1 onCancelClick, and any other value onCardClick.
        switch (mode) {
            case 0:
                TuiCardZoomActivity.onRestartClick(activity, view);
                return;
            case 1:
                TuiCardZoomActivity.onCancelClick(activity, view);
                return;
            default:
                TuiCardZoomActivity.onCardClick(activity, view);
                return;
        }
    }
}
