/*
 * A full-screen dialog that shows fingerprint validation feedback and passes each outcome to a
 * listener supplied by the host. onCreateView inflates the binding, setUpViews strips the title,
 * makes the window transparent and full size with DialogTheme animations and wires the close icon,
 * and then a screen-view event is logged. The host must call setCallbacks before the close icon is
 * tapped or goSuccess or goError runs, because the listener is lateinit. goSuccess and goError are
 * driven from outside, and goError also shows the failure row for one second.
 */
package net.cyritro.features.login.fingerprint

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.databinding.DataBindingUtil

import net.cyritro.R
import net.cyritro.databinding.RedesignFingerprintValidatorBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.features.login.analytics.AnalyticsLogin
import net.cyritro.libuniversiacore.OnSafeClickListener

class ValidateFingerprintDialog : BaseDialogFragment() {
    private lateinit var mBinding: RedesignFingerprintValidatorBinding
    /**
     * Set only through setCallbacks; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mCallback: ValidateFingerprintDialogListener

    private val mClickListener = object: OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            // Only the close icon is handled, and a click from any other view does nothing. The
            // close event is logged before onCancel reaches the listener.
            when(v.id) {
                R.id.imgCloseDialog -> {
                    logCloseAnalytics()
                    mCallback.onCancel()
                }
            }
        }

        private fun logCloseAnalytics() {
            val params = AnalyticsLogin.paramsCloseValidate
            logAnalyticsNew(params,"event_click")
        }
    }

    companion object {
        const val VALIDATE_DIALOG_FRAGMENT_TAG = "ValidateFingerprintAuthenticationFragment"
    }

    private fun setUpViews() {
        if (dialog != null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog?.setContentView(R.layout.fingerprint_validator)

            if (dialog?.window != null) {
                // The attributes are read, changed and assigned back so that the window applies
                // the new animation style.
                val windowParams: WindowManager.LayoutParams = dialog?.window?.attributes!!

                windowParams.windowAnimations = R.style.DialogTheme

                dialog?.window?.attributes = windowParams

                dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            }
        }
        mBinding.imgCloseDialog.setOnClickListener(mClickListener)
    }

    private fun setupAnalytics() {
        val params = AnalyticsLogin.paramsScreenViewValidate
        logAnalyticsNew(params,"screen_view")
    }

    fun setCallbacks(listener: ValidateFingerprintDialogListener) {
        mCallback = listener
    }

    fun goSuccess() {
        mCallback.onSuccess()
    }

    fun goError() {
        // Both steps here use the binding, so goError must come after onCreateView.
        mBinding.llFingerFailed.visibility = View.VISIBLE
        // Each call posts its own hide. With calls at 0 ms and 500 ms, the hides run at 1000 ms
        // and 1500 ms, so the row disappears one second after the first call.
        val handler = Handler(Looper.getMainLooper())
        // Hide the error indicator again after a second
        handler.postDelayed({
            mBinding.llFingerFailed.visibility = View.INVISIBLE
        }, 1000)

        mCallback.onError()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate<RedesignFingerprintValidatorBinding>(inflater, R.layout.redesign_fingerprint_validator, container, false)
        setUpViews()
        setupAnalytics()
        return mBinding.root

    }

    interface ValidateFingerprintDialogListener {
        fun onCancel()
        fun onSuccess()
        fun onError()
    }
}
