/*
 * Shows the user's privacy consents (promotions, commercial push messages and QR) as switches,
 * plus three links that open the legal, privacy or promotions disclaimer text in a dialog
 * fragment. onCreate binds the layout, takes the disclaimers view model from the application,
 * builds the toolbar, chooses which rows are visible from the app config, user info and encrypted
 * preferences, then wires the links. A touch on a switch sends a consent update through
 * UserInfoDataModel; its callback updates the switch, the stored preference flag and the dialog,
 * while an empty access token in the reply resets user info and logs out. Error codes go through
 * one handler that restarts, logs out or shows a toast.
 */
package net.cyritro.features.settings.activities.privacy

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import net.cyritro.AppCrueApplication
import net.cyritro.databinding.SettingsPrivacyActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse.DisclaimerType
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.ucomillas.R
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class PrivacySettingsActivity : BaseActivity() {

    companion object {
        const val TAG = "PrivacySettingsActivity"
        const val DISCLAIMER_ERROR_TAG = "onDisclaimerError: "
        const val ERROR_TAG = "Error: "
    }

    private lateinit var mBinding: SettingsPrivacyActivityBinding
    private lateinit var mDisclaimersViewModel: DisclaimersViewModel
    /**
     * One dialog instance is reused for every link, so each show sets the mode, titles and content
     * again; only the promotions link also calls setType.
     */
    val mDisclaimerView = AlertDisclaimerFragment()

    private val mClickListener: OnSafeClickListener = object : OnSafeClickListener() {
        override fun onSafeClick(v: View) {
            // The dialog is shown only when the view model's disclaimer data is delivered to this
            // observer, which is tied to this activity's lifecycle, not at the moment of the
            // click.
            mDisclaimersViewModel.disclaimer.observe(this@PrivacySettingsActivity) { showDisclaimer(v, it) }
        }

        // Picks the disclaimer type and title from the tapped view's id and asks the response for
        // that type in the current LocaleHelper language. If the id matches no branch, or no text
        // exists for that language, disclaimer stays null and both fields show "NO DATA".
        private fun showDisclaimer(v: View, data: LibConnectDisclaimersInfoResponse) {
            mDisclaimerView.setMode(AlertDisclaimerFragment.DisclaimerMode.INFO)
            var disclaimer: LibConnectDisclaimersInfoResponse.InformationLocale.Value? = null
            val language: String = LocaleHelper.getInstance(this@PrivacySettingsActivity).language
            when (v.id) {
                net.cyritro.R.id.txtViewPolicyLoginLegalInfo -> {
                    disclaimer = data.getDisclaimer(language, DisclaimerType.LOGIN_LEGAL)
                    mDisclaimerView.setMainTitle(resources.getString(R.string.DISCLAIMER_LEGAL_TITLE))
                }
                net.cyritro.R.id.txtViewPolicyLoginPrivacyInfo -> {
                    disclaimer = data.getDisclaimer(language, DisclaimerType.LOGIN_PRIVACY)
                    mDisclaimerView.setMainTitle(resources.getString(R.string.DISCLAIMER_PRIVACY_TITLE))
                }
                net.cyritro.R.id.txtViewPrivacyPromotionsInfo -> {
                    disclaimer = data.getDisclaimer(language, DisclaimerType.PROMOTION_PRIVACY)
                    mDisclaimerView.setMainTitle(resources.getString(R.string.DISCLAIMER_PROMOTIONS_TITLE))
                    mDisclaimerView.setType(DisclaimerType.PROMOTION_PRIVACY)
                }
            }
            mDisclaimerView.setTitleTop(disclaimer?.discTitle ?: "NO DATA")
            mDisclaimerView.setContent(disclaimer?.discDescription ?: "NO DATA")
            // The AllowingStateLoss variant lets the dialog be shown even after the activity has
            // saved its state, where a plain show would throw.
            mDisclaimerView.showAllowingStateLoss(supportFragmentManager, "AlertDisclaimerFragment")
        }
    }


    /**
     * Mirrors the stored commercial-push flag onto its switch and label. The switch is made
     * visible only in the accepted branch; the other branch leaves visibility as it was.
     */
    private fun checkCommercialsDisk() {
        val isAcceptedDisk = AppCrueCryptedPrefs.getInstance().commercialPushDisclaimer
        if (isAcceptedDisk) {
            mBinding.switchCommercial.visibility = View.VISIBLE
            mBinding.switchCommercial.isChecked = true
            mBinding.txtSwitchCommercial.text = getString(R.string.SETTINGS_PUSH_COMMERCIAL_YES)
        } else {
            mBinding.switchCommercial.isChecked = false
            mBinding.txtSwitchCommercial.text = getString(R.string.SETTINGS_PUSH_COMMERCIAL_NO)
        }

    }

    /**
     * The error is logged first in every case, even null. Then 409 starts a restart, 401 a logout,
     * and any other code, for example 500, shows the no-internet toast. A null error only logs.
     */
    private fun checkErrorResponse(error: Int?, type: DisclaimerType) {
        AppLog.e(TAG, DISCLAIMER_ERROR_TAG + type.value + ERROR_TAG + error)
        if (error == null)
            return
        when (error) {
            409 -> launchRestartEvent()
            401 -> launchLogoutEvent(true)
            else -> {
                NavigationManager.showCustomToast(this@PrivacySettingsActivity,
                    resources.getString(R.string.NO_INTERNET_BODY), Toast.LENGTH_LONG)
            }
        }
    }

    /**
     * The whole QR row is hidden unless the user info reports QR privacy. When the stored QR
     * consent is false, only the switch is hidden and the label shows the "no" text, so the switch
     * is only on screen while consent is given.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun checkQrSwitch() {
        val hasQrActive = UserInfoDataModel.getInstance().userInfo.existQRPrivacy()
        if (!hasQrActive) {
            mBinding.rlQr.visibility = View.GONE
        } else {
            mBinding.rlQr.visibility = View.VISIBLE
            if (AppCrueCryptedPrefs.getInstance().qrDisclaimer) {
                mBinding.switchQR.visibility = View.VISIBLE
                mBinding.switchQR.isChecked = true
                mBinding.switchQR.isClickable = true
                mBinding.txtSwitchQr.text = resources.getString(R.string.SETTINGS_QR_YES)
            } else {
                mBinding.switchQR.visibility = View.GONE
                mBinding.txtSwitchQr.text = resources.getString(R.string.SETTINGS_QR_NO)
            }
        }
    }

    /**
     * checkSwitch and uncheckSwitch set the commercial switch and its label together, so the two
     * never disagree.
     */
    private fun checkSwitch() {
        mBinding.switchCommercial.isChecked = true
        mBinding.txtSwitchCommercial.text = getString(R.string.SETTINGS_PUSH_COMMERCIAL_YES)
    }

    /**
     * With promotions consent stored, the promotions switch is shown checked and the commercial
     * row is revealed with its own stored state. Without it, the promotions switch is hidden and
     * the commercial switch is forced off, but the commercial row's visibility is not changed
     * here.
     */
    private fun checkVentajasDisk() {
        val isAcceptedDisk = AppCrueCryptedPrefs.getInstance().ventajasDisclaimer
        if (isAcceptedDisk) {
            mBinding.switchPrivacy.visibility = View.VISIBLE
            mBinding.switchPrivacy.isChecked = true
            mBinding.txtSwitchPrivacy.text = getString(R.string.SETTINGS_PROMOTIONS_DESCRIPTION_YES)
            checkCommercialsDisk()
            mBinding.rlCommercial.visibility = View.VISIBLE
        } else {
            mBinding.switchPrivacy.visibility = View.GONE
            mBinding.txtSwitchPrivacy.text = getString(R.string.SETTINGS_PROMOTIONS_DESCRIPTION_NO)
            uncheckSwitch()
        }
    }

    private fun initPrivacyToolbar() {
        setSupportActionBar(mBinding.tbToolbar)
        getSupportActionBar()?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            val title = resources.getString(R.string.SETTINGS_PRIVACY_SETTINGS)
            actionBar.setTitle(title)
            setTitle(title)
            // The stock back arrow is tinted white with SRC_ATOP so it matches the white title set
            // below.
            val upArrow = ResourcesCompat.getDrawable(resources, com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
            upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP)
            getSupportActionBar()?.setHomeAsUpIndicator(upArrow)
            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)
        }
        // The toolbar's navigation icon goes back through the back dispatcher, the same as the
        // home item in onOptionsItemSelected.
        mBinding.tbToolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initViews() {
        // setUpCommercialSwitch must run before checkVentajasDisk. It may write the accepted
        // commercial flag into the preferences, and checkCommercialsDisk then reads that flag.
        if (AppInfoDataModel.getInstance().appConfig.mustShowPromotions()) {
            mBinding.rlPromoPrivContent.visibility = View.VISIBLE
            setUpPrivacySwitch()
            setUpCommercialSwitch()
            checkVentajasDisk()
        }
        setUpQrSwitch()
        checkQrSwitch()
    }


    /**
     * Shared by the promotions and commercial opt-outs; logs a "disabled" click event for the
     * editPrivacy screen.
     */
    private fun logDisclaimerResponse() {
        logAnalytics(bundleOf(
            "state" to "disabled",
            "screen_name" to "editPrivacy",
        ), "clickButton")
    }

    private fun manageDisclaimerError(error: Int, type: DisclaimerType) {
        // The loader is hidden before the error is routed, so it does not stay up behind a toast
        // or a logout.
        showLoader(false)
        checkErrorResponse(error, type)
    }

    /**
     * Sends the commercial-push choice with the last stored token. On a reply with a token, the
     * in-memory user flag and the encrypted preference are both updated so later setup reads the
     * same value. On a reply without a token, the user sees a toast, user info is reset and a
     * logout is launched.
     */
    private fun observeCommercialPushUpdateDisclaimer(accept: Boolean) {
        showLoader(true)
        UserInfoDataModel.getInstance().updateUserDisclaimers(object : UserInfoDataModel.UpdateDisclaimerListener {
            override fun onDisclaimerError(error: Int, type: DisclaimerType) {
                manageDisclaimerError(error, type)
            }

            override fun onDisclaimerUpdated(response: LibConnectDisclaimersUpdateResponse) {
                showLoader(false)
                if (response.accessToken.isNullOrEmpty()) {
                    NavigationManager.showCustomToast(
                        this@PrivacySettingsActivity, resources.getString(R.string.NO_INTERNET_ERROR),
                        Toast.LENGTH_LONG
                    )
                    UserInfoDataModel.getInstance().resetUserInfo()
                    launchLogoutEvent(true)
                } else {
                    // Keeps userInfo in step with the server, because setUpCommercialSwitch
                    // derives the switch state from this field when the screen is built again.
                    UserInfoDataModel.getInstance().userInfo.acceptCommercialMessage = accept
                    if (accept) {
                        AppCrueCryptedPrefs.getInstance().setCommercialPushDisclaimer()
                        checkSwitch()
                    } else {
                        AppCrueCryptedPrefs.getInstance().removeCommercialPushDisclaimer()
                        uncheckSwitch()
                        logDisclaimerResponse()
                    }
                    setDisclaimerButtonsText()
                    if (mDisclaimerView.isVisible)
                        mDisclaimerView.dismissAllowingStateLoss()
                }
            }
        },
            AppCrueCryptedPrefs.getInstance().lastStoredToken,
            accept,
            null
        )
    }

    /**
     * Always sends false for PROMOTION_PRIVACY, so this call only withdraws the promotions
     * consent. On success the commercial row is hidden along with the promotions switch, and the
     * promotions preference flag is removed.
     */
    private fun observePromoUpdateDisclaimer() {
        showLoader(true)
        UserInfoDataModel.getInstance().updateDisclaimerByUser(object : UserInfoDataModel.UpdateDisclaimerListener {
            override fun onDisclaimerError(error: Int, type: DisclaimerType) {
                manageDisclaimerError(error, type)
            }

            override fun onDisclaimerUpdated(response: LibConnectDisclaimersUpdateResponse) {
                showLoader(false)
                if (response.accessToken.isNullOrEmpty()) {
                    UserInfoDataModel.getInstance().resetUserInfo()
                    launchLogoutEvent()
                    AppLog.w(TAG, "goToLogin: SENDING EVENT LOGOUT!")
                    launchLogoutEvent(true)
                } else {
                    // update UI
                    mBinding.rlCommercial.visibility = View.GONE
                    mBinding.switchPrivacy.visibility = View.GONE
                    mBinding.switchPrivacy.isChecked = false
                    mBinding.txtSwitchPrivacy.text = getString(R.string.SETTINGS_PROMOTIONS_DESCRIPTION_NO)
                    AppCrueCryptedPrefs.getInstance().removeVentajasDisclaimer()
                    logDisclaimerResponse()
                    setDisclaimerButtonsText()
                    if (mDisclaimerView.isVisible)
                        mDisclaimerView.dismissAllowingStateLoss()
                }
            }
        },
            DisclaimerType.PROMOTION_PRIVACY,
            false)
    }

    /**
     * accept is the state the user is asking for, which is the switch state before the tap,
     * negated.
     */
    private fun observeQrUpdateDisclaimer(accept: Boolean) {
        showLoader(true)
        UserInfoDataModel.getInstance().updateDisclaimerByUser(object : UserInfoDataModel.UpdateDisclaimerListener {
            override fun onDisclaimerError(error: Int, type: DisclaimerType) {
                // Restores the switch to its state before the tap. For example, with the switch
                // on, a tap sends accept = false; on an error it is set checked = true again.
                mBinding.switchQR.isChecked = !accept
                manageDisclaimerError(error, type)
            }

            override fun onDisclaimerUpdated(response: LibConnectDisclaimersUpdateResponse) {
                showLoader(false)
                if (response.accessToken.isNullOrEmpty()) {
                    UserInfoDataModel.getInstance().resetUserInfo()
                    launchLogoutEvent()
                    AppLog.w(TAG, "goToLogin: SENDING EVENT LOGOUT!")
                    launchLogoutEvent(true)
                } else {
                    if (accept) {
                        mBinding.switchQR.isChecked = true
                        mBinding.switchQR.visibility = View.VISIBLE
                    } else {
                        mBinding.switchQR.visibility = View.GONE
                        mBinding.switchQR.isChecked = false
                        mBinding.txtSwitchQr.text = resources.getString(R.string.SETTINGS_QR_NO)
                        logAnalytics(bundleOf(
                            "state" to "disabled",
                            "screen_name" to "editPrivacy",
                        ), "clickButton")
                    }
                    // The QR consent preference is written only after the server accepts the
                    // change, so a failed request leaves the stored value untouched.
                    AppCrueCryptedPrefs.getInstance().setQrDisclaimer(accept)
                    // Here the accept button text becomes BTN_ACCEPT, while the other two flows
                    // use ACCEPT_LOGIN_BUTTON_TEXT through setDisclaimerButtonsText.
                    mDisclaimerView.setAcceptTextButton(getString(R.string.BTN_ACCEPT))
                    if (mDisclaimerView.isVisible) {
                        mDisclaimerView.dismissAllowingStateLoss()
                    }
                }
            }
        },
            DisclaimerType.QR_PRIVACY,
            accept)
    }

    private fun setDisclaimerButtonsText() {
        mDisclaimerView.setAcceptTextButton(getString(R.string.ACCEPT_LOGIN_BUTTON_TEXT))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpCommercialSwitch() {
        // Accepted only when userInfo exists, the flag is non-null and the flag is true; a missing
        // value counts as not accepted. The preference is synced only toward "accepted" and never
        // cleared here.
        val isAccepted = (UserInfoDataModel.getInstance().userInfo != null &&
                UserInfoDataModel.getInstance().userInfo.acceptCommercialMessage != null)
            && UserInfoDataModel.getInstance().userInfo.acceptCommercialMessage
        if (isAccepted) {
            AppCrueCryptedPrefs.getInstance().setCommercialPushDisclaimer()
        }
        // With clicks disabled, a tap does not toggle the switch through the click path;
        // checkSwitch and uncheckSwitch set its state once the server replies.
        mBinding.switchCommercial.isClickable = false
        mBinding.switchCommercial.isChecked = isAccepted
        mBinding.switchCommercial.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // The request asks for the opposite of the current state: a checked switch sends
                // accept = false. Returning false passes the event on to the switch's own
                // handling.
                observeCommercialPushUpdateDisclaimer(!mBinding.switchCommercial.isChecked)
            }
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpPrivacySwitch() {
        // Same non-clickable setup as the commercial switch; the checked state changes only in
        // observePromoUpdateDisclaimer's success callback.
        mBinding.switchPrivacy.isClickable = false
        mBinding.switchPrivacy.setOnTouchListener{view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                // only turning the promotions consent off is handled here
                if (mBinding.switchPrivacy.isChecked) {
                    observePromoUpdateDisclaimer()
                }
            }
            false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpQrSwitch() {
        // This switch is not made non-clickable, and checkQrSwitch sets it clickable, so its own
        // toggle runs alongside the request; the error callback reverses it.
        mBinding.switchQR.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                observeQrUpdateDisclaimer(!mBinding.switchQR.isChecked)
            }
            false
        }
    }

    private fun setupActions() {
        // All three links share one listener, which picks the disclaimer from the view id.
        mBinding.txtViewPolicyLoginLegalInfo.setOnClickListener(mClickListener)
        mBinding.txtViewPolicyLoginPrivacyInfo.setOnClickListener(mClickListener)
        mBinding.txtViewPrivacyPromotionsInfo.setOnClickListener(mClickListener)
    }

    private fun setupAnalytics() {
        logAnalytics(bundleOf("screen_name" to "editPrivacy"), "openScreen")
    }

    private fun uncheckSwitch() {
        mBinding.switchCommercial.isChecked = false
        mBinding.txtSwitchCommercial.text = getString(R.string.SETTINGS_PUSH_COMMERCIAL_NO)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before the toolbar and view setup, and the view model must be set
        // before any link click, because the listener reads the lateinit field.
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.settings_privacy_activity)
        mDisclaimersViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.disclaimersViewModel
        initPrivacyToolbar()
        initViews()
        setupActions()
        setupAnalytics()
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's home (up) arrow goes back the same way as the navigation listener; any
        // other item falls through to the base class.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
