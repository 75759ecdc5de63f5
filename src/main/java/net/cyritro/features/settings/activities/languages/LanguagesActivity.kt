/*
 * Lets the user pick an app language from the locales in the app configuration and applies it once
 * confirmed. onCreate inflates the binding, then sets up the toolbar, the list and analytics;
 * mBinding is lateinit, so the toolbar and list setup must run after it is assigned. The adapter
 * calls selectLang when a row for a different language is tapped, which shows the loader and a
 * confirmation alert. Accepting stores the locale code and restarts the app shortly after;
 * cancelling hides the loader and rebuilds the list so the highlight goes back to the stored
 * language.
 */
package net.cyritro.features.settings.activities.languages

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MenuItem
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.SettingsLanguagesActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.models.Locale
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.ucomillas.R
import net.cyritro.utils.alerts.AlertManager

class LanguagesActivity : BaseActivity(), ILangsClickListener {
    private lateinit var mBinding: SettingsLanguagesActivityBinding

    private fun initLangsToolbar() {
        setSupportActionBar(mBinding.tbToolbar)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            val title = resources.getString(R.string.SETTINGS_EDIT_LANGUAGE_TITLE)
            actionBar.title = title
            this.title = title
            // The stock back arrow is tinted white with SRC_ATOP so it matches the white title
            // text set below.
            val upArrow = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
            upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(upArrow)
            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)
        }
        // This navigation listener and the home item in onOptionsItemSelected both go to the back
        // dispatcher, so up acts like back.
        mBinding.tbToolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Builds a fresh adapter on every call, so its selected position and stored locale start over;
     * onCancel relies on this to undo a tentative pick.
     */
    internal fun setAdapter() {
        val adapter = LanguagesAdapter(this, this, AppInfoDataModel.getInstance().appConfig.locales)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        mBinding.rvLanguages.adapter = adapter
        mBinding.rvLanguages.layoutManager = layoutManager
        mBinding.rvLanguages.setHasFixedSize(true)
    }

    private fun showChangeLangAlert(locale: Locale?) {
        // Only onCancel turns the loader off, so it stays visible on accept until the restart.
        showLoader(true)
        val alert = AlertManager.getInstance(this)?.getCustomAlert(
            AlertManager.AlertType.LANGUAGES,
            object : AppCrueAlert.AppCrueAlertListener {
                override fun onCustomButtonClicked() {
                }

                override fun onAccept() {
                    LocaleHelper.getInstance(applicationContext).setLocale(locale?.code)
                    // The restart is posted to the main looper 500 ms after the locale code is
                    // stored, not run at once.
                    Handler(Looper.getMainLooper()).postDelayed({
                        AppCrueApplication.appInstance.restartApp()
                    }, 500)
                }

                override fun onCancel() {
                    showLoader(false)
                    this@LanguagesActivity.setAdapter()
                }
            }
        )?.create()?.build()
        alert?.showAllowingStateLoss(supportFragmentManager.beginTransaction(), AppCrueAlert.TAG)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.settings_languages_activity)
        initLangsToolbar()
        setAdapter()
        setupAnalytics()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressedDispatcher.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun selectLang(locale: Locale?) {
        this.showChangeLangAlert(locale)
    }

    /**
     * Logs an openScreen event tagged with this screen's name; onCreate calls it once.
     */
    fun setupAnalytics() {
        val params = HashMap<String, String>()
        params["screen_name"] = "editLanguages"
        this.logAnalytics(params, "openScreen")
    }

    companion object {
        const val TAG = "LanguagesActivity"
    }
}
