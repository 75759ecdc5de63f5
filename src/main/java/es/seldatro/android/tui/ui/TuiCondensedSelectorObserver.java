package es.seldatro.android.tui.ui;

import androidx.lifecycle.Observer;

import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.objects.UsoTui;

import java.util.List;

/**
 * Raw observer whose mode decides how the changed value is cast and which activity method receives
 * it.
 */
public final class TuiCondensedSelectorObserver implements Observer {
    public final int mode;
    public final TuiCondensedSelectorActivity activity;

    public TuiCondensedSelectorObserver(TuiCondensedSelectorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.mode;
        TuiCondensedSelectorActivity activity = this.activity;
        // Modes 0 and 1 expect an ESCConfig, 2 a List, and any other mode a UsoTui. A value of
        // another type throws ClassCastException.
        switch (i) {
            case 0:
                activity.navigateToESC((ESCConfig) obj);
                return;
            case 1:
                TuiCondensedSelectorActivity.applyEscConfig(activity, (ESCConfig) obj);
                return;
            case 2:
                TuiCondensedSelectorActivity.showUsosPagerFor(activity, (List) obj);
                return;
            default:
                TuiCondensedSelectorActivity.doUsoTuiActionFor(activity, (UsoTui) obj);
                return;
        }
    }
}
