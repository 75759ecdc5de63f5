package net.cyritro.features.login.fingerprint

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import com.google.firebase.messaging.FirebaseMessaging
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.FingerprintPassRecheckBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiaconnect.LoginApiError
import net.cyritro.libuniversiaconnect.LoginParameters
import net.cyritro.libuniversiaconnect.ServicesCallbacks
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.pushes.twinpush.TwinPushUtils
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.views.Loader

/**
 * Login features class
 *
 * @see BaseDialogFragment
 */
class PasswordFingerprintDialog : BaseDialogFragment() {

    /**
     * To keep up-to-date the activity that has to be managed (it's contained fragment active and his callbacks)
     */
    interface PasswordDialogListener {
        fun onPasswordResultOk(password: String?)
        fun onPasswordResultFailed(code: Int?)
        fun onPasswordCancelled()
    }

    companion object {
        const val TAG = "PwdFingerprintDialog"
    }

    private var mPassword: String? = null
    private lateinit var mLoader: Loader
    private lateinit var mBinding: FingerprintPassRecheckBinding
    private lateinit var mListener:PasswordDialogListener

    /**
     * Password safe click listener
     * @see OnSafeClickListener
     */
    private val mSafeClickListener = object : OnSafeClickListener() {

        /**
         * Function to manage the distinct views that has safe click listener
         *
         * @param v View that has been clicked
         */
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.btnPasswordCancel -> mListener.onPasswordCancelled()
                R.id.btnPasswordAccept -> {
                    // Whitespace-only input trims to empty, so no login is attempted; if the
                    // field's text is null, the previous mPassword is kept.
                    if (mBinding.txtInputEdPass.text != null) {
                        mPassword = mBinding.txtInputEdPass.text?.toString()?.trim()
                    }
                    if(mPassword != null && mPassword?.isNotEmpty()!!){
                        checkCredentials()
                    }
                }
            }
        }
    }

    /**
     * Click listener for clicks out of the safe views area (center of buttons and etc.)
     */
    private val mClickListener = View.OnClickListener { togglePassVisibility() }

    /**
     * The firebase token must be requested when user press accept button
     */
    private fun checkCredentials() {
        showLoader(true)

        // The token is fetched on every accept. With TwinPush active, only its device id is sent
        // and the Firebase token is left null; otherwise only the Firebase token is sent. As in
        // the login form, a token that could not be fetched is sent as null.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val isTwinPushActive = AppInfoDataModel.getInstance().appConfig.thirdPartyServices.isTwinpushActive
            val twinPushId = if (isTwinPushActive) TwinPushUtils.getInstance(requireContext()).twinPushSDK.deviceId else null
            val firebaseToken = if (isTwinPushActive || !task.isSuccessful) null else task.result
            doLogin(twinPushId, firebaseToken) }
            .addOnFailureListener { error ->
                AppLog.e(TAG, "doLogin: " + error.message)
            }
    }

    /**
     * Logs in again with the last used username and the entered password
     *
     * @param deviceId         TwinPush device identifier
     * @param firebaseToken    device firebase token
     */
    private fun doLogin(deviceId: String?, firebaseToken: String?) {
        val connect = AppCrueApplication.getAppInstance().getConnectComponent()
        // With no comms component, only the loader is hidden and the listener is not told.
        if (connect == null) {
            AppLog.e(TAG, "doLogin: Comms component instance is null!!!")
            showLoader(false)
            return
        }
        val username = AppCrueCryptedPrefs.getInstance().lastUsername

        // A missing password or stored username is reported to the listener as code -1 without
        // calling the service.
        if (mPassword == null || StringUtils.isEmptyOrNull(username)) {
            showLoader(false)
            mListener.onPasswordResultFailed(-1)
            return
        }

        // We wait for successful login
        connect.exeInterface.doLogin(
            LoginParameters(
                username.trim(), mPassword, deviceId, null, firebaseToken
            ), object : ServicesCallbacks.Login {
                override fun onSuccess(jwtToken: String) {
                    showLoader(false)
                    // The value reported is the trimmed copy held in mPassword, as used for login.
                    mListener.onPasswordResultOk(mPassword)
                }

                override fun onFailed(msg: String, errorCode: Int) {
                    showLoader(false)
                    mListener.onPasswordResultFailed(errorCode)
                }

                override fun onApiError(loginApiError: LoginApiError) {
                    showLoader(false)
                    // An API error keeps the dialog open and notifies no listener; the message
                    // stays visible until the password text changes.
                    mBinding.llUserNotRegisteredMsg.visibility = View.VISIBLE
                }
            })
    }

    /**
     * Setup of views of cardview
     */
    private fun setUpViews() {

        dialog?.setContentView(R.layout.fingerprint_login)

        val window = dialog?.window
        if (window != null) {
            val params = window.attributes
            params.gravity = Gravity.BOTTOM
            params.windowAnimations = R.style.DialogTheme
            window.attributes = params
            // The transparent window background lets the layout's own shape show; together with
            // bottom gravity and full width, the dialog sits as a sheet along the bottom edge.
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        //INIT BUTTONS
        mBinding.btnPasswordAccept.setOnCustomClickListener(mSafeClickListener)
        mBinding.btnPasswordCancel.setOnCustomClickListener(mSafeClickListener)

        mBinding.txtInputEdPass.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                mBinding.llUserNotRegisteredMsg.visibility = View.GONE
                mBinding.txtInputEdPass.text?.let{
                    // Accept stays enabled only while the field holds at least one character.
                    mBinding.btnPasswordAccept.setButtonEnabled(it.isNotEmpty())
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        mBinding.txtInputEdPass.text?.clear()

        mBinding.containerPass.setEndIconOnClickListener(mClickListener)
    }

    private fun togglePassVisibility() {
            // Only the exact visible-password type counts as shown, so any other starting type is
            // switched to visible on the first tap.
            if (mBinding.txtInputEdPass.inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
                // Hide password
                mBinding.txtInputEdPass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                mBinding.containerPass.setEndIconDrawable(R.drawable.ic_login_eye)
            } else {
                // Show password
                mBinding.txtInputEdPass.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                mBinding.containerPass.setEndIconDrawable(R.drawable.ic_login_eye_slash)
            }

            // Move the cursor pos to end
            mBinding.txtInputEdPass.setSelection(mBinding.txtInputEdPass.length())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mLoader = Loader(activity)
        // Back press and outside touches do not dismiss the dialog, so the listener hears about
        // every exit.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)

        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fingerprint_pass_recheck, container, false)

        //INIT VIEW COMPONENTS
        setUpViews()


        return mBinding.root
    }

    override fun onResume() {
        super.onResume()

        // Clearing on every resume keeps a password typed earlier from showing when the dialog
        // comes back.
        mBinding.txtInputEdPass.text?.clear()
    }

    fun setListener(listener: PasswordDialogListener) {
        // Must be called before the dialog can be clicked or a login can finish, because every
        // result path calls the lateinit listener.
        mListener = listener
    }

    fun showLoader(status: Boolean) {
        if (status) {
            mLoader.show()
        } else {
            mLoader.cancel()
        }
    }
}
