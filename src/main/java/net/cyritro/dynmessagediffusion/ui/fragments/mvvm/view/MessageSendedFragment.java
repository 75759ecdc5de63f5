/*
 * Confirmation step, filled in onResume from the host activity with the sent message's title and
 * the recipient count.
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
import net.cyritro.dynmessagediffusion.databinding.FragmentMessageSendedBinding;

/**
 * Last step: the message was sent, to how many recipients.
 */
public class MessageSendedFragment extends MsgDiffBaseFragment {

    private FragmentMessageSendedBinding binding;

    public static MessageSendedFragment newInstance() {
        return new MessageSendedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_sended, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.tvResumeMessage.setText(getMessageActivity().getMessageTitle());
        // String.valueOf turns the count into text. An int passed straight to setText would be
        // treated as a string resource id.
        binding.tvResumeTargets.setText(String.valueOf(getMessageActivity().getRecipients()));
    }
}
