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
import net.cyritro.libuniversiaet.databinding.EtAlertNoConnectionFragmentBinding
import net.cyritro.libuniversiaet.utils.OnConnectionErrorRetryListener

/**
 * Bottom-anchored alert shown when the residences cannot be loaded; its button retries.
 */
class EtAlertNoConnectionFragment : DialogFragment() {

    private lateinit var mBinding: EtAlertNoConnectionFragmentBinding
    private lateinit var mRetryListener: OnConnectionErrorRetryListener

    private val mSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            if (v.id == R.id.btnNoConnectionRetry) {
                mRetryListener.onRetry()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = EtAlertNoConnectionFragmentBinding.inflate(layoutInflater)
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        mBinding.btnNoConnectionRetry.setOnCustomClickListener(mSafeClickListener)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            val params = WindowManager.LayoutParams()
            params.copyFrom(window.attributes)
            params.gravity = Gravity.BOTTOM
            window.attributes = params
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setWindowAnimations(R.style.EtDialogTheme)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    fun setRetryListener(listener: OnConnectionErrorRetryListener) {
        mRetryListener = listener
    }
}
