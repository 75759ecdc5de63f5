/*
 * Shows a single-action notice as a full-width dialog pinned to the bottom of the screen, with an
 * accept button and a close icon. Tapping accept calls the host's OnDuplicatedOnClickListener and
 * leaves any closing to it; tapping the close icon dismisses the dialog without calling the host.
 * setDuplicatedDniListener has to be called before accept can be tapped, or the lateinit field
 * throws. Views are wired in onCreateView, and the window is laid out in onStart once the dialog
 * has been shown.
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
import net.cyritro.libuniversiaet.databinding.EtAlertDniDuplicatedFragmentBinding

class EtAlertDuplicatedDniFragment : DialogFragment() {
    companion object {
        const val TAG = "EtAlertDuplicatedDniFragment"
    }

    private lateinit var mBinding: EtAlertDniDuplicatedFragmentBinding
    private lateinit var mDuplicatedDniOnClickListener: OnDuplicatedOnClickListener

    /**
     * Only two ids are handled, and taps on any other view are ignored.
     */
    private val mSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.btnAcceptDuplicatedDni -> {
                    mDuplicatedDniOnClickListener.onAccept()
                }

                R.id.ivCloseDuplicatedDni -> {
                    dismiss()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and outside taps are blocked, leaving the close icon or the host as the
        // only ways to close the dialog.
        isCancelable = false
    }

    private fun setupViews() {
        with(mBinding) {
            btnAcceptDuplicatedDni.setOnCustomClickListener(mSafeClickListener)
            ivCloseDuplicatedDni.setOnClickListener(mSafeClickListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EtAlertDniDuplicatedFragmentBinding.inflate(layoutInflater)

        // The title has to be dropped before the dialog receives its content view; the safe call
        // skips it when no dialog exists.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)

        setupViews()

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()

        // Runs after super.onStart has shown the dialog. Copying the existing attributes first
        // keeps their other fields while only gravity and size are overridden.
        with(dialog?.window) {
            if (this == null) return

            val lp = WindowManager.LayoutParams()
            lp.copyFrom(attributes)

            lp.gravity = Gravity.BOTTOM
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT

            attributes = lp
            // Clearing the window's default background leaves only the inflated layout visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setWindowAnimations(R.style.EtDialogTheme)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setDuplicatedDniListener(
        listener: OnDuplicatedOnClickListener
    ) {
        mDuplicatedDniOnClickListener = listener
    }

    interface OnDuplicatedOnClickListener {
        fun onAccept()
    }
}
