/*
 * Shows a booking success confirmation whose accept button reports back through a listener the
 * host supplies. The host must call setAcceptListener before the user taps the button, because the
 * click handler reads that listener directly. onCreateView inflates the binding first and only
 * then runs setupViews, which attaches the shared safe-click listener to the button.
 */
package net.cyritro.libuniversiaet.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiaet.R
import net.cyritro.libuniversiaet.base.EtBaseFragment
import net.cyritro.libuniversiaet.databinding.EtSendBookingSuccessFragmentBinding

/**
 *  Only show success confirmation fragment
 */
class EtSendBookingSuccessFragment : EtBaseFragment() {

    // companion
    companion object {
        const val TAG = "EtAlertSendBookingSuccessFragment"
    }

    // interfaces
    interface OnSendBookingSuccessAcceptListener {
        fun onAccept()
    }

    // view handler
    private lateinit var mBinding: EtSendBookingSuccessFragmentBinding

    /**
     * Holds no value until setAcceptListener runs, so a tap before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mSendBookingSuccessAcceptOnClickListener : OnSendBookingSuccessAcceptListener

    fun setAcceptListener(listener: OnSendBookingSuccessAcceptListener) {
        mSendBookingSuccessAcceptOnClickListener = listener
    }

    private val mSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            // Only btnSuccessAcceptBooking is handled; a click from any other view id matches no
            // branch and does nothing.
            when(v.id) {
                R.id.btnSuccessAcceptBooking -> {
                    mSendBookingSuccessAcceptOnClickListener.onAccept()
                }
            }
        }
    }

    private fun setupViews() {
        mBinding.btnSuccessAcceptBooking.setOnCustomClickListener(mSafeClickListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = EtSendBookingSuccessFragmentBinding.inflate(layoutInflater)

        // setupViews reads mBinding, so it has to run after the inflate above.
        setupViews()

        return mBinding.root
    }
}
