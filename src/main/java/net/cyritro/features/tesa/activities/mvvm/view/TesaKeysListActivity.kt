/*
 * Shows a list of the site cards passed in through the launching intent, lets the user open one or
 * delete it, and falls back to an empty-state message when there are none. onCreate reads the list
 * from the extras, then sets up analytics, the toolbar, the adapter and the footer views in that
 * order. Clicks come back from TesaItemsAdapter through the ITesaItemClickListener callbacks. A
 * tap opens the detail screen, and a delete tap asks for confirmation first. After a confirmed
 * delete, the list is rebuilt from TESALockLib's current cards rather than from the intent's list.
 */
package net.cyritro.features.tesa.activities.mvvm.view

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.solravex.tesalocklibrary.SiteCard
import com.solravex.tesalocklibrary.TESALockLib
import net.cyritro.databinding.TesaKeysListBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.tesa.ITesaItemClickListener
import net.cyritro.features.tesa.activities.adapter.TesaItemsAdapter
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.texts.HtmlParser

class TesaKeysListActivity : BaseActivity(), ITesaItemClickListener {

    companion object{
        const val TAG = "TesaKeysListActivity"
        /**
         * Extras key under which the caller must put a serializable list of SiteCard, or onCreate
         * sets up nothing.
         */
        const val SITECARDS_ITEMS = "mSiteCardsItem"
    }

