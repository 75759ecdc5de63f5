/*
 * Displays a notice in a full-width dialog anchored to the bottom of the screen, with an accept
 * button and a close icon. Unlike a dialog that leaves closing to its host, accept here closes the
 * dialog itself and then notifies the host. The host must set the callback through
 * setAcceptCompleteDataListener before accept is tapped, since the lateinit field throws if it is
 * read unset. onCreateView builds and wires the views, and onStart sizes and places the window
 * after the dialog is shown.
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
import net.cyritro.libuniversiaet.databinding.EtAlertIncompleteDataFragmentBinding

class EtAlertIncompleteUserDataFragment : DialogFragment() {
    companion object {
        const val TAG = "EtAlertIncompleteUserDataFragment"
    }

    private lateinit var mAcceptCompleteDataOnClickListener: OnIncompleteDataOnClickListener
    private lateinit var mBinding: EtAlertIncompleteDataFragmentBinding

    private val mSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                // dismiss() runs before the callback, so the host's onAccept starts with the
                // dismissal already requested and need not close the dialog itself.
                R.id.btnAcceptCompleteData -> {
                    dismiss()
                    mAcceptCompleteDataOnClickListener.onAccept()
                }

                // The close icon only dismisses; the host callback is not called.
                R.id.ivCloseIncompleteData -> {
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dialog cannot be cancelled with the back key or by touching outside it.
        isCancelable = false
    }

    private fun setupViews() {
        with(mBinding) {
            btnAcceptCompleteData.setOnCustomClickListener(mSafeClickListener)
            ivCloseIncompleteData.setOnClickListener(mSafeClickListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EtAlertIncompleteDataFragmentBinding.inflate(layoutInflater)

        // Called before the dialog gets its content view, which is required for the title feature
        // to take effect.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        setupViews()

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        // With no dialog window, this returns before any styling. Otherwise the dialog is
        // bottom-aligned at full width and content height, the default background is made
        // transparent, and the animation style is applied.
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

    fun setAcceptCompleteDataListener(
        listener: OnIncompleteDataOnClickListener
    ) {
        mAcceptCompleteDataOnClickListener = listener
    }

    interface OnIncompleteDataOnClickListener {
        fun onAccept()
    }
}
