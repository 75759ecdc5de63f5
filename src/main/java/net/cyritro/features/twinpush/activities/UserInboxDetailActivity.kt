/*
 * Shows one inbox push notification in full: title, HTML body with tappable links, relative date,
 * an optional image and an optional link row. Everything depends on the notification passed as a
 * serialized extra. getArguments inflates the layout and reads the notification, then sets up the
 * toolbar and each view section from it in turn. Without that extra no layout is inflated and the
 * binding stays uninitialised. Each resume logs a screen-view analytics event for the loaded
 * notification.
 */
package net.cyritro.features.twinpush.activities

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.util.Patterns
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import com.google.firebase.analytics.FirebaseAnalytics
import com.altevel.core.R as CoreR
import com.ralsania.twinpush.sdk.notifications.PushNotification
import java.io.Serializable
import java.util.Date
import java.util.Locale
import net.cyritro.R
import net.cyritro.databinding.NotificationsTwinpushDetailActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.notifications.analytics.AnalyticsNotifications
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.PatternUtils
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.utils.texts.HtmlParser
import org.ocpsoft.prettytime.PrettyTime

class UserInboxDetailActivity : BaseActivity() {
    private lateinit var mBinding: NotificationsTwinpushDetailActivityBinding
    private var mInboxNotif: PushNotification? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getArguments()
    }

    /**
     * On Android 13 and later this reads the extra with the typed API and asserts the result is
     * non-null. Below that it uses the deprecated untyped call plus an unchecked cast.
     */
    @Suppress("DEPRECATION")
    private inline fun <reified T : Serializable?> getSerializable(activity: Activity, name: String, clazz: Class<T>): T {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) activity.intent.getSerializableExtra(name, clazz)!! else activity.intent.getSerializableExtra(name) as T
    }

    private fun getArguments() {
        if (intent != null) {
            val bundle = intent.extras
            if (bundle != null) {
                // The binding is created only in this branch, and it must come before the toolbar
                // and view setup because those read the lateinit binding.
                if (bundle.containsKey(NOTIF_DETAIL_MODE)) {
                    mBinding = DataBindingUtil.setContentView(this, R.layout.notifications_twinpush_detail_activity)
                    mInboxNotif = getSerializable(this, NOTIF_DETAIL_MODE, PushNotification::class.java)
                    setTitle(mInboxNotif!!.title)
                    setUpNotificationToolbar()
                    setupViewsNotification()
                }
            }
        }
    }

    private fun setUpContent() {
        mBinding.tvNotificationTitle.text = mInboxNotif?.title
        mBinding.tvUserNotificationBody.movementMethod = LinkMovementMethod.getInstance()
        // The body goes through HtmlParser with the id and title as context, and the
        // LinkMovementMethod set above makes links in the resulting text respond to taps.
        val params = HtmlParser.TextViewParams("notification", mInboxNotif?.id, mInboxNotif?.title, mInboxNotif?.message)
        mBinding.tvUserNotificationBody.text = HtmlParser.setTextViewHTML(params, this, true)
    }

    private fun setUpDate() {
        val prettyTime = PrettyTime(Date())
        prettyTime.locale = Locale.getDefault()
        val stringDate = prettyTime.format(Date(mInboxNotif?.date?.time!!))
        // Capitalises the first character of the PrettyTime relative date and lowercases the rest,
        // using the default locale.
        mBinding.tvDateFromTo.text = String.format("%s%s", stringDate.substring(0, 1).uppercase(Locale.getDefault()), stringDate.substring(1).lowercase(Locale.getDefault()))
    }

    private fun setUpImage() {
        val customProperties = mInboxNotif?.customProperties
        val urlImage = customProperties?.get("url_image")
        // The image view becomes visible only when url_image has a value, and it is then loaded
        // through BitmapsUtils with not_found_drawable.
        if (!StringUtils.isEmptyOrNull(urlImage)) {
            mBinding.imgNotifUserInbox.visibility = View.VISIBLE
            BitmapsUtils.GlideLoadImage(this, urlImage, R.drawable.not_found_drawable, mBinding.imgNotifUserInbox, null, null, false, false, null)
        }
    }

    private fun setUpMoreInfo() {
        val customProperties = mInboxNotif?.customProperties
        val navigate = customProperties?.get("target_id")
        val redirectionUrl = mInboxNotif?.richURL

        // With neither a target_id property nor a rich URL there is nothing to open, so the row is
        // hidden but keeps its layout space.
        if (StringUtils.isEmptyOrNull(navigate) && StringUtils.isEmptyOrNull(redirectionUrl)) {
            mBinding.rlUserNotificationUrl.visibility = View.INVISIBLE
            return
        }

        // Angle brackets are masked so they don't break the URL pattern check
        val notifUrl = (if (redirectionUrl != null) navigate ?: redirectionUrl else null).toString()
            .replace("<", "xxabrirxx").replace(">", "xxcerrarxx")

        // Only a value that matches the web URL pattern becomes clickable, and the masked brackets
        // are restored before the URL is handed to the custom tab.
        if (PatternUtils.match(Patterns.WEB_URL, notifUrl)) {
            val customTabTo = notifUrl.replace("xxabrirxx", "<").replace("xxcerrarxx", ">")
            mBinding.rlUserNotificationUrl.setOnClickListener { navigateToCustomTab(customTabTo) }
            mBinding.rlUserNotificationUrl.visibility = View.VISIBLE
        }
    }

    private fun setUpNotificationToolbar() {
        setSupportActionBar(mBinding.tbUserInboxDetail)
        if (supportActionBar != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowHomeEnabled(true)
            // The action bar title is blanked, while the activity title below is still set to the
            // notification title.
            supportActionBar?.title = ""
        }

        title = mInboxNotif?.title
        val homeAsUpIndicator = ResourcesCompat.getDrawable(
                resources,
                CoreR.drawable.abc_ic_ab_back_material,
                theme
        )
        // The back arrow is tinted white in dark mode and black otherwise, and SRC_ATOP keeps the
        // tint within the arrow's own pixels.
        homeAsUpIndicator?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                if (Global.isDarkModeEnabled(this)) Color.WHITE else Color.BLACK,
                BlendModeCompat.SRC_ATOP)

        supportActionBar?.setHomeAsUpIndicator(homeAsUpIndicator)
        mBinding.tbUserInboxDetail.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so returning to the screen logs another screen view.
        mInboxNotif?.let { setupScreenViewAnalytics(it) }
    }

    private fun setupScreenViewAnalytics(pushNotification: PushNotification) {
        logAnalyticsNew(
                AnalyticsNotifications.getParamsNotifInboxDetailScreenView(pushNotification),
                FirebaseAnalytics.Event.SCREEN_VIEW
        )
    }

    private fun setupViewsNotification() {
        // Content, date, link row and image are filled in that order, and setUpDate asserts that
        // the date is present.
        if (mInboxNotif != null) {
            setUpContent()
            setUpDate()
            setUpMoreInfo()
            setUpImage()
        }
    }

    companion object {
        const val NOTIF_DETAIL_MODE = "NOTIF_DETAIL_MODE"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
        const val TAG = "UserInboxDetailActivity"

        fun newInstance(): UserInboxDetailActivity {
            return UserInboxDetailActivity()
        }
    }
}
