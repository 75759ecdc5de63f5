package es.seldatro.android.saltolock.ui;

import android.view.View;

/**
 * One listener serves both HelpFragment buttons. Action 0 skips the help and every other value
 * moves to the next page.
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
                helpFragment.saltarAyuda();
                return;
            default:
                helpFragment = this.fragment;
                helpFragment.cambiarPage();
                return;
        }
    }
}
