/*
 * Shows a non-cancelable fingerprint login dialog anchored to the bottom of the screen, with
 * success and error animations that the caller plays. onCreateView inflates the view through data
 * binding, sets up the window, title and cancel button, and logs a screen-view analytics event.
 * Tapping cancel opens a warning alert whose accept and cancel actions are forwarded to the
 * listener passed to setLoginCancelAlertCallbacks, so that setter must run before the user can tap
 * cancel. The animation and reset methods use the binding, so they only work after onCreateView.
 */
package net.cyritro.features.login.fingerprint

import android.animation.Animator
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import net.cyritro.databinding.FingerprintLoginBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.features.login.activities.mvvm.view.LoginActivity
import net.cyritro.features.login.analytics.AnalyticsLogin
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R
import net.cyritro.utils.alerts.AlertManager

class LoginFingerprintDialog: BaseDialogFragment() {
    private lateinit var mBinding: net.cyritro.databinding.FingerprintLoginBinding
    private var mActivity: LoginActivity? = null
    /**
     * Lateinit with no default: if it is read before setLoginCancelAlertCallbacks runs, an
     * UninitializedPropertyAccessException is thrown when the alert's buttons are pressed.
     */
    private lateinit var mAlertDialogListener: AppCrueAlert.AppCrueAlertListener
    private lateinit var mAlertLogoutUser: AppCrueAlert

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A null host stays null, but a host of any other activity type makes this cast throw a
        // ClassCastException.
        mActivity = activity as LoginActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this set, back presses and outside touches do not close the dialog, so the
        // cancel-button alert is the user's way out.
        isCancelable = false
    }

    private val mClickListener = object : OnSafeClickListener() {
        private fun showCancelFingerPrintAlert() {
            // When no alert manager is available, no alert is shown, but the cancel analytics
            // event is still logged afterwards.
            val alertManager = AlertManager.getInstance(activity) ?: return
            mAlertLogoutUser = alertManager.getCustomAlert(AlertManager.AlertType.WARNING, object : AppCrueAlert.AppCrueAlertListener {
                private fun dismissSafe() {
                    this@LoginFingerprintDialog.dismissAllowingStateLoss()
                }

                override fun onAccept() {
                    // Accepting notifies the outer listener first and then closes the fingerprint
                    // dialog, allowing state loss so the dismissal still goes through after state
                    // has been saved.
                    this@LoginFingerprintDialog.mAlertDialogListener.onAccept()
                    dismissSafe()
                }

                override fun onCancel() {
                    // Cancelling closes only the warning alert, which leaves the fingerprint
                    // dialog open.
                    mAlertDialogListener.onCancel()
                    this@LoginFingerprintDialog.mAlertLogoutUser.dismiss()
                }

                override fun onCustomButtonClicked() {}

            })
                    .setButtonOkText(getString(R.string.BTN_ACCEPT))
                    .setButtonCancelText(getString(R.string.BTN_CANCEL))
                    .setDescText(getString(R.string.FINGERPRINT_DISSASOC))
                    .create()
                    .build()
            mAlertLogoutUser.showAllowingStateLoss(mActivity?.supportFragmentManager
                    ?.beginTransaction(), AppCrueAlert.TAG)
        }

        private fun logCancelAnalytics() {
            logAnalyticsNew(AnalyticsLogin.paramsCancelLoginFinger, "event_click")
        }

        override fun onSafeClick(v: View) {
            when (v.id) {
                // Only the cancel button is handled, and clicks from any other view id are
                // ignored.
                net.cyritro.R.id.btnFingerprintDialogCancel -> {
                    showCancelFingerPrintAlert()
                    logCancelAnalytics()
                }
            }
        }
    }

    /*
    * Custom dialog whose layout is set with setContentView.
    * */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreate(savedInstanceState)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The view is not attached to the container here; the dialog framework adds the returned
        // root.
        mBinding = DataBindingUtil.inflate(inflater, net.cyritro.R.layout.fingerprint_login, container, false)

        val dialog = dialog
        if (dialog != null) {
            dialog.setContentView(net.cyritro.R.layout.fingerprint_login)

            //Set layout, position and animation
            val window = dialog.window
            if (window != null) {
                // The attributes are changed on the object and assigned back, because the window
                // only applies layout parameters when they are set.
                window.attributes = window.attributes.also {
                    it.gravity = Gravity.BOTTOM
                    it.windowAnimations = net.cyritro.R.style.DialogTheme
                }
                // The transparent background lets the layout's own shape show, and setLayout makes
                // the dialog full width with a height that fits its content.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT)
            }
            //set title of dialog
            mBinding.fingerprintDialogTitle.text = String.format("%s%s%s", mActivity?.resources?.getString(R.string.LOGIN_TOUCH_AUTHENTICATION_LOGIN), " ",
                    mActivity?.resources?.getString(net.cyritro.R.string.appcrue_name))
            //add on click listener
            mBinding.btnFingerprintDialogCancel.setOnClickListener(mClickListener)
        }
        // Both animations are put on frame 100 so they show a still image until one of them plays.
        mBinding.imgVerifyFingerprintSuccess.setFrame(100)
        mBinding.imgVerifyFingerprintError.setFrame(100)
        setupAnalytics()
        return mBinding.root
    }

    /*
    * Set analytics event.
    * */
    private fun setupAnalytics() {
        logAnalyticsNew(AnalyticsLogin.paramsScreenViewLoginFinger, "screen_view")
    }

    /*
    * Show the success or failure animation
    * */
    fun goErrorAnimation(vararg listener: Animator.AnimatorListener?) {
        mBinding.imgVerifyFingerprintSuccess.visibility = View.INVISIBLE
        mBinding.imgVerifyFingerprintError.visibility = View.VISIBLE
        // Plays frames 110 to 238 at 1.5 times normal speed. Only the first listener argument is
        // used, so callers must pass at least one, or get(0) throws.
        mBinding.imgVerifyFingerprintError.setMinAndMaxFrame(110, 238)
        mBinding.imgVerifyFingerprintError.speed = 1.5f
        mBinding.imgVerifyFingerprintError.addAnimatorListener(listener.get(0))
        mBinding.imgVerifyFingerprintError.playAnimation()
    }

    fun goSuccessFulAnimation(vararg listener: Animator.AnimatorListener?) {
        // This mirrors goErrorAnimation, with the visibility of the two views reversed.
        mBinding.imgVerifyFingerprintSuccess.visibility = View.VISIBLE
        mBinding.imgVerifyFingerprintError.visibility = View.INVISIBLE
        mBinding.imgVerifyFingerprintSuccess.setMinAndMaxFrame(110, 238)
        mBinding.imgVerifyFingerprintSuccess.speed = 1.5f
        mBinding.imgVerifyFingerprintSuccess.addAnimatorListener(listener.get(0))
        mBinding.imgVerifyFingerprintSuccess.playAnimation()
    }

    fun resetAnimation() {
        // Setting progress to 0 only moves both animations back to their start. It does not change
        // their visibility or remove the listeners added earlier.
        mBinding.imgVerifyFingerprintError.progress = 0f
        mBinding.imgVerifyFingerprintSuccess.progress = 0f
    }

    fun setLoginCancelAlertCallbacks(alertListener: AppCrueAlert.AppCrueAlertListener) {
        mAlertDialogListener = alertListener
    }

    companion object {
        const val LOGIN_DIALOG_FRAGMENT_TAG = "LoginFingerprintAuthenticationFragment"
    }

}
