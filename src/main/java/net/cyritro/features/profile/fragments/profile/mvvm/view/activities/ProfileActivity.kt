/*
 * The user profile screen. It shows the avatar, full name and role taken from UserInfoDataModel,
 * and has a toolbar with a white back arrow and a settings item that opens SettingsActivity.
 * onCreate binds the layout, logs an "openScreen" event when the intent has extras, then sets up
 * the toolbar and the header. All analytics go through the overridden logAnalytics, which tags
 * each event with the "profile" screen name.
 */
package net.cyritro.features.profile.fragments.profile.mvvm.view.activities

import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import net.cyritro.R
import net.cyritro.databinding.SettingsProfileActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

class ProfileActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setupProfileToolbar and setViews read it. Reading it any earlier
     * throws.
     */
    private lateinit var mBinding: SettingsProfileActivityBinding
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.settings_profile_activity)

        val extras: Bundle? = intent.extras
        if (extras != null){
            // No event names are passed, so "openScreen" is logged. The intent's own extras Bundle
            // gains the screen_name key.
            logAnalytics(extras)
        }
        setupProfileToolbar()
        setViews()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        this.menuInflater.inflate(R.menu.menu_perfil,  menu)
        val settings: MenuItem = menu.findItem(R.id.menu_settings)
        val drawable = settings.icon
        if (drawable != null) {
            val wrapped = DrawableCompat.wrap(drawable)
            // -0x1 is 0xFFFFFFFF as a signed Int: the same opaque white used for the up arrow and
            // the title. The icon is wrapped first so the tint also works on older API levels.
            DrawableCompat.setTint(wrapped, -0x1)
            settings.icon = wrapped
        }
        settings.isVisible = true
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the settings item is consumed here. Every other item is passed to the superclass.
        if (item.itemId == R.id.menu_settings) {
            showSettingsActivity()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun setupProfileToolbar() {
        setSupportActionBar(mBinding.tbProfile)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = resources.getString(net.cyritro.ucomillas.R.string.MY_PROFILE_TITLE)
            title = resources.getString(net.cyritro.ucomillas.R.string.MY_PROFILE_TITLE)
            var upArrow = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
            // SRC_ATOP paints only the arrow's opaque pixels white and keeps its shape. If
            // getDrawable returned null, setHomeAsUpIndicator falls back to the theme's indicator.
            upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(0xFFFFFFFF.toInt(), BlendModeCompat.SRC_ATOP)

            actionBar.setHomeAsUpIndicator(upArrow)
            mBinding.tbProfile.setTitleTextColor(0xFFFFFFFF.toInt())

        }
        // Set after setSupportActionBar so this listener handles the toolbar's navigation click.
        // Routing it through onBackPressedDispatcher lets any registered back callbacks run first.
        mBinding.tbProfile.setNavigationOnClickListener(object : OnSafeClickListener() {
            public override fun onSafeClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    private fun setViews() {
        setHeader()
    }

    private fun setHeader() {
        try {
                // If there is no user info, the header keeps the layout's inflated contents. Any
                // exception is logged and swallowed, so fields set before the failure stay filled.
                val userInfo = UserInfoDataModel.getInstance().userInfo
                if (userInfo != null) {
                    val currentContext = applicationContext
                    val avatarImgUrl: String? = userInfo.avatar
                    BitmapsUtils.GlideLoadImage(currentContext, avatarImgUrl, R.drawable.ic_user,
                            mBinding.imgProfile, null, null,
                            true, true,
                            null, true)
                    // A missing name part becomes an empty string. For example, firstName "A" with
                    // a null lastName gives "A " with a trailing space, and two nulls give a
                    // single space.
                    val profileName: String = String.format("%s %s", userInfo.firstName ?: "",
                            userInfo.lastName ?: "")
                    mBinding.txtProfileName.text = profileName
                    mBinding.txtProfileRol.text = userInfo.roleName
                }
        } catch (ex:Exception) {
            AppLog.e(TAG, "setHeader: " + ex.message)
        }
    }

    private fun showSettingsActivity() {
        // logAnalytics adds screen_name to this bundle and logs only "clickTopBarItem", not
        // "openScreen".
        val data =  bundleOf("access" to "topBarItem")
        data.putString("name", resources.getString(net.cyritro.ucomillas.R.string.SETTINGS_TITLE))
        logAnalytics(data, "clickTopBarItem")
        NavigationManager.navigateToActivity(this,
                net.cyritro.features.settings.activities.SettingsActivity::class.java, null)
    }

    /**
     * Logs the given events, or "openScreen" when none are given, and overwrites screen_name in
     * the caller's bundle.
     */
    override fun logAnalytics(parameters: Bundle, vararg events: String?) {
        parameters.putString("screen_name", "profile")
        // An empty vararg falls back to "openScreen". Passing a single null counts as non-empty,
        // so logAnalytics(bundle, null) logs nothing.
        val names = if (events.isEmpty()) arrayOf<String?>("openScreen") else events
        for (event in names) {
            if (event != null) {
                // If getInstance returns null, the event is dropped without any error.
                BaseAnalytics.getInstance(this)?.logEvent(event, parameters)
            }
        }
    }

    companion object {
        const val TAG = "ProfileActivity"
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }
}
