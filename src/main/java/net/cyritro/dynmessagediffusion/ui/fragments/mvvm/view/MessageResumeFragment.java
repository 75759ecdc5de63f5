/*
 * Shows a summary of the message before it is sent: the title, the body and the selected targets,
 * all read from the host activity. The views are filled in onResume rather than at creation, so
 * coming back to this step shows edits made on earlier steps.
 */
package net.cyritro.dynmessagediffusion.ui.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.cyritro.dynmessagediffusion.R;
import net.cyritro.dynmessagediffusion.base.MsgDiffBaseFragment;
import net.cyritro.dynmessagediffusion.databinding.FragmentMessageResumeBinding;
import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;

/**
 * Step that shows the message and its targets before it is sent.
 */
public class MessageResumeFragment extends MsgDiffBaseFragment {

    private FragmentMessageResumeBinding binding;

    public static MessageResumeFragment newInstance() {
        return new MessageResumeFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_resume, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tvMessageTitle.setText(getMessageActivity().getMessageTitle());
        binding.tvMessageBody.setText(getMessageActivity().getMessageBody());
        StringBuilder targets = new StringBuilder();
        for (NotificationTargetsResponse.Item item : getMessageActivity().getSelectedItems()) {
            // The separator is added only once a name is already present, so items A, B and C give
            // "A, B, C", and an empty selection leaves the text empty.
            targets.append(targets.length() > 0 ? ", " : "").append(item.getName());
        }
        binding.tvSelectTargets.setText(targets);
    }
}
