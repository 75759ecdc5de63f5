package es.seldatro.android.saltolock.ui;

import android.view.View;

/**
 * One listener serves both HelpFragment buttons. Action 0 goes to the primary handler and every
 * other value to the secondary one.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final int action;
    public final HelpFragment fragment;

    public HelpClickListener(HelpFragment helpFragment, int action) {
        this.action = action;
        this.fragment = helpFragment;
    }

    @Override
    public final void onClick(View view) {
        HelpFragment helpFragment;
        switch (this.action) {
            case 0:
                helpFragment = this.fragment;
                HelpFragment.onPrimaryButtonClick(helpFragment, view);
                return;
            default:
                helpFragment = this.fragment;
                HelpFragment.onSecondaryButtonClick(helpFragment, view);
                return;
        }
    }
}