    /**
     * Set in onCreate before any other method reads it, so every view access depends on onCreate
     * having run.
     */
    private lateinit var mBinding: TesaKeysListBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.tesa_keys_list)

        val bundle = intent.extras
        // Without this key the layout is shown but the toolbar, list, email and policy link are
        // never set up.
        if(bundle != null && bundle.containsKey(SITECARDS_ITEMS)) {
            val siteCardsList =
                (bundle.getSerializable(SITECARDS_ITEMS) as MutableList<SiteCard>?)

            logAnalytics(Bundle())
            setupToolbar()
            setAdapter(siteCardsList)
            setUpViews()
        }
    }



    private fun openSiteCardDetail(item: Any?){
        AppLog.d(TAG, "openSiteCardDetail: ")
        var bundle = Bundle()
        // The item must be Parcelable or null, or this cast throws; the detail screen reads it and
        // its valid date under these keys, not SITECARDS_ITEMS.
        bundle.putParcelable("mSiteCardItem", item as Parcelable?)
        bundle.putSerializable("mSiteCardValidDate", (item as SiteCard?)?.workingUntil)
        NavigationManager.navigateToActivity(this, TesaSiteCardDetailActivity::class.java, bundle)
        // The list activity finishes once the detail screen is started, so it is no longer on the
        // back stack.
        finish()
    }

    override fun onClickDeleteTesaItem(item: Any?) {
        AppLog.d(TAG, "onClickDeleteTesaItem: ")
        showDeleteSiteCardAlert(item)
    }

    override fun onClickTesaItem(item: Any?) {
        AppLog.d(TAG, "onClickTesaItem: ")
        openSiteCardDetail(item)
    }


    @SuppressLint("CommitTransaction")
    fun showDeleteSiteCardAlert(item: Any?) {
        AppLog.d(TAG, "showDeleteSiteCardAlert: ")

        // Only a confirmed dialog deletes anything; cancel and the custom button do nothing. If
        // getInstance returns null, the safe-call chain skips the dialog silently.
        AlertManager.getInstance(applicationContext)?.getCustomAlert(AlertManager.AlertType.WARNING,
            object : AppCrueAlert.AppCrueAlertListener {
                override fun onAccept() {

                    // The list is reloaded from TESALockLib after the delete, so it shows whatever
                    // the library still holds. If that is empty or null, setAdapter switches to
                    // the no-data panel.
                    TESALockLib.deleteSite(applicationContext, item as SiteCard?)
                    setAdapter(TESALockLib.getAvailableCards(
                        applicationContext
                    ))
                }

                override fun onCancel() {
                }

                override fun onCustomButtonClicked() {
                }
            })
            ?.setButtonOkText(getString(R.string.BTN_ACCEPT))
            ?.setButtonCancelText(getString(R.string.BTN_CANCEL))
            ?.setDescText(resources.getString(R.string.TESA_SIDECARD_DELETE_KEY))
            ?.create()
            ?.build()
            ?.showAllowingStateLoss(
                supportFragmentManager.beginTransaction(),
                AppCrueAlert.TAG
            )

    }

    /**
     * Rebuilds the list from scratch on each call. Null entries are dropped, so [a, null, b] gives
     * the adapter two items. A null or empty list only shows the no-data panel and leaves the
     * current adapter in place.
     */
    private fun setAdapter(list: List<SiteCard?>?){
         if(!list.isNullOrEmpty()) {
             AppLog.d(TAG, "setAdapter: ")
             toggleNoDataPanel(false)
             // The list starts fully transparent so the new items fade in over 500 ms instead of
             // appearing all at once.
             mBinding.rvTesaKeys.alpha = 0f
             mBinding.rvTesaKeys.adapter = null

             val mTesaItemsAdapter = TesaItemsAdapter(list.filterNotNull(), this)
             mBinding.rvTesaKeys.adapter = mTesaItemsAdapter
             mBinding.rvTesaKeys.layoutManager=
                 LinearLayoutManager(applicationContext)

             mBinding.rvTesaKeys.animate()
                 .alpha(1f)
                 .setDuration(500)
                 .setListener(null)

             mTesaItemsAdapter.notifyDataSetChanged()
         }else{
             toggleNoDataPanel(true)
         }
    }

    /**
     * Fills the logged-in user's email and builds the privacy-policy text as an HTML anchor around
     * the localized policy string.
     */
    private fun setUpViews(){

        mBinding.tvTesaLoggedEmail.text =
        TESALockLib.getLoggedUserEmail(applicationContext)
        val mPrivacyLink = "<a href=\"https://www.assaabloy.com/es/es/privacy-center/privacy-policy-mobile-app\">" +
                resources.getString(R.string.TESA_SIDECARD_PRIVACY_POLICY) +
                "</a>"
        val textViewParams = HtmlParser.TextViewParams(
            "Tesa " + resources.getString(R.string.TESA_SIDECARD_PRIVACY_POLICY),
            -1,
            resources.getString(R.string.TESA_SIDECARD_PRIVACY_POLICY),
            mPrivacyLink
        )

        mBinding.tvTesaPolicy.text = HtmlParser.setTextViewHTML(
            textViewParams,
            this, true
        )

        // A TextView only passes taps to the link spans when LinkMovementMethod is set; without it
        // the link is not clickable.
        mBinding.tvTesaPolicy.movementMethod =
            LinkMovementMethod.getInstance()
        mBinding.tvTesaPolicy.setTextColor(Color.BLUE)
    }


    private fun setupToolbar(){
        setSupportActionBar(mBinding.tbTesaKeys)

        val ab = supportActionBar
        if(ab != null){
            ab.setDisplayHomeAsUpEnabled(true)
            ab.setDisplayShowHomeEnabled(true)
            ab.title = resources.getString(R.string.TESA_SIDECARD_TITLE_KEYS)

            // The stock back arrow is tinted white with SRC_ATOP so it matches the white title; a
            // null drawable leaves the default indicator.
            val arrowBack: Drawable? = ResourcesCompat.getDrawable(resources,
                com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)

            arrowBack?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE, BlendModeCompat.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(arrowBack)

            mBinding.tbTesaKeys.setTitleTextColor(Color.WHITE)
        }

        // The toolbar's up button goes through the back-press dispatcher, so it behaves like the
        // system back action.
        mBinding.tbTesaKeys.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                this@TesaKeysListActivity.onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * true hides the list and shows the no-keys text; false does the reverse.
     */
    private fun toggleNoDataPanel(isVisible: Boolean){
        if(isVisible){
            mBinding.rvTesaKeys.visibility = View.GONE
            mBinding.tvTesaNoKeys.visibility = View.VISIBLE
        }else{
            mBinding.rvTesaKeys.visibility = View.VISIBLE
            mBinding.tvTesaNoKeys.visibility = View.GONE
        }
    }

    /**
     * Adds the screen name to the given bundle and logs it as an "openScreen" event; nothing is
     * logged if BaseAnalytics.getInstance returns null.
     */
    override fun logAnalytics(params: Bundle, vararg events: String) {
        params.putString("screen_name", "tesaKeys")
        BaseAnalytics.getInstance(this)?.logEvent("openScreen", params)

    }
}
