/*
 * Routes a view click to one of three static handlers chosen by the integer mode fixed at
 * construction, casting the shared target to the class that mode expects.
 */
package es.seldatro.android.tui.ui;

import android.view.View;

public final class MultiTargetClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public MultiTargetClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Modes other than 0 and 1 all reach the refresh handler, and the target is cast only when
        // a click arrives.
        switch (mode) {
            case 0:
                TuiCondensedSelectorActivity$5.onViewClick((TuiCondensedSelectorActivity$5) target, view);
                return;
            case 1:
                CondensedSelectorFragment.onViewClick((CondensedSelectorFragment) target, view);
                return;
            default:
                TuiCodeActivity.onRefreshClick((TuiCodeActivity) target, view);
                return;
        }
    }
}
