/*
 * Shows a contact form for one Content item, with name, email and message inputs, a terms checkbox
 * holding a clickable link, and a send button. onCreate reads the content from the arguments and
 * gets the view model. onCreateView then builds the views, logs an analytics screen event and
 * subscribes to loading and error updates. The send button starts disabled, and the checkbox
 * listener enables it only when all three inputs are filled and error-free. Pressing it builds a
 * PostFormRequest from the fields and posts it through the view model; when the returned LiveData
 * emits, the form is locked into a sent state. Detaching cancels any request still running.
 */
package com.caltemex.features.form.fragments.detail.mvvm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentFormDetailBinding;
import com.caltemex.features.base.FormBaseFragment;
import com.caltemex.features.form.activities.FormActivity;
import com.caltemex.features.form.fragments.detail.mvvm.viewmodel.FormDetailFragmentViewModel;
import com.caltemex.global.datamodels.UserInfoDataModel;
import com.caltemex.global.models.Content;
import com.caltemex.network.requests.PostFormRequest;
import com.caltemex.utils.forms.FormDetailTextWatcher;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.util.Objects;

import net.cyritro.libuniversiaconnect.UserInfoResponse;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class FormDetailFragment extends FormBaseFragment
{
    //region Attributes

    public static final String TAG = "FormDetailFragment";
    private FragmentFormDetailBinding binding;
    /**
     * A single listener serves the send button and the three clear icons, dispatching on the
     * clicked view's id.
     */
    private final OnSafeClickListener clickListener = new OnSafeClickListener()
    {
        @Override
        public void onSafeClick(View v)
        {

            switch (v.getId())
            {
                case R.id.rlBtnSendForm:
                    // Re-checking the enabled state makes a click do nothing once the button has
                    // been disabled, for example after a successful send.
                    if (binding.rlBtnSendForm.isEnabled())
                    {
                        sendForm();
                    }
                    break;
                case R.id.imgClearInputName:
                    binding.txtInputEdtName.setText("");
                    break;
                case R.id.imgClearInputEdtEmail:
                    binding.txtInputEdtEmail.setText("");
                    break;
                case R.id.imgClearInputEdtMsg:
                    binding.txtInputEdtMsg.setText("");
                    break;
            }
        }

        private void sendForm()
        {
            PostFormRequest request = buildRequest();
            // Each send adds a new observer to the LiveData returned for that post, owned by the
            // fragment rather than its view lifecycle.
            viewModel.postFormItem(content.getId(), request).observe(FormDetailFragment.this, this::onSendSuccess);
        }

        private void onSendSuccess(String response)
        {
            // The response string is ignored; only the UI switches to the sent state.
            successPost();
        }

        private PostFormRequest buildRequest()
        {
            // The Message constructor takes message, email and name in that order; requireNonNull
            // throws if any EditText returns a null Editable.
            PostFormRequest.Message message = new PostFormRequest.Message(
                    Objects.requireNonNull(binding.txtInputEdtMsg.getText()).toString(),
                    Objects.requireNonNull(binding.txtInputEdtEmail.getText()).toString(),
                    Objects.requireNonNull(binding.txtInputEdtName.getText()).toString());

            PostFormRequest request = new PostFormRequest(message);

            String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();

            // The stored token is attached only when it is non-empty; otherwise the request goes
            // out without one.
            if (!StringUtils.isEmptyOrNull(token))
            {
                request.setAccessToken(token);
            }
            return request;
        }
    };

    /**
     * Set in onCreate; toolbar, description and send all read it, so they depend on onCreate
     * having run.
     */
    private Content content;
    private FormDetailFragmentViewModel viewModel;

    public FormDetailFragment()
    {
    }

    /**
     * The content is kept in the arguments, so a fragment recreated through the empty constructor
     * reads it back in onCreate.
     */
    public FormDetailFragment(Content content)
    {
        Bundle arguments = new Bundle();
        arguments.putParcelable("content", content);
        setArguments(arguments);
    }

    //endregion

    //region LifeCycle

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // requireArguments throws when the fragment was built with the empty constructor and never
        // given arguments.
        content = requireArguments().getParcelable("content");
        viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(FormDetailFragmentViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_form_detail, container, false);
        setupViews();
        // An openScreen event with screenName "formsDetail" is logged each time the view is
        // created, including when the fragment's view is rebuilt on returning from the back stack.
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "formsDetail");
        logAnalytics(bundle, "openScreen");
        observeViewModel();
        return binding.getRoot();
    }

    @Override
    public void onAttach(@NonNull Context context)
    {
        super.onAttach(context);
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // On detach, the repository's in-flight post is cancelled, guarded by the activity check.
        if (getFormActivity() != null)
        {
            viewModel.getFormDetailRepository().cancelFormDetailCall();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }

    //endregion

    //region Setup

    //region Toolbar

    private void setupToolbar()
    {
        getCompatActivity().setSupportActionBar(binding.tbToolbar);
        ActionBar actionBar = getCompatActivity().getSupportActionBar();
        if (actionBar != null)
        {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(content.getTitle());
            // The back arrow is tinted with SRC_ATOP, which keeps the icon's shape and replaces
            // its color with the app's text-and-icon color.
            Drawable backIcon = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getFormActivity().getTheme());
            assert backIcon != null;
            backIcon.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getFormActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            getCompatActivity().getSupportActionBar().setHomeAsUpIndicator(backIcon);
        }
        // The title color follows the dark-mode check: white when it is on, black otherwise.
        if (Global.isDarkModeEnabled(getFormActivity()))
        {
            binding.tbToolbar.setTitleTextColor(Color.WHITE);
        }
        else
        {
            binding.tbToolbar.setTitleTextColor(Color.BLACK);
        }

        binding.tbToolbar.setNavigationOnClickListener(new OnSafeClickListener()
        {
            @Override
            public void onSafeClick(View v)
            {
                // Navigating up pops the fragment back stack rather than finishing the activity.
                getFormActivity().getSupportFragmentManager().popBackStack();
            }
        });
    }

    //endregion

    private void setupViews()
    {
        setupToolbar();
        setupDescription();
        setupTextWatchers();
    }

    private void setupDescription()
    {
        // An empty or null description leaves the text view at its layout visibility.
        if (!StringUtils.isEmptyOrNull(content.getDescription()))
        {
            binding.txtFormDetail.setVisibility(View.VISIBLE);
            binding.txtFormDetail.setText(content.getDescription());
        }

        // The click listeners are attached from here, so every button depends on setupDescription
        // being called.
        setupClickListeners();
    }

    private void setupClickListeners()
    {
        binding.rlBtnSendForm.setOnClickListener(clickListener);
        binding.imgClearInputName.setOnClickListener(clickListener);
        binding.imgClearInputEdtEmail.setOnClickListener(clickListener);
        binding.imgClearInputEdtMsg.setOnClickListener(clickListener);
    }

    //endregion

    //region View Model

    private void observeViewModel()
    {
        // Observing with the view lifecycle removes these observers when the view is destroyed and
        // re-adds them when onCreateView runs again.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::handleLoading);
        viewModel.getError().observe(getViewLifecycleOwner(), this::handleError);
    }

    private void handleLoading(Boolean loading)
    {
        // Null values are ignored, as is any update arriving while no activity is attached.
        if (loading != null && getFormActivity() != null)
        {
            getFormActivity().showLoader(loading);
        }
    }

    private void handleError(String error)
    {
        // Any non-null error, whatever its text, shows the same send-failed toast.
        if (error != null)
        {
            showNoInternetError();
        }
    }


    //endregion

    //region Bussines Logic

    private void setupTextWatchers()
    {
        // Disabled until the checkbox listener decides otherwise.
        binding.rlBtnSendForm.setEnabled(false);

        if (binding.txtInputName.getEditText() != null)
        {
            // Each watcher receives the input it watches first, followed by the other two inputs.
            binding.txtInputName.getEditText().addTextChangedListener(new FormDetailTextWatcher(binding, binding.txtInputName, binding.txtInputEmail, binding.txtInputMsg));
        }

        if (binding.txtInputEmail.getEditText() != null)
        {
            binding.txtInputEmail.getEditText().addTextChangedListener(new FormDetailTextWatcher(binding, binding.txtInputEmail, binding.txtInputName, binding.txtInputMsg));
        }

        if (binding.txtInputMsg.getEditText() != null)
        {
            binding.txtInputMsg.getEditText().addTextChangedListener(new FormDetailTextWatcher(binding, binding.txtInputMsg, binding.txtInputName, binding.txtInputEmail));
        }

        // Prefilling runs after the watchers are attached, so the prefilled name and email pass
        // through them like typed text.
        prefillUserInfo();
        setupCheckBoxLink();
    }

    private void prefillUserInfo()
    {
        UserInfoResponse userInfoResponse = UserInfoDataModel.getInstance().getUserInfo();
        String token = AppCrueCryptedPrefs.getInstance().getLastStoredToken();
        // Prefilling needs both cached user info and a stored non-empty token; only name and email
        // are filled, and the message stays empty.
        if(userInfoResponse != null && !StringUtils.isEmptyOrNull(token))
        {
            binding.txtInputEdtName.setText(userInfoResponse.getFirstName());
            binding.txtInputEdtEmail.setText(userInfoResponse.getEmail());
        }
    }


    public void successPost()
    {
        // The cast assumes the button background is a TransitionDrawable; startTransition
        // crossfades to its second layer over 300 ms.
        TransitionDrawable transitionDrawable = (TransitionDrawable) binding.rlBtnSendForm.getBackground();
        transitionDrawable.startTransition(300);

        binding.txtInputMsg.setEnabled(false);
        binding.txtInputEmail.setEnabled(false);
        binding.txtInputName.setEnabled(false);

        binding.imgClearInputName.setEnabled(false);
        binding.imgClearInputEdtEmail.setEnabled(false);
        binding.imgClearInputEdtMsg.setEnabled(false);

        binding.imgCheck.setVisibility(View.VISIBLE);
        binding.txtSendForm.setText(getResources().getString(R.string.BTN_SENDED));
        // With the button disabled here and the enabled check in the click listener, a second send
        // is blocked.
        binding.rlBtnSendForm.setEnabled(false);
    }

    public void showNoInternetError()
    {
        NavigationManager.showCustomToast(getActivity(), getString(R.string.HELP_FORM_SEND_FAILED), Toast.LENGTH_LONG);
        // Clearing the error matters because LiveData redelivers its last value to a new observer,
        // which would otherwise show the toast again when the view is recreated.
        viewModel.getError().setValue(null);
    }

    //endregion

    //region Helper

    private FormActivity getFormActivity()
    {
        return (FormActivity) getActivity();
    }

    private void setupCheckBoxLink()
    {
        // Locates the link text inside the checkbox label, e.g. "terms" inside "Accept the terms"
        // gives from 11 and to 16. If the text does not occur, from is -1 and setSpan throws.
        int from = binding.checkBoxTv.getText().toString().indexOf(getString(R.string.HELP_CHECKBOX_2));
        int to = from + getString(R.string.HELP_CHECKBOX_2).length();

        Spannable spannable = new SpannableString(binding.checkBoxTv.getText().toString());
        ClickableSpan clickableSpan = new ClickableSpan()
        {
            @Override
            public void onClick(@NonNull View widget)
            {
                showConditionsDialog(getFormActivity());
            }
        };

        spannable.setSpan(clickableSpan, from, to, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.checkBoxTv.setText(spannable);
        // LinkMovementMethod is what lets the ClickableSpan receive taps.
        binding.checkBoxTv.setMovementMethod(LinkMovementMethod.getInstance());
        binding.checkBoxForm.setOnCheckedChangeListener((buttonView, isChecked) -> onCheckBoxChanged(buttonView, isChecked));
    }

    private void onCheckBoxChanged(CompoundButton buttonView, boolean isChecked)
    {
        // Enabled only when the box is checked and each input has no error and non-empty text, so
        // unchecking always disables the button. This runs on checkbox changes only.
        binding.rlBtnSendForm.setEnabled(isChecked &&
                binding.txtInputEmail.getError() == null && binding.txtInputEmail.getEditText().getText().length() > 0 &&
                binding.txtInputMsg.getError() == null && binding.txtInputMsg.getEditText().getText().length() > 0 &&
                binding.txtInputName.getError() == null && binding.txtInputName.getEditText().getText().length() > 0);
    }

    //endregion

}
