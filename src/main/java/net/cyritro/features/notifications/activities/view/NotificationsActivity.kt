/*
 * Shows a two-tab notifications screen: inbox at position 0 and benefits at position 1, in a
 * ViewPager fed by TabAdapter. onCreate binds the layout and sets up a white toolbar with a back
 * arrow. It then filters the intent extras into a fragment argument Bundle that the adapter
 * receives. Which tab opens first depends on the payload those arguments carry, and tab labels are
 * restyled with text-appearance spans as the selection changes. logAnalytics sends every parameter
 * set as an "openScreen" event.
 */
package net.cyritro.features.notifications.activities.view

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import net.cyritro.databinding.NotificationsActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.base.CoreActivity
import net.cyritro.features.notifications.analytics.AnalyticsNotifications
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R
import net.cyritro.utils.global.BaseAnalytics

class NotificationsActivity : BaseActivity() {
    private var mToolbar: Toolbar? = null
    /**
     * Assigned in onCreate before setupToolbar and initTabAdapter read it; reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mBinding: NotificationsActivityBinding

    private fun setupToolbar() {
        mToolbar = mBinding.tbToolbar
        setSupportActionBar(mToolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        mToolbar?.setTitleTextColor(Color.WHITE)
        // The back arrow is tinted white with SRC_ATOP so it matches the white title text.
        val upArrow =
            ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
        upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
            Color.WHITE,
            BlendModeCompat.SRC_ATOP
        )
        supportActionBar?.setHomeAsUpIndicator(upArrow)
        val extras = intent.extras
        // The presence of "mDestinytitle" only turns on the title and shows a fixed string in
        // tvToolbarTitle; the extra's own value is applied later by setupArguments through
        // setTitle.
        if (extras != null && extras.containsKey("mDestinytitle")) {
            supportActionBar?.setDisplayShowTitleEnabled(true)
            mBinding.tvToolbarTitle.text = getString(R.string.MY_PROFILE_NOTIFICATIONS)
        } else {
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }

        // A back tap first logs the click event, then goes through the back dispatcher so any
        // registered back callbacks still run.
        mToolbar?.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                logAnalyticsNew(AnalyticsNotifications.paramsClickBack, "event_click")
                this@NotificationsActivity.onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * Copies only the known keys into a new Bundle. "notifications" takes priority over
     * "notificationsCommercial": with both present, only "notifications" is passed on, and tab 0
     * is later selected.
     */
    private fun setupArguments(pActivityParameters: Bundle?): Bundle {
        val fragmentParams = Bundle()
        if (pActivityParameters != null && pActivityParameters.containsKey("mDestinytitle")) {
            val mTitleActivity = pActivityParameters.getString("mDestinytitle")
            fragmentParams.putString("mDestinytitle", mTitleActivity)
            setTitle(mTitleActivity)
        }
        if (pActivityParameters != null && pActivityParameters.containsKey("message_id")) {
            fragmentParams.putString("message_id", pActivityParameters.getString("message_id"))
        }
        if (pActivityParameters != null && pActivityParameters.containsKey("notifications")) {
            fragmentParams.putParcelable("notifications", pActivityParameters.getParcelable("notifications"))
        } else if (pActivityParameters != null && pActivityParameters.containsKey("notificationsCommercial")) {
            fragmentParams.putParcelable(
                "notificationsCommercial",
                pActivityParameters.getParcelable("notificationsCommercial")
            )
        }
        return fragmentParams
    }

    private fun initTabAdapter(arguments: Bundle) {
        mBinding.viewPager.adapter = TabAdapter(this, arguments, mBinding)
        // attach() creates one tab per adapter page and labels each through configureTab.
        TabLayoutMediator(
            mBinding.tabLayout, mBinding.viewPager
        ) { tab: TabLayout.Tab, position: Int -> configureTab(this, tab, position) }.attach()

        // Selected and reselected tabs get the XLarge link style, and unselected tabs get the
        // regular body style. Setting tab.text replaces the label with the styled span.
        mBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundColor(Color.TRANSPARENT)

                val finalsHeadingStr = SpannableString(tab?.text)
                finalsHeadingStr.setSpan(
                    TextAppearanceSpan(baseContext, R.style.AppCrueStyleEnlaceXLarge),
                    0, finalsHeadingStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tab?.text = finalsHeadingStr
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundColor(Color.TRANSPARENT)

                val finalsHeadingStr = SpannableString(tab?.text)
                finalsHeadingStr.setSpan(
                    TextAppearanceSpan(baseContext, R.style.AppCrueStyleBodyRegular),
                    0, finalsHeadingStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tab?.text = finalsHeadingStr
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                tab?.view?.setBackgroundColor(Color.TRANSPARENT)

                val finalsHeadingStr = SpannableString(tab?.text)
                finalsHeadingStr.setSpan(
                    TextAppearanceSpan(baseContext, R.style.AppCrueStyleEnlaceXLarge),
                    0, finalsHeadingStr.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tab?.text = finalsHeadingStr
            }
        })

        // Opens on the benefits tab only when the commercial payload survived setupArguments.
        // Selecting tab 0 when it is already current triggers onTabReselected, which applies the
        // same selected style.
        if (arguments.containsKey("notificationsCommercial")) {
            val tab = mBinding.tabLayout.getTabAt(1)
            tab?.select()
        } else {
            val tab = mBinding.tabLayout.getTabAt(0)
            tab?.select()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this,
            net.cyritro.R.layout.notifications_activity,
        )

        // The toolbar is configured before the arguments are built, so the setTitle call in
        // setupArguments applies to the action bar already in place.
        setupToolbar()
        initTabAdapter(setupArguments(intent.extras))
    }

    private fun configureTab(activity: NotificationsActivity, tab: TabLayout.Tab, position: Int) {
        // Any position other than 0 gets the benefits label.
        tab.text = if (position == 0) activity.getString(R.string.MY_NOTIFICATIONS_INBOX) else activity.getString(R.string.MY_NOTIFICATIONS_BENEFITS)
    }

    fun checkDisclaimers(listener: CoreActivity.DisclaimerCallback) {
        openPromotionsWithDisclaimer(supportFragmentManager, this, listener)
    }

    /**
     * The event names passed in are ignored; every call logs "openScreen" with the given
     * parameters.
     */
    override fun logAnalytics(parameters: Bundle, vararg events: String) {
        BaseAnalytics.getInstance(this)?.logEvent("openScreen", parameters)
    }

    companion object {
        const val BASE_INFO_ITEM = "mBaseInfoItem"
        const val TAG = "NotificationsActivity"
    }
}
