/*
 * Builds the settings screen and routes each option row to its target screen, a web view, a dialog
 * or the logout flow. onCreate inflates the binding, builds a ProfilePropertyTagsManager from the
 * repository factory, then sets up the rows, the toolbar and an analytics event. Row visibility
 * depends on whether a token is stored and on flags read from the app config held by
 * AppInfoDataModel. One options Bundle is shared by every navigation listener, so keys written by
 * one click are still there when another listener passes it on. onStop cancels any tag sync the
 * manager's repository has started.
 */
package net.cyritro.features.settings.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import net.cyritro.databinding.ScrollableDialogLayoutBinding
import net.cyritro.databinding.SettingsActivityBinding
import net.cyritro.di.factories.RepositoryFactoryEvolution
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment
import net.cyritro.features.profile.fragments.profile.mvvm.repository.ProfileRepository
import net.cyritro.features.settings.activities.darkmode.EditDarkModeActivity
import net.cyritro.features.settings.activities.fingerprint.EditFingerprintActivity
import net.cyritro.features.settings.activities.languages.LanguagesActivity
import net.cyritro.features.settings.activities.privacy.PrivacySettingsActivity
import net.cyritro.features.settings.activities.profile.mvvm.utils.ProfilePropertyTagsManager
import net.cyritro.features.settings.activities.subscribe.activities.mvvm.view.UserSubscriptionsActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.fingerprint.encryption.FingerPrintEncryptionManager
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class SettingsActivity : BaseActivity() {

    companion object {
        const val TAG = "SettingsActivity"
    }

    /**
     * Assigned in onCreate before anything else reads it; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: SettingsActivityBinding
    /**
     * Built in onCreate from the profile repository and the binding; the sync row's click and
     * onStop both go through it.
     */
    private lateinit var mPropsTagMan: ProfilePropertyTagsManager

    /**
     * One fragment instance is reused for every accessibility tap, so its title, content and mode
     * are reset before each display.
     */
    val mDisclaimerView = AlertDisclaimerFragment()

    /**
     * Shows the accessibility row when the config carries a statement with text or a URL, and
     * wires a click that prefers the text over the link.
     */
    private fun setUpProfileAccessibility(aOptionsBundle: Bundle) {
        // With no statement at all the row keeps whatever visibility the layout gives it and gets
        // no listener.
        if (AppInfoDataModel.getInstance().getAppConfig().accessibilityStatement == null) return
        val mTextAccessibility =
            AppInfoDataModel.getInstance().getAppConfig().accessibilityStatement?.textField
        val mLinkAccessibility =
            AppInfoDataModel.getInstance().getAppConfig().accessibilityStatement?.webUrl
        // Either field alone is enough: text only opens the in-app disclaimer, a URL only opens a
        // web view.
        if (!mTextAccessibility.isNullOrEmpty() || !mLinkAccessibility.isNullOrEmpty()) {
            mBinding.rlEditPerfilAccessibility.visibility = View.VISIBLE
            mBinding.rlEditPerfilAccessibility.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(aView: View) {
                    // When both are set, the text wins and the URL is never used.
                    if (!mTextAccessibility.isNullOrEmpty()) {
                        mDisclaimerView.setMode(AlertDisclaimerFragment.DisclaimerMode.INFO)
                        // Calling show on a dialog fragment that is already added throws, so a
                        // second tap while it is open does nothing.
                        if (!mDisclaimerView.isAdded) {
                            showDisclaimerView()
                        }
                    } else if (!mLinkAccessibility.isNullOrEmpty()) {
                        val mItem = BaseItem()
                        mItem.setUrl(mLinkAccessibility)
                        mItem.setDestinyType("webview")
                        mItem.setMethod("GET")
                        // These keys go into the shared bundle, so they stay present for any later
                        // navigation that reuses the same Bundle.
                        aOptionsBundle.putParcelable("mBaseInfoItem", mItem)
                        aOptionsBundle.putString(
                            "urlKey", mLinkAccessibility
                        )
                        aOptionsBundle.putString(
                            "nameKey",
                            resources.getString(R.string.SETTINGS_ACCESSIBILITY)
                        )
                        aOptionsBundle.putBoolean("animationKey", true)
                        NavigationManager.navigateToDestiny(
                            this@SettingsActivity,
                            mItem,
                            aOptionsBundle
                        )
                    }
                }
            })
        }

    }

    /**
     * Tapping the close-session control hides the reveal layout before asking for confirmation;
     * the alert's cancel path then sets it to GONE.
     */
    private fun setUpProfileCloseControlsClicks() {
        mBinding.lyCloseControls.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(aView: View) {
                mBinding.lyRevealSettings.visibility = View.INVISIBLE
                showLogoutAlert()
            }
        })
    }

    /**
     * Opens the dark-mode editor with the animation flag set on the shared bundle.
     */
    private fun setUpProfileDarkModeClicks(aOptionsBundle: Bundle) {
        mBinding.rlEditPerfiLDarkMode.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(aView: View) {
                aOptionsBundle.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    EditDarkModeActivity::class.java, aOptionsBundle
                )
            }
        })
    }

    /**
     * Goes through navigateToDestiny with a destiny type instead of a class, so NavigationManager
     * picks the target from "etEditData".
     */
    private fun setUpProfileEtEditPersonalDataClicks(aOptionsBundle: Bundle) {
        mBinding.rlEtEditPersonalData.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(aView: View) {
                val mItem = BaseItem()
                mItem.setDestinyType("etEditData")
                aOptionsBundle.putBoolean("animationKey", true)
                aOptionsBundle.putParcelable("mBaseInfoItem", mItem)
                NavigationManager.navigateToDestiny(
                    this@SettingsActivity,
                    mItem,
                    aOptionsBundle
                )
            }
        })
    }

    /**
     * Opens the languages screen with the animation flag set on the shared bundle.
     */
    private fun setUpProfileLangsClicks(aOptionsBundle: Bundle) {
        mBinding.rlEditPerfilLangs.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(aView: View) {
                aOptionsBundle.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    LanguagesActivity::class.java, aOptionsBundle
                )
            }
        })
    }

    /**
     * Opens the privacy screen; the row is hidden when no token is stored.
     */
    private fun setUpProfilePrivacyClicks(aOptionsBundle: Bundle) {
        mBinding.rlEditPerfilPrivacy.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(aView: View) {
                aOptionsBundle.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    PrivacySettingsActivity::class.java, aOptionsBundle
                )
            }
        })
    }

    /**
     * Opens the subscriptions screen; the row is hidden when logged out or when the config marks
     * the push service inactive.
     */
    private fun setUpProfileSubsClicks(aOptionsBundle: Bundle) {
        mBinding.rlEditPerfilSubscribe.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(aView: View) {
                aOptionsBundle.putBoolean("animationKey", true)
                NavigationManager.navigateToActivity(
                    this@SettingsActivity,
                    UserSubscriptionsActivity::class.java,
                    aOptionsBundle
                )
            }
        })
    }

    /**
     * Hands the tag refresh to the manager, which shows its own alert using this activity as
     * context.
     */
    private fun setUpProfileSynchroClicks() {
        mBinding.rlSyncProfile.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(aView: View) {
                mPropsTagMan.showUpdatedTagsAlert(this@SettingsActivity)
            }
        })
    }

    /**
     * The counter lives in this method's closure, so it persists across taps but resets when the
     * activity is recreated. For example, taps one to six only increment it; the seventh makes it
     * 7, resets it to 0 and opens the dialog, so taps eight to fourteen open it again.
     */
    private fun setUpProfileVersionsClicks() {
        var counter = 0
        mBinding.txtVersionCode.setOnClickListener {
            counter++
            if (counter == 7) {
                counter = 0
                showVersionsDialog()
            }
        }
    }

    /**
     * Logs one "openScreen" event per onCreate with the screen name "editProfile".
     */
    private fun setupAnalytics() {
        val mBundle = Bundle()
        mBundle.putString("screen_name", "editProfile")
        this.logAnalytics(mBundle, "openScreen")
    }

    /**
     * Fills each text of the versions dialog from fixed strings formatted into "name vX" labels;
     * two of the rows are set to GONE.
     */
    private fun setupDialogData(aDialogBinding: ScrollableDialogLayoutBinding) {
        aDialogBinding.txtCoreVersion.text = String.format("libCoreVersion v%s", "7.21.3")
        aDialogBinding.txtConnectVersion.text = String.format("libConnectVersion v%s", "Login")
        aDialogBinding.txtSeldatroCoreVersion.text = String.format("libSeldatroCore v%s", "1.8.0")
        aDialogBinding.txtSeldatroNetworkVersion.text = String.format("libSeldatroNetwork v%s", "1.9.0")
        aDialogBinding.txtSeldatroCommonVersion.text = String.format("libSeldatroCommonUtils v%s", "1.1.0")
        aDialogBinding.txtSeldatroBaseVersion.text = String.format("libSeldatroBase v%s", "1.22.0")
        aDialogBinding.txtSeldatroTuiVirtualVersion.text = String.format("libSeldatroTuiVirtual v%s", "2.25.2")
        aDialogBinding.txtSeldatroHceVersion.text = String.format("libSeldatroHCE v%s", "1.19.0")
        aDialogBinding.txtSeldatroEnrollmentVersion.text = String.format("libSeldatroEnrollment v%s", "1.24.2")
        aDialogBinding.txtSeldatroSaltoVersion.text = String.format("libSeldatroSalto v%s", "3.3.1")
        aDialogBinding.txtSeldatroAttendanceVersion.text = String.format("libSeldatroAttendance v%s", "1.24.0")
        aDialogBinding.txtSeldatroElatecBLEVersion.text = String.format("libSeldatroElatecBLE v%s", "1.15.1")
        aDialogBinding.txtSeldatroQRActivationVersion.text = String.format("libSeldatroQrActivation v%s", "1.14.1")
        aDialogBinding.txtSeldatroDNIVersion.text = String.format("libSeldatroDNI v%s", 2.3)
        if ("empty".contains("empty")) {
            aDialogBinding.txtUxxiVersion.visibility = View.GONE
        } else {
            aDialogBinding.txtUxxiVersion.text = String.format("libUXXI v%s", "empty")
        }
        if ("empty".contains("empty")) {
            aDialogBinding.txtAvanzaVersion.visibility = View.GONE
        } else {
            aDialogBinding.txtAvanzaVersion.text = String.format("libAvanza v%s", "empty")
        }
        aDialogBinding.txtTesaVersion.text = String.format("libTesa v%s", "4.0.2")
        aDialogBinding.txtSigmaCoreVersion.text =
            String.format("libSigmaCoreVersion v%s", "1.1.0")
        aDialogBinding.txtSigmaSamovVersion.text =
            String.format("libSigmaSamovVersion v%s", "1.1.0")
        aDialogBinding.txtSigmaEncuestasVersion.text =
            String.format("libSigmaSurveyVersion v%s", "1.2.4")
    }

    /**
     * Creates a fingerprint manager just to check availability against the app config; the row
     * stays in its layout visibility unless the check passes. It is only called when a token is
     * stored.
     */
    private fun setupFingerprintConfigView() {
        // Fingerprint control
        val mFingerprintManager = FingerPrintEncryptionManager(this)
        if (mFingerprintManager.checkFingerPrintAvailable(
                this,
                AppInfoDataModel.getInstance().getAppConfig()
            )
        ) {
            mBinding.rlEditPerfilFingerprint.visibility = View.VISIBLE
            mBinding.rlEditPerfilFingerprint.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(aView: View) {
                    // A new Bundle is built here, so this navigation does not carry keys left in
                    // the shared options bundle.
                    val mOptionsBundle = Bundle()
                    mOptionsBundle.putBoolean("animationKey", true)
                    NavigationManager.navigateToActivity(
                        this@SettingsActivity,
                        EditFingerprintActivity::class.java, mOptionsBundle
                    )
                }
            })
        }
    }

    /**
     * Installs the binding's toolbar as the action bar, chooses the title by login state and tints
     * the back arrow white.
     */
    private fun setupToolbar() {
        setSupportActionBar(mBinding.tbToolbar)
        supportActionBar?.let {
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
            // With no stored token the screen is titled as configuration, otherwise as settings;
            // both the action bar title and the activity title are set.
            val mToken = AppCrueCryptedPrefs.getInstance().lastStoredToken
            if (mToken.isNullOrEmpty()) {
                it.title = resources.getString(R.string.SETTINGS_CONFIGURATION)
                title = resources.getString(R.string.SETTINGS_CONFIGURATION)
            } else {
                it.title = resources.getString(R.string.SETTINGS_TITLE)
                title = resources.getString(R.string.SETTINGS_TITLE)
            }
            // The platform back arrow is loaded and recoloured with SRC_ATOP, so every opaque
            // pixel becomes white to match the white title.
            val mNavigationIcon = ResourcesCompat.getDrawable(
                resources,
                com.altevel.core.R.drawable.abc_ic_ab_back_material,
                theme
            )
            mNavigationIcon?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(
                    Color.WHITE,
                    BlendModeCompat.SRC_ATOP
                )
            it.setHomeAsUpIndicator(mNavigationIcon)
            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)
        }
        // Both this listener and onOptionsItemSelected route back navigation through the
        // dispatcher, so registered back callbacks still run.
        mBinding.tbToolbar.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(aView: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * Decides which rows are visible and then attaches their click handlers; each later check can
     * only hide rows, not reveal ones hidden earlier.
     */
    private fun setupViews() {
        if (AppInfoDataModel.getInstance().getAppConfig().showEtEditForm) {
            mBinding.rlEtEditPersonalData.visibility = View.VISIBLE
        }

        // Shows the current locale's language name in square brackets, for example "[English]"
        // when the lookup returns "English".
        mBinding.txtSelectedLang.text = String.format("[%s]",
            AppInfoDataModel.getInstance().getLanguageName(LocaleHelper.getInstance(this).language))

        if (Global.isDarkModeEnabled(this)) {
            mBinding.txtSelectedLang.setTextColor(Color.WHITE)
        } else {
            mBinding.txtSelectedLang.setTextColor(Color.BLACK)
        }

        // Set version code
        mBinding.txtVersionCode.text =
            String.format("v%s-%s", "7.21.3", "(261220241909)")

        // If the user is not logged, delete personal options
        val mToken = AppCrueCryptedPrefs.getInstance().lastStoredToken
        // Without a token, every option tied to a user account is removed, and the fingerprint
        // check is skipped entirely.
        if (mToken.isNullOrEmpty()) {
            mBinding.rlEditPerfilPrivacy.visibility = View.GONE
            mBinding.rlEditPerfilFingerprint.visibility = View.GONE
            mBinding.rlEditPerfilSubscribe.visibility = View.GONE
            mBinding.rlSyncProfile.visibility = View.GONE
            mBinding.rlCloseSession.visibility = View.GONE
        } else {
            setupFingerprintConfigView()
        }

        if (!AppInfoDataModel.getInstance().getAppConfig().thirdPartyServices.isTwinpushActive) {
            mBinding.rlEditPerfilSubscribe.visibility = View.GONE
        }

        // Comparing with true hides the row when the flag is false and also when it is null.
        if (AppInfoDataModel.getInstance().getAppConfig().updateTagsButton != true) {
            mBinding.rlSyncProfile.visibility = View.GONE
        }

        if (!AppInfoDataModel.getInstance().getAppConfig().darkMode) {
            mBinding.rlEditPerfiLDarkMode.visibility = View.GONE
        }
        // Listeners are attached even to rows hidden above; a hidden row just cannot be tapped.
        setupViewsActions()
    }

    /**
     * The same Bundle goes to six handlers, so it accumulates keys across taps until the activity
     * is destroyed.
     */
    private fun setupViewsActions() {
        val mOptionsBundle = Bundle()
        setUpProfileEtEditPersonalDataClicks(mOptionsBundle)
        setUpProfileLangsClicks(mOptionsBundle)
        setUpProfilePrivacyClicks(mOptionsBundle)
        setUpProfileDarkModeClicks(mOptionsBundle)
        setUpProfileAccessibility(mOptionsBundle)
        setUpProfileSubsClicks(mOptionsBundle)
        setUpProfileCloseControlsClicks()
        setUpProfileSynchroClicks()
        setUpProfileVersionsClicks()
    }

    /**
     * Takes its content from the config at display time, not from the text captured when the
     * accessibility row was set up.
     */
    fun showDisclaimerView() {
        mDisclaimerView.setMainTitle(resources.getString(R.string.SETTINGS_ACCESSIBILITY))
        mDisclaimerView.setContent(
            AppInfoDataModel.getInstance().getAppConfig().accessibilityStatement?.textField)
        mDisclaimerView.showAllowingStateLoss(
            supportFragmentManager, "AlertDisclaimerFragment"
        )
    }

    /**
     * A fresh binding and dialog are built each time the seventh tap occurs; the accept button
     * only dismisses.
     */
    private fun showVersionsDialog() {
        val mDialogBinding = ScrollableDialogLayoutBinding.inflate(LayoutInflater.from(this))
        val mBuilder = AlertDialog.Builder(this)
        setupDialogData(mDialogBinding)

        mBuilder.setView(mDialogBinding.root)
            .setPositiveButton(getString(R.string.BTN_ACCEPT)) { aDialog, _ -> aDialog.dismiss() }
            .setTitle("Versiones Libs")

        val mDialog = mBuilder.create()
        mDialog.show()
    }

    /**
     * The binding must exist before the tags manager and setupViews use it; setupViews then runs
     * before setupToolbar, which reads the stored token again for the title.
     */
    override fun onCreate(aSavedInstanceState: Bundle?) {
        super.onCreate(aSavedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.settings_activity)
        val repoFactory = RepositoryFactoryEvolution.getInstance()
        val mUserRepo = repoFactory.getRepository(ProfileRepository::class.java)
        mPropsTagMan = ProfilePropertyTagsManager(mUserRepo, mBinding)
        setupViews()
        setupToolbar()
        setupAnalytics()
    }

    /**
     * Handles the home button; other items go to the superclass.
     */
    override fun onOptionsItemSelected(aItem: MenuItem): Boolean {
        if (aItem.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(aItem)
    }

    /**
     * Cancelling here stops a tag sync from finishing while the screen is no longer visible.
     */
    override fun onStop() {
        super.onStop()
        mPropsTagMan.profileRepository.cancelSyncTagsCall()
    }

    @SuppressLint("CommitTransaction")
    fun showLogoutAlert() {
        val mDialogFragment = AlertManager.getInstance(this)?.getCustomAlert(
            AlertManager.AlertType.LOGOUT,
            object : AppCrueAlert.AppCrueAlertListener {
                override fun onAccept() {
                    showLoader(true)
                    // After showing the loader, the analytics event and the logout event run one
                    // second later on the main thread; the pending runnable is not tied to this
                    // activity's lifecycle.
                    Handler(Looper.getMainLooper()).postDelayed({
                        val mBundle = Bundle()
                        mBundle.putString(
                            "screen_name", "editProfile"
                        )
                        mBundle.putString(
                            "access", "buttonItem"
                        )
                        mBundle.putString("name", "logout")
                        logAnalytics(mBundle, "clickButton")
                        // The false argument is passed straight to the base activity's logout
                        // handler.
                        launchLogoutEvent(false)
                    }, 1000)
                }

                // Cancel fully removes the reveal layout rather than restoring it.
                override fun onCancel() {
                    mBinding.lyRevealSettings.visibility = View.GONE
                }

                override fun onCustomButtonClicked() { /* Nothing */
                }
            }
        )?.create()
            ?.build()
        mDialogFragment?.showAllowingStateLoss(
            supportFragmentManager.beginTransaction(), AppCrueAlert.TAG
        )
    }
}
