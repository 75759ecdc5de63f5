/*
 * Shows a full-width dialog pinned to the bottom of the screen with two action buttons and a close
 * icon, and passes the button taps to a callback supplied by the host. The host must call
 * setCompleteDataListener before either button is tapped, because the callback field is lateinit
 * and reading it unset throws. onCreateView inflates the binding and attaches one shared click
 * listener to the three views. Once the dialog window exists, onStart reshapes it. Only the close
 * icon dismisses the dialog here; the two buttons leave closing to the callback.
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
import net.cyritro.libuniversiaet.databinding.EtAlertCompleteDataFragmentBinding

class EtAlertCompleteDataFragment : DialogFragment() {
    companion object {
        const val TAG = "EtAlertCompleteDataFragment"
    }

    private lateinit var mBinding: EtAlertCompleteDataFragmentBinding
    private lateinit var mCompleteDataOnClickListener: OnCompleteDataOnClickListener

    /**
     * One instance serves all three views and routes each tap by view id; any other id falls
     * through and does nothing.
     */
    private val mSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.btnCompleteData -> {
                    mCompleteDataOnClickListener.onCompleteData()
                }

                R.id.btnExit -> {
                    mCompleteDataOnClickListener.onExit()
                }

                // Closes without notifying the callback, so the host gets no event for this path.
                R.id.ivCloseCompleteData -> {
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Turns off dismissal by back press and by touching outside, so the dialog closes only
        // through dismiss().
        isCancelable = false
    }

    private fun setupViews() {
        with(mBinding) {
            btnCompleteData.setOnCustomClickListener(mSafeClickListener)
            btnExit.setOnCustomClickListener(mSafeClickListener)
            ivCloseCompleteData.setOnClickListener(mSafeClickListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EtAlertCompleteDataFragmentBinding.inflate(layoutInflater)

        // The title bar has to be removed here, before the dialog receives its content view;
        // dialog is null if this fragment is not shown as a dialog.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        setupViews()

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        // super.onStart has already shown the dialog, so its window can be restyled. The current
        // attributes are copied so that flags other than gravity and size are kept.
        with(dialog?.window) {
            if (this == null) return

            val lp = WindowManager.LayoutParams()
            lp.copyFrom(attributes)

            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

            attributes = lp
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.EtDialogTheme)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setCompleteDataListener(
        listener: OnCompleteDataOnClickListener
    ) {
        mCompleteDataOnClickListener = listener
    }

    interface OnCompleteDataOnClickListener {
        fun onCompleteData()
        fun onExit()
    }
}
