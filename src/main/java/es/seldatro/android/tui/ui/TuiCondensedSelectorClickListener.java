/*
 * Lets one listener class serve nine buttons of TuiCondensedSelectorActivity: the mode chosen at
 * construction decides which instance handler receives the clicked view. Each handler is called on
 * the held activity, so that activity stays reachable for as long as a view keeps this listener.
 */
package es.seldatro.android.tui.ui;

import android.view.View;

public final class TuiCondensedSelectorClickListener implements View.OnClickListener {
    public final int mode;
    public final TuiCondensedSelectorActivity activity;

    public TuiCondensedSelectorClickListener(TuiCondensedSelectorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                activity.handleNfcDisabledClick(view);
                return;
            case 1:
                activity.handleConfigureNfcCancelled(view);
                return;
            case 2:
                activity.handleFavouriteClick(view);
                return;
            case 3:
                activity.handleQrClick(view);
                return;
            case 4:
                activity.handleBarCodeClick(view);
                return;
            case 5:
                activity.handleBarCodeSecClick(view);
                return;
            case 6:
                activity.handleQrSecClick(view);
                return;
            case 7:
                activity.handleRefreshClick(view);
                return;
            // Modes 0 to 7 map one to one; every other value, including negatives, goes to
            // handleEscClick.
            default:
                activity.handleEscClick(view);
                return;
        }
    }
}
