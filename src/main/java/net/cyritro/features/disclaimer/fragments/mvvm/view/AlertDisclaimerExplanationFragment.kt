/*
 * Shows a full-screen, non-cancelable dialog explaining a disclaimer and forwards its accept and
 * close taps to a listener supplied by the host. Both controls share one OnSafeClickListener,
 * which logs an analytics click event before calling the listener. A screen-view event is logged
 * each time the view is created. setExpDisclaimerListener must be called before either control is
 * tapped, because the listener field is lateinit and would otherwise throw on access.
 */
package net.cyritro.features.disclaimer.fragments.mvvm.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import net.cyritro.R
import net.cyritro.databinding.AlertDiscExpDialogFragmentBinding
import net.cyritro.features.base.BaseDialogFragment
import net.cyritro.features.promotions.analytics.AnalyticsPromotions
import net.cyritro.libuniversiacore.OnSafeClickListener

class AlertDisclaimerExplanationFragment: BaseDialogFragment() {

    private lateinit var mBinding: AlertDiscExpDialogFragmentBinding
    private lateinit var mDiscExplanationClickListener: DisclaimerExplanationOnClickListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here, before the dialog is built, so the theme applies to it.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.alert_disc_exp_dialog_fragment, container, false)
        // Back presses and outside taps do not dismiss the dialog, so closing depends on the
        // host's listener.
        isCancelable = false
        mBinding.btnDisclaimerExplanation.setOnCustomClickListener(mSafeClickListener)
        mBinding.ivDiscExplanationClose.setOnClickListener(mSafeClickListener)
        setupScreenViewAnalytics()
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Applied in onStart, once the dialog and its window have been created, so the window
        // fills the screen. If there is no dialog, the safe calls skip this.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private val mSafeClickListener: OnSafeClickListener = object : OnSafeClickListener(){
        override fun onSafeClick(view: View) {
            // Taps on views with other ids are ignored.
            when(view.id){
                R.id.btnDisclaimerExplanation -> {
                    logAnalyticsNew(AnalyticsPromotions.getParamsAcceptExplanation(), "event_click")
                    mDiscExplanationClickListener.onAcceptExplanation()
                }
                R.id.ivDiscExplanationClose -> {
                    logAnalyticsNew(AnalyticsPromotions.getParamsCancelExplanation(), "event_click")
                    mDiscExplanationClickListener.onCancelExplanation()
                }
            }
        }
    }

    private fun setupScreenViewAnalytics() {
        logAnalyticsNew(AnalyticsPromotions.getParamsShowDisclaimerExplanation(), "screen_view")
    }

    fun setExpDisclaimerListener(listener: DisclaimerExplanationOnClickListener) {
        // Setting the listener again replaces the previous one.
        mDiscExplanationClickListener = listener
    }

    interface DisclaimerExplanationOnClickListener {
        fun onAcceptExplanation()
        fun onCancelExplanation()
    }

    companion object {
        const val TAG = "AlertDisclaimerExplanationFragment"
    }

}
