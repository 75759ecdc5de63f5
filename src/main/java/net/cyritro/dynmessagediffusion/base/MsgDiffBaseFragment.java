package net.cyritro.dynmessagediffusion.base;

import androidx.fragment.app.Fragment;

import net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity;

/**
 * Base of the module's steps, each shown inside MessageDiffusionActivity.
 */
public class MsgDiffBaseFragment extends Fragment {

    public MessageDiffusionActivity getMessageActivity() {
        return (MessageDiffusionActivity) getActivity();
    }
}
