/*
 * Shows a bottom-anchored dialog for a booking that failed to send, offering a retry or a close.
 * Back presses and outside taps don't close it, so the user has to pick one of its three controls.
 * Retry closes the dialog and then calls the listener given to setRetryListener, which has to be
 * set before that tap. Every time the dialog starts, onStart sets its window to full width,
 * content height and a transparent background.
 */
package net.cyritro.libuniversiaet.ui.fragments

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.databinding.EtAlertSendBookingErrorFragmentBinding
import net.cyritro.libuniversiaet.utils.OnConnectionErrorRetryListener

class EtAlertSendBookingErrorFragment : DialogFragment() {

    private lateinit var mBinding: EtAlertSendBookingErrorFragmentBinding
    /**
     * Has to be set through setRetryListener before the retry button is tapped, or reading this
     * lateinit throws UninitializedPropertyAccessException.
     */
    private lateinit var mSendBookingErrorOnClickListener: OnConnectionErrorRetryListener

    /**
     * All three controls share this one handler, which picks an action by view id and ignores any
     * other id.
     */
    private val mSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when(v.id) {
                R.id.ivCloseResendBooking -> { dismiss() }
                R.id.btnResendBooking -> {
                    // The dialog is dismissed before onRetry runs, so the retry work starts once
                    // the dialog has been asked to close.
                    dismiss()
                    mSendBookingErrorOnClickListener.onRetry()
                }
                R.id.btnCloseResendAlert -> { dismiss() }
            }
        }
    }

    private fun setupViews() {
        mBinding.ivCloseResendBooking.setOnClickListener(mSafeClickListener)
        mBinding.btnResendBooking.setOnCustomClickListener(mSafeClickListener)
        mBinding.btnCloseResendAlert.setOnCustomClickListener(mSafeClickListener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, back presses and outside touches do nothing, and only the three
        // controls close the dialog.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no container, not with the inflater
        // that was passed in.
        mBinding = EtAlertSendBookingErrorFragmentBinding.inflate(layoutInflater)
        // Runs before the view is returned, so the dialog has no title bar.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        setupViews()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.let {
            it.window?.let { window ->
                val params = WindowManager.LayoutParams()
                // Copies the current attributes first, so only gravity, width and height are
                // replaced.
                params.copyFrom(window.attributes)
                params.gravity = Gravity.BOTTOM
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
                // The window paints no background of its own behind the layout.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.setWindowAnimations(R.style.EtDialogTheme)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            }
        }
    }

    fun setRetryListener(listener: OnConnectionErrorRetryListener) {
        mSendBookingErrorOnClickListener = listener
    }

    companion object {
        const val TAG = "EtAlertSendBookingErrorFragment"
    }
}
