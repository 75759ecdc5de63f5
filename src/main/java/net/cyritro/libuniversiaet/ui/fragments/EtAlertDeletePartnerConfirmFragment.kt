/*
 * Presents an accept/cancel choice in a full-width dialog attached to the bottom of the screen,
 * with a close icon as a third exit. Taps reach one shared listener that maps accept and cancel
 * onto the two methods of OnDeletePartnerOnClickListener. The host must register that callback
 * through setConfirmDeletePartnerListener before showing the dialog, since the lateinit field
 * throws if it is read unset. Window size, gravity, transparency and animation are applied in
 * onStart, after the dialog window has been created.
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
import net.cyritro.libuniversiaet.databinding.EtAlertDeletePartnerFragmentBinding

class EtAlertDeletePartnerConfirmFragment : DialogFragment() {
    companion object {
        const val TAG = "EtAlertDeletePartnerConfirmFragment"
    }

    private lateinit var mBinding: EtAlertDeletePartnerFragmentBinding
    private lateinit var mCompleteDataOnClickListener: OnDeletePartnerOnClickListener

    /**
     * The branch is chosen by the id of the tapped view. Accept and cancel do not dismiss the
     * dialog, so the callback has to close it if needed.
     */
    private val mSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.btnAcceptDeletePartner -> {
                    mCompleteDataOnClickListener.onAccept()
                }

                R.id.btnCancelDeletePartner -> {
                    mCompleteDataOnClickListener.onCancel()
                }

                // Dismisses silently; neither onAccept nor onCancel runs.
                R.id.ivCloseDeletePartner -> {
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With this false, neither the back key nor an outside touch closes the dialog.
        isCancelable = false
    }

    private fun setupViews() {
        with(mBinding) {
            btnAcceptDeletePartner.setOnCustomClickListener(mSafeClickListener)
            btnCancelDeletePartner.setOnCustomClickListener(mSafeClickListener)
            ivCloseDeletePartner.setOnClickListener(mSafeClickListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EtAlertDeletePartnerFragmentBinding.inflate(layoutInflater)

        // This must run before the dialog's content view is set, which is why it sits in
        // onCreateView and not in onStart.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        setupViews()

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // A null window, when no dialog exists, skips all styling. The width and height are set
        // both in the copied params and through setLayout.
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

    fun setConfirmDeletePartnerListener(listener: OnDeletePartnerOnClickListener) {
        mCompleteDataOnClickListener = listener
    }

    interface OnDeletePartnerOnClickListener {
        fun onAccept()
        fun onCancel()
    }
}
