/*
 * Full-screen, non-cancelable dialog that shows a web page in its WebView. The URL must be given
 * through setNpsWebUrl before the view is created, because it is loaded only once, in
 * onCreateView. The close button is the only way out: it dismisses the dialog and then asks the
 * host PromotionsActivity to show its super promo.
 */
package net.cyritro.features.promotions.fragments.mvvm.view

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings

import androidx.databinding.DataBindingUtil

import net.cyritro.R
import net.cyritro.databinding.PromosNpsItemBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.features.promotions.activities.mvvm.view.PromotionsActivity
import net.cyritro.libuniversiacore.OnSafeClickListener

class NpsPromosDialogFragment : BaseDialogFragment() {
    private var mNpsWebUrl: String? = null
    private lateinit var mBinding: PromosNpsItemBinding
    /**
     * If the host is not a PromotionsActivity, this cast throws; if there is no activity, it gives
     * null.
     */
    private val promotionsActivity: PromotionsActivity?
        get() = activity as PromotionsActivity?


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.promos_nps_item, container, false)

        // Back press and outside taps no longer dismiss the dialog, so the close button is the
        // only exit.
        isCancelable = false

        dialog?.window?.let {
            // The attributes are read, changed and assigned back, because the change takes effect
            // only once they are set again.
            val wlp = dialog?.window?.attributes
            wlp?.windowAnimations = R.style.NpsPromoTheme
            dialog?.window?.attributes = wlp
            dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }

        val webSettings: WebSettings = mBinding.wvNpsPromo.settings
        webSettings.javaScriptEnabled = true
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        // Nothing is served from the cache, so each opening loads the page fresh.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // With no URL set, the WebView stays blank.
        mNpsWebUrl?.let {
            mBinding.wvNpsPromo.loadUrl(it)
        }

        mBinding.flNpsPromoClose.setOnClickListener(mSafeClickListener)


        return mBinding.root
    }

    override fun onStart() {
            super.onStart()
            // Set in onStart so the size applies to the dialog's window and makes it fill the
            // screen.
            dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val mSafeClickListener: OnSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            when (v.id) {
                R.id.flNpsPromoClose -> {
                    // Allows dismissal even after the host's state has been saved.
                    dismissAllowingStateLoss()
                    promotionsActivity?.showSuperPromo()
                }
            }
        }
    }

    fun setNpsWebUrl(npsWebUrl: String?) {
        mNpsWebUrl = npsWebUrl
    }

    companion object {
        const val TAG = "NpsPromotionsDialogFragment"
    }
}
