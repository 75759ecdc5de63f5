/*
 * Reacts to LiveData updates for TuiCondensedSelectorActivity, with the mode set at construction
 * choosing which activity method receives the new value and what type it is cast to. Modes 0 and 1
 * expect an ESCConfig, 2 a List, and any other value a UsoTui.
 */
package es.seldatro.android.tui.ui;

import androidx.lifecycle.Observer;

import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.objects.UsoTui;

import java.util.List;

public final class TuiCondensedSelectorObserver implements Observer {
    public final int mode;
    public final TuiCondensedSelectorActivity activity;

    public TuiCondensedSelectorObserver(TuiCondensedSelectorActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0:
                activity.navigateToESC((ESCConfig) value);
                return;
            case 1:
                TuiCondensedSelectorActivity.applyEscConfig(activity, (ESCConfig) value);
                return;
            case 2:
                TuiCondensedSelectorActivity.showUsosPagerFor(activity, (List) value);
                return;
            // The cast happens at delivery, so the observed LiveData must emit the type this mode
            // expects.
            default:
                TuiCondensedSelectorActivity.doUsoTuiActionFor(activity, (UsoTui) value);
                return;
        }
    }
}
