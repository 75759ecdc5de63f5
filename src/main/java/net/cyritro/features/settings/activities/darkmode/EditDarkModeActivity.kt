/*
 * Lets the user pick automatic or manual dark mode with two switches, keeping both choices in
 * encrypted preferences. On create, it binds the layout, fills the switches from the stored
 * values, sets up the toolbar and logs a screen-open event. Each switch change writes its own
 * preference. Turning one mode on clears the other's preference and unchecks its switch. The
 * shared isAlertShown flag decides whether a change also opens the restart alert.
 */
package net.cyritro.features.settings.activities.darkmode

import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.SettingsDarkmodeActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.ucomillas.R
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

/**
 * Vista correspondiente a la edición de las preferencias del modo oscuro.
 */
class EditDarkModeActivity : BaseActivity() {

    // <editor-fold desc="Membership variables">

    private var isAlertShown = false

    // </editor-fold>

    // <editor-fold desc="Class variables">

    private lateinit var mBinding: SettingsDarkmodeActivityBinding


    // </editor-fold>

    // <editor-fold desc="Inherited methods">

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inicialización con DataBinding.
        mBinding = DataBindingUtil.setContentView<SettingsDarkmodeActivityBinding>(
            this,
            net.cyritro.R.layout.settings_darkmode_activity
        )

        // Setup de la vista.
        setUpViews()
        initPrivacyToolbar()

        setupAnalytics()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Sends the toolbar's home item through the back dispatcher, so it behaves like the
            // system back action and the event counts as handled.
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        // Any other menu item falls through to the base class.
        return super.onOptionsItemSelected(item)
    }

    // </editor-fold>

    // <editor-fold desc="Auxiliar private methods">

    // <editor-fold desc="Toolbar initialisation methods">

    private fun initPrivacyToolbar() {
        setSupportActionBar(mBinding.tbToolbar)
        val actionBar = supportActionBar
        // The toolbar title and back arrow are only set up when an action bar exists; the
        // navigation click listener below is attached either way.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            val title = resources.getString(R.string.SETTINGS_DARKMODE)
            actionBar.title = title
            this.title = title

            // The stock back arrow is tinted white with SRC_ATOP so it matches the white title;
            // the drawable may be null, so the filter is applied through a safe call.
            val arrow =
                ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
            arrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                Color.WHITE,
                BlendModeCompat.SRC_ATOP
            )
            supportActionBar?.setHomeAsUpIndicator(arrow)

            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)
        }
        mBinding.tbToolbar.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    // </editor-fold>

    // <editor-fold desc="View setup methods">

    private fun setUpViews() {
        setUpSwitchs()
    }

    private fun setUpSwitchs() {
        // The stored values are applied before the listeners are attached, so filling the switches
        // at startup writes nothing and opens no alert.
        val autoDarkModeValue = AppCrueCryptedPrefs.getInstance().autoDarkMode
        val manualDarkModeValue = AppCrueCryptedPrefs.getInstance().manualDarkMode

        mBinding.switchAutoDark.isChecked = autoDarkModeValue
        mBinding.switchManualDark.isChecked = manualDarkModeValue

        // Every change shows the loader first; it stays up until the alert is cancelled or the app
        // restarts.
        mBinding.switchAutoDark.setOnCheckedChangeListener { _, isChecked ->
            showLoader(true)
            checkAutoDarkModeAlert(isChecked)
        }
        mBinding.switchManualDark.setOnCheckedChangeListener { _, isChecked ->
            showLoader(true)
            checkManualDarkModeAlert(isChecked)
        }
    }

    // </editor-fold>

    // <editor-fold desc="Push changes methods">

    private fun checkAutoDarkModeAlert(value: Boolean) {
        AppCrueCryptedPrefs.getInstance().autoDarkMode = value

        // Unchecking the manual switch here fires its own listener only if it was checked.
        // Example: manual on, user turns auto on. Auto becomes true, manual becomes false, and the
        // nested manual listener runs checkManualDarkModeAlert(false) and opens the alert. Back
        // here, isAlertShown is already true, so no second alert opens.
        if(value) {
            AppCrueCryptedPrefs.getInstance().manualDarkMode = false
            mBinding.switchManualDark.isChecked = false
        }

        // isAlertShown is reset when the alert is cancelled, so only one alert is open at a time.
        // Toggles made while it is open are saved without asking again.
        if (!isAlertShown) {
            showChangeDARKAlert()
        }

    }

    private fun checkManualDarkModeAlert(value: Boolean) {
        AppCrueCryptedPrefs.getInstance().manualDarkMode = value

        // Mirrors the auto case: turning manual on clears auto and unchecks its switch, which can
        // trigger the auto listener with false.
        if(value) {
            AppCrueCryptedPrefs.getInstance().autoDarkMode = false
            mBinding.switchAutoDark.isChecked = false
        }

        if (!isAlertShown) {
            showChangeDARKAlert()
        }

    }

    // </editor-fold>

    // <editor-fold desc="Alerts methods">

    /**
     * Muestra una ventana emergente de alerta.
     *
     * Al aceptar se reinicia la aplicación; al cancelar se oculta el loader.
     */

    private fun showChangeDARKAlert() {
        showLoader(true)
        // Set before the alert is built, so any toggle made while it is open skips showing another
        // alert.
        isAlertShown = true

        // The alert is built through a chain of safe calls; if any step returns null, the rest of
        // the chain is skipped.
        AlertManager.getInstance(this)
            ?.getCustomAlert(AlertManager.AlertType.INFO, object : AppCrueAlert.AppCrueAlertListener {
                override fun onAccept() {
                    AppCrueApplication.getAppInstance().restartApp()
                }

                override fun onCancel() {
                    isAlertShown = false
                    showLoader(false)
                }

                override fun onCustomButtonClicked() {

                }
            })
            ?.setDescText(getString(R.string.SETTINGS_DARKMODE_ALERT))
            ?.create()
            ?.build()?.showAllowingStateLoss(supportFragmentManager.beginTransaction(), AppCrueAlert.TAG)
    }

    // </editor-fold>

    fun setupAnalytics() {
        // The "screen_name" parameter is sent with the "openScreen" event on each onCreate.
        val analyticsParams = bundleOf(
            "screen_name" to "editDarkModes",
        )
        logAnalytics(
            analyticsParams,
            "openScreen"
        )
    }

    // </editor-fold>

    companion object {
        const val TAG = "EditDarkModeActivity"
    }
}
