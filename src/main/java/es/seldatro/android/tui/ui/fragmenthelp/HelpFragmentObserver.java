package es.seldatro.android.tui.ui.fragmenthelp;

import androidx.lifecycle.Observer;

/**
 * Observer of the help view model's live data; 0 observes the config status,
 * any other id the send mail status.
 */
public final class HelpFragmentObserver implements Observer {
    public final HelpFragment fragment;
    public final int observerId;

    public HelpFragmentObserver(HelpFragment fragment, int observerId) {
        this.observerId = observerId;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (observerId) {
            case 0: {
                HelpFragment.onConfigHelpStatusChanged(fragment, (HelpViewModel.ConfigHelpStatusAndResponse) object);
                return;
            }
            default: {
                HelpFragment.onSendMailStatusChanged(fragment, (HelpViewModel.SendMailStatusAndResponse) object);
            }
        }
    }
}
