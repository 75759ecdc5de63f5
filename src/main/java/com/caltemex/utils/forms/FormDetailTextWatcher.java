/*
 * Validates a three-field form as the user types. Each time the watched field's text changes, it
 * shows or hides that field's clear button and sets or clears an empty-field or invalid-email
 * error. It then enables the send button only when all three fields are filled and have no error
 * and the checkbox is ticked. The id of inputLayout picks which field's rules apply, while
 * secondInputLayout and thirdInputLayout are read only by the completeness check. Only
 * afterTextChanged does work; the other two callbacks are empty.
 */
package com.caltemex.utils.forms;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;

import com.google.android.material.textfield.TextInputLayout;
import com.caltemex.R;
import com.caltemex.databinding.FragmentFormDetailBinding;

import net.cyritro.libuniversiacore.PatternUtils;

/**
 * Each instance is tied to one TextInputLayout. If its id is not one of the three cases in
 * afterTextChanged, no error or button visibility changes, but the send button is still
 * re-evaluated.
 */
public class FormDetailTextWatcher implements TextWatcher{

    private final FragmentFormDetailBinding binding;
    private final TextInputLayout inputLayout;
    private final TextInputLayout secondInputLayout;
    private final TextInputLayout thirdInputLayout;
    private final Context context;

    public FormDetailTextWatcher(FragmentFormDetailBinding binding, TextInputLayout inputLayout, TextInputLayout secondInputLayout,
                                 TextInputLayout thirdInputLayout){

        this.binding = binding;
        this.inputLayout = inputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        // Taken from the binding's root view so the error messages can be loaded from string
        // resources.
        this.context = binding.getRoot().getContext();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

        switch (inputLayout.getId()){
            case R.id.txtInputName:
                // Show/Hide clear name button
                if(s.length() != 0) {
                    binding.imgClearInputName.setVisibility(View.VISIBLE);
                    // Clearing the error makes getError return null, which isFormComplete relies
                    // on.
                    inputLayout.setError(null);
                    inputLayout.setErrorEnabled(false);
                } else {
                    binding.imgClearInputName.setVisibility(View.GONE);
                    // The non-null error set next keeps isFormComplete false while the field is
                    // empty.
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(context.getResources().getString(R.string.HELP_NAME_EMPTY_ERROR));
                }

                break;

            case R.id.txtInputEmail:
                // Show/Hide clear email button
                if(s.length() != 0) {
                    binding.imgClearInputEdtEmail.setVisibility(View.VISIBLE);
                    inputLayout.setError(null);
                    inputLayout.setErrorEnabled(false);
                } else if(s.length() == 0) {
                    binding.imgClearInputEdtEmail.setVisibility(View.GONE);
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(context.getResources().getString(R.string.HELP_MAIL_EMPTY_ERROR));
                }

                // The format check reads the email field's own text rather than s, and runs only
                // when the text is non-empty, so an empty field keeps the empty-field message
                // instead of the invalid-format one.
                if(binding.txtInputEdtEmail.getText() != null && s.length() != 0){
                    if(!PatternUtils.match(Patterns.EMAIL_ADDRESS, binding.txtInputEdtEmail.getText().toString())) {
                        // Replaces the error just cleared above, so the non-null error blocks
                        // isFormComplete until the address matches.
                        inputLayout.setError(context.getResources().getString(R.string.HELP_MAIL_INVALID_ERROR));
                    }
                }
                break;

            case R.id.txtInputMsg:
                // Show/Hide clear msg button
                if(s.length() != 0) {
                    binding.imgClearInputEdtMsg.setVisibility(View.VISIBLE);
                    inputLayout.setError(null);
                    inputLayout.setErrorEnabled(false);
                }else{
                    binding.imgClearInputEdtMsg.setVisibility(View.GONE);
                    inputLayout.setErrorEnabled(true);
                    inputLayout.setError(context.getResources().getString(R.string.HELP_MESSAGE_EMPTY_ERROR));
                }
                break;
        }

        // Re-evaluated after every edit, whichever field changed.
        binding.rlBtnSendForm.setEnabled(isFormComplete());

    }

    /**
     * True only when each of the three layouts has no error, has an attached EditText and holds at
     * least one character, and the checkbox is checked. For example, a filled name and message
     * with email "abc" give false, because the email layout still holds the invalid-format error.
     */
    private boolean isFormComplete(){
        return  inputLayout.getError() == null && inputLayout.getEditText() != null && inputLayout.getEditText().getText().length() > 0 &&
                secondInputLayout.getError() == null && secondInputLayout.getEditText() != null && secondInputLayout.getEditText().getText().length() > 0 &&
                thirdInputLayout.getError() == null && thirdInputLayout.getEditText() != null && thirdInputLayout.getEditText().getText().length() > 0 &&
                binding.checkBoxForm.isChecked();
    }

}
