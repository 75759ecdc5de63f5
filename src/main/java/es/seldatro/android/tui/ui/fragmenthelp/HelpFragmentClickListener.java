/*
 * Routes the accept button of each modal built by HelpFragment to one handler chosen by an integer
 * action: 0 returns to the form after a send error, 1 and 2 finish the activity, 3 returns to the
 * form after a successful send, and any other value, such as the 4 used for user-data errors,
 * reaches the user-data error handler.
 */
package es.seldatro.android.tui.ui.fragmenthelp;

import android.view.View;

/**
 * Click listener for the accept buttons of the help fragment's modal messages;
 * the action selects which fragment handler is invoked.
 */
public final class HelpFragmentClickListener implements View.OnClickListener {
    public final int action;
    public final HelpFragment fragment;

    public HelpFragmentClickListener(HelpFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                HelpFragment.onErrorEnvioAccepted(this.fragment, view);
                return;
            case 1:
                HelpFragment.onEnvioCorrectoFinish(this.fragment, view);
                return;
            case 2:
                HelpFragment.onEnvioCorrectoCloseForm(this.fragment, view);
                return;
            case 3:
                HelpFragment.onEnvioCorrectoShowForm(this.fragment, view);
                return;
            default:
                HelpFragment.onErrorDatosUsuarioAccepted(this.fragment, view);
                return;
        }
    }
}
