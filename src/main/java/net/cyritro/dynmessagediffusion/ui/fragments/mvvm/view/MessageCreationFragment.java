/*
 * Inflates the creation form and pushes both fields to the host activity whenever either one
 * changes, so the activity holds the current title and body. A single watcher serves both fields
 * and reads both texts on every change, not only the edited one.
 */
package net.cyritro.dynmessagediffusion.ui.fragments.mvvm.view;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import net.cyritro.dynmessagediffusion.R;
import net.cyritro.dynmessagediffusion.base.MsgDiffBaseFragment;
import net.cyritro.dynmessagediffusion.databinding.FragmentMessageCreationBinding;

/**
 * Step where the message's title and text are written.
 */
public class MessageCreationFragment extends MsgDiffBaseFragment {

    private FragmentMessageCreationBinding binding;

    public static MessageCreationFragment newInstance() {
        return new MessageCreationFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because the watcher reads both edit texts through this binding.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_message_creation, container, false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including each keystroke, and sends both texts together
                // so the activity never holds a title paired with an old body. It relies on
                // getMessageActivity from the base fragment returning the host.
                getMessageActivity().setMessage(binding.etMessageTitle.getText().toString(), binding.etMessageBody.getText().toString());
            }
        };
        binding.etMessageTitle.addTextChangedListener(watcher);
        binding.etMessageBody.addTextChangedListener(watcher);
        return binding.getRoot();
    }
}
