/*
 * A dialog pinned to the bottom asks for the password again and checks it by logging in as the
 * last stored username, reporting the result to a PasswordDialogListener. Accept or Enter trims
 * the field into password, and a non-empty value starts startLogin. startLogin fetches the
 * Firebase token, onFirebaseToken picks a device id or a push gateway, and loginWithPassword calls
 * the library login. The login callbacks hide the loader and pass on success, a failure code or an
 * API error message. A text watcher keeps the empty-field error and the visibility toggle in step
 * with the input.
 */
package com.caltemex.features.login.fingerprint;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ViewFingerprintPassRecheckBinding;
import com.caltemex.features.base.BaseDialogFragment;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.pushes.twinpush.TwinPushUtils;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import net.cyritro.libuniversiaconnect.LibConnect;
import net.cyritro.libuniversiaconnect.LoginApiError;
import net.cyritro.libuniversiaconnect.LoginParameters;
import net.cyritro.libuniversiaconnect.ServicesCallbacks;
import net.cyritro.libuniversiacore.Loader;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class PasswordFingerprintDialog extends BaseDialogFragment {
    public static final String TAG = "PwdFingerprintDialog";

    /**
     * Created in onAttach; showLoader needs the dialog attached first.
     */
    private Loader loader;
    /**
     * The last trimmed entry, written by the Accept handler and read by the login and its
     * callbacks.
     */
    private String password;
    /**
     * Optional and set through setListener; it is checked before use on cancel, on a missing
     * username and on success.
     */
    private PasswordDialogListener listener;
    private ViewFingerprintPassRecheckBinding binding;

    private final OnSafeClickListener safeClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View btnView) {
            int btnId = btnView.getId();
            if (btnId == R.id.btnPasswordAccept) {
                if (binding.passwordId.getEditText().getText().toString() != null) {
                    // Trimmed, so "  pw " is sent as "pw" and a field of only spaces counts as
                    // empty.
                    password = binding.passwordId.getEditText().getText().toString().trim();
                }
                if (!password.isEmpty())
                    startLogin();
                else
                    showEmptyPasswordError();
            } else if (btnId == R.id.btnPasswordCancel) {
                // The dialog is not dismissed here; closing it is left to the listener.
                if (listener == null) return;
                listener.onPasswordCancelled();
            }
        }
    };

    private final View.OnClickListener visibilityClickListener = this::onVisibilityClick;


    public void setListener(PasswordDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        loader = new Loader(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining keeps the password and listener across configuration changes. Being
        // non-cancelable means back and outside touches do not close the dialog.
        setRetainInstance(true);
        setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the title bar before the content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_fingerprint_pass_recheck, container, false);

        setupDialog();

        return binding.getRoot();
    }

    private void startLogin() {
        // Shown before the token request and hidden again in every login callback and early
        // return.
        showLoader(true);

        // The complete listener runs on success and on failure, so the login is tried either way;
        // the failure listener only logs.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this::onFirebaseToken)
                .addOnFailureListener(PasswordFingerprintDialog::logTokenError);
    }

    private void onFirebaseToken(Task task) {
        String deviceID = null, pushGateway = null;

        // Twinpush active: the device id comes from the Twinpush SDK and there is no push gateway.
        // Otherwise there is no device id, and the token is used only if its task succeeded, so a
        // failed fetch logs in with both values null.
        if (AppInfoDataModel.getInstance().getAppConfig().getThirdPartyServices().isTwinpushActive()) {
            deviceID = TwinPushUtils.getInstance(requireContext()).getTwinPushSDK().getDeviceId();
        } else {
            pushGateway = task.isSuccessful() ? (String) task.getResult() : null;
        }

        loginWithPassword(deviceID, pushGateway);
    }

    private static void logTokenError(Exception e) {
        AppLog.e(TAG, "doLogin: " + e.getMessage());
    }

    private void loginWithPassword(String deviceID, String pushGateway) {
        LibConnect connectComponent = AppCrueApplication.getAppInstance().getConnectComponent();
        if (connectComponent == null) {
            AppLog.e(TAG, "doLogin: Comms component instance is null!!!");
            showLoader(false);
            return;
        }

        // The username comes from encrypted preferences, not from this dialog; the entered
        // password is checked against it.
        String signedUsername = AppCrueCryptedPrefs.getInstance().getLastUsername();
        // A null password or a missing stored username is reported as -1 without any network call.
        if (password == null || StringUtils.isEmptyOrNull(signedUsername)) {
            showLoader(false);
            if (listener != null)
                listener.onPasswordResultFailed(-1);
            return;
        }

        // Not trimmed again here, because password was trimmed when it was read.
        LoginParameters parameters = new LoginParameters(signedUsername.trim(),
                password, deviceID, null, pushGateway);

        connectComponent
                .getExeInterface()
                .doLogin(parameters, new ServicesCallbacks.Login() {
                    @Override
                    public void onSuccess(String userId) {
                        showLoader(false);

                        if (listener == null) return;

                        // The listener receives the trimmed value that was sent.
                        if (userId != null)
                            listener.onPasswordResultOk(password);
                        else
                            listener.onPasswordResultFailed(-1);
                    }

                    @Override
                    public void onFailed(String reason, Integer errorCode) {
                        showLoader(false);

                        // A failure with a null reason is not passed on; otherwise the library's
                        // error code goes to the listener.
                        if (reason != null)
                            listener.onPasswordResultFailed(errorCode);
                    }

                    @Override
                    public void onApiError(LoginApiError apiError) {
                        showLoader(false);

                        // Falls back to getError when the API error carries no message.
                        NavigationManager.showCustomToast(getActivity(),
                                apiError.getMessage() != null ?
                                        apiError.getMessage() :
                                        apiError.getError(), Toast.LENGTH_LONG);
                    }
                });
    }

    private void setupDialog() {
        getDialog().setContentView(R.layout.view_fingerprint_login);
        if (getDialog().getWindow() != null) {
            WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
            // Bottom gravity, a transparent background and full width with wrapped height lay the
            // content out as a sheet along the bottom edge.
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.DialogTheme;
            getDialog().getWindow().setAttributes(params);
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        binding.btnPasswordAccept.setOnClickListener(safeClickListener);
        binding.btnPasswordCancel.setOnClickListener(safeClickListener);
        binding.imgVisibilityPass.setOnClickListener(visibilityClickListener);

        binding.passwordId.getEditText().setOnKeyListener(this::onPasswordKey);
        // Runs after every edit: any text shows the visibility toggle and clears the error, and an
        // empty field hides the toggle and shows the error.
        binding.txtInpuEdtPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    showValidPasswordState();
                } else {
                    showEmptyPasswordError();
                }
            }
        });
    }

    private boolean onPasswordKey(View v, int keyCode, KeyEvent event) {
        // Enter, on key down, goes through the Accept handler, including its empty check.
        if ((event.getAction() == KeyEvent.ACTION_DOWN) &&
                (keyCode == KeyEvent.KEYCODE_ENTER)) {
            safeClickListener.onSafeClick(binding.btnPasswordAccept);
            // Returning true consumes the key, so the field does not also handle Enter.
            return true;
        }
        return false;
    }

    private void showValidPasswordState() {
        binding.imgVisibilityPass.setVisibility(View.VISIBLE);
        binding.passwordId.setError(null);
        binding.passwordId.setErrorEnabled(false);
    }

    private void showEmptyPasswordError() {
        binding.imgVisibilityPass.setVisibility(View.GONE);
        binding.passwordId.setError(getResources().getString(R.string.LOGIN_USERNAME_PASS_EMPTY));
        binding.passwordId.setErrorEnabled(true);
    }

    private void togglePasswordVisibility() {
        // Only the exact visible-password type switches back to hidden; any other input type
        // becomes visible.
        if (binding.txtInpuEdtPass.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
            binding.txtInpuEdtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.imgVisibilityPass.setImageResource(R.drawable.ic_visibility);
        } else {
            binding.txtInpuEdtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            binding.imgVisibilityPass.setImageResource(R.drawable.ic_visibility_off);
        }
        // Moves the cursor to the end, since changing the input type can reset the selection.
        binding.txtInpuEdtPass.setSelection(binding.txtInpuEdtPass.length());
    }

    public void showLoader(boolean show) {
        if (show) {
            loader.show();
        } else {
            loader.cancel();
        }
    }

    private void onVisibilityClick(View v) {
        // This listener is attached only to imgVisibilityPass in setupDialog, so the id check
        // matches each click it receives.
        if (v.getId() == R.id.imgVisibilityPass) {
            togglePasswordVisibility();
        }
    }

    /**
     * onPasswordResultFailed gets -1 for local failures (no stored username, null password, or
     * success with a null user id) and otherwise the library's error code; onPasswordResultOk gets
     * the trimmed password.
     */
    public interface PasswordDialogListener {
        void onPasswordResultOk(String password);

        void onPasswordResultFailed(Integer errType);

        void onPasswordCancelled();
    }

}
