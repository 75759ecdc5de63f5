/*
 * Runs the screen where a user picks a reason to stop commercial push messages and confirms it. A
 * radio click stores its label in cancelReason and enables the submit button. Choosing the fourth
 * option opens a text field, and its text replaces the reason when the button is pressed. The
 * button opens a yes/no alert, and accepting sends the disclaimer update through
 * UserInfoDataModel. On success the local opt-in flag and the stored disclaimer are cleared, a
 * success alert restarting the app is shown and the event is logged; error codes lead to logout,
 * restart or an error alert.
 */
package net.cyritro.features.cancelpush.activities

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.ActivityCancelPushBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse
import net.cyritro.libuniversiacore.AppCrueAlert
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.alerts.AlertManager
import net.cyritro.utils.cancelpush.CancelpushTextWatcher
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class CancelPushActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any helper runs; every other method reaches the views through
     * it, so calling one earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding : ActivityCancelPushBinding
    /**
     * Empty until a radio button is checked; overwritten by each radio click and, for the fourth
     * option, by the typed text when the cancel button is pressed.
     */
    private var cancelReason : String = ""

    /**
     * Shows the free-text field only for the fourth option and hides it for every other choice.
     */
    private fun checkShowCustomReason(view : AppCompatRadioButton) {
        // The fourth option lets the user type a custom reason
        if (view.id == R.id.rdCancel4) {
            with(mBinding) {
                edtInputRdCancel4.setText("")
                flTilCancel4.visibility = View.VISIBLE
                // onClickRadioButton has just enabled the button, so for the fourth option the net
                // state is disabled while the cleared field is empty.
                toggleCancelPushButton(false)
            }
        } else {
            mBinding.flTilCancel4.visibility = View.GONE
        }
    }

    /**
     * Installs the toolbar as the action bar with a back arrow that is white in dark mode and
     * black otherwise.
     */
    private fun initCancelPushToolbar() {
        setSupportActionBar(mBinding.tbCancelPush)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            val drawable = ResourcesCompat.getDrawable(resources,
                com.altevel.core.R.drawable.abc_ic_ab_back_material, theme)
            val colorControlNormal : Int = if (Global.isDarkModeEnabled(applicationContext)) {
                Color.WHITE
            } else {
                Color.BLACK
            }
            // SRC_ATOP paints the chosen colour over the drawable's opaque pixels only, keeping
            // the arrow's shape.
            drawable?.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(colorControlNormal, BlendModeCompat.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(drawable)
        }
        // Routed through onBackPressedDispatcher so registered back callbacks handle it the same
        // way as the system back gesture.
        mBinding.tbCancelPush.setNavigationOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }
    }

    /**
     * Sends the reason current at call time; only called from the success path, so failed updates
     * are never logged as cancellations.
     */
    internal fun logCancelAnalytics() {
        val params = Bundle()
        params.putString("reason",cancelReason)

        logAnalytics(params, "commercialPushCancelled")
    }

    /**
     * Pressing the button does not send the update itself; it only fixes the reason and asks for
     * confirmation.
     */
    private fun setCancelPushClick() {
        mBinding.btnCancelPush.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                if (mBinding.rdCancel4.isChecked) {
                    // For the fourth option the typed text replaces the radio label that
                    // onClickRadioButton stored.
                    cancelReason = mBinding.edtInputRdCancel4.text.toString()
                }
                showCancelConfirmAlert()
            }
        })
    }

    /**
     * Both the null check and the safe call guard the same editText; the watcher is attached once
     * because this runs only from onCreate.
     */
    private fun setUpCustomReasonEdt() {
        if(mBinding.tilRdCancel4.editText != null) {
            mBinding.tilRdCancel4.editText
                ?.let {
                    it.addTextChangedListener(CancelpushTextWatcher(mBinding,
                        mBinding.tilRdCancel4))
                }
        }

        // Clearing the text also disables the button, matching the empty-field state set in
        // checkShowCustomReason.
        mBinding.imgClearInputEdtReason.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                with(mBinding) {
                    edtInputRdCancel4.setText("")
                    toggleCancelPushButton(false)
                }
            }
        })
    }

    private fun setupAnalytics() {
        logAnalytics(bundleOf("screen_name" to "cancelCommercialPush"), "openScreen")
    }

    private fun toggleCancelPushButton(enabled : Boolean) {
        mBinding.btnCancelPush.setButtonEnabled(enabled)
    }

    /**
     * Only the first event name is logged and any further names are ignored; with no names nothing
     * is sent.
     */
    override fun logAnalytics(parameters: Bundle, vararg events: String) {
        if (events.isNotEmpty()) {
            BaseAnalytics.getInstance(this)?.logEvent(events[0], parameters)
        }
    }

    @SuppressLint("CommitTransaction")
    fun showCancelConfirmAlert() {
        val alertProperties = AlertManager.getInstance(this)?.getCustomAlert(AlertManager.AlertType.INFO,
            object : AppCrueAlert.AppCrueAlertListener {
                override fun onAccept() {
                    observeCancelSubscription()
                }

                override fun onCancel() {
                    onBackPressedDispatcher.onBackPressed()
                }

                override fun onCustomButtonClicked() {}
            })
        alertProperties?.setDescText(resources.getString(net.cyritro.ucomillas.R.string.NO_PUBLI_ALERT_CONFIRM))
        alertProperties?.setButtonCancelText(resources.getString(net.cyritro.ucomillas.R.string.NO))
        alertProperties?.setButtonOkText(resources.getString(net.cyritro.ucomillas.R.string.YES))
        alertProperties?.create()?.build()?.showAllowingStateLoss(supportFragmentManager.beginTransaction(),
            AppCrueAlert.TAG)
    }

    /**
     * The loader stays visible until the success callback hides it.
     */
    fun observeCancelSubscription() {
        showLoader(true)
        // The trailing arguments pass the last stored token, false and cancelReason as read at
        // this call, so later radio changes do not affect this request.
        UserInfoDataModel
            .getInstance()
            .updateUserDisclaimers(object : UserInfoDataModel.UpdateDisclaimerListener {
                override fun onDisclaimerUpdated(response : LibConnectDisclaimersUpdateResponse) {
                    showLoader(false)
                    // Mirrors the server change locally so the rest of the app sees the user as
                    // opted out without a refetch.
                    UserInfoDataModel.getInstance().userInfo.acceptCommercialMessage = false
                    AppCrueCryptedPrefs.getInstance().removeCommercialPushDisclaimer()
                    showCancelSuccessAlert()
                    // Analytics are logged after the success alert is queued, using the same
                    // cancelReason that was sent.
                    logCancelAnalytics()
                }

                override fun onDisclaimerError(error: Int,
                                               type: LibConnectDisclaimersInfoResponse.DisclaimerType) {
                    checkErrorResponse(error)
                }

                // Maps the code to an outcome: 401 logs out, 204 reports the opt-out as already
                // done, and 409 restarts. Any other value, for example 500, falls through to the
                // no-internet message.
                private fun checkErrorResponse(error : Int?) {
                    if (error == null) return
                    when (error) {
                         401 -> launchLogoutEvent(true)
                        204 -> showCancelErrorAlert(resources.getString(net.cyritro.ucomillas.R.string.NO_PUBLI_ALERT_ALREADY_CANCELED))
                         409 -> {
                            launchRestartEvent()
                        }
                        else -> {
                            showCancelErrorAlert(
                                resources.getString(net.cyritro.ucomillas.R.string.NO_INTERNET_ERROR)
                            )
                        }
                    }
                }
                // Accepting restarts the whole app rather than just closing this screen;
                // dismissing by cancel does nothing.
                private fun showCancelSuccessAlert() {
                    val alertProperties = AlertManager.getInstance(this@CancelPushActivity)?.getCustomAlert(
                        AlertManager.AlertType.INFO, object : AppCrueAlert.AppCrueAlertListener {
                            override fun onAccept() {
                                AppCrueApplication.getAppInstance().restartApp()
                            }
                            override fun onCancel() {}
                            override fun onCustomButtonClicked() {}
                        })
                    alertProperties?.setDescText(resources.getString(net.cyritro.ucomillas.R.string.NO_PUBLI_ALERT_SUCCESS))
                    alertProperties?.setButtonOkText(resources.getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT))
                    alertProperties?.create()?.build()?.showAllowingStateLoss(this@CancelPushActivity.supportFragmentManager.beginTransaction(),
                        AppCrueAlert.TAG)
                }

                // Shows the given message as an error alert; accepting leaves the screen through
                // the back dispatcher.
                private fun showCancelErrorAlert(errorText : String) {
                    val alertProperties = AlertManager.getInstance(this@CancelPushActivity)?.getCustomAlert(
                        AlertManager.AlertType.ERROR, object : AppCrueAlert.AppCrueAlertListener {
                            override fun onAccept() {
                                this@CancelPushActivity.onBackPressedDispatcher.onBackPressed()
                            }
                            override fun onCancel() {}
                            override fun onCustomButtonClicked() {}
                        })
                    alertProperties?.setDescText(errorText)
                    alertProperties?.setButtonOkText(resources.getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT))
                    alertProperties?.create()?.build()?.showAllowingStateLoss(this@CancelPushActivity.supportFragmentManager.beginTransaction(),
                        AppCrueAlert.TAG)
                }
            },
                AppCrueCryptedPrefs.getInstance().lastStoredToken, false, cancelReason)
    }

    fun onClickRadioButton(view: View) {
        // Assumes the clicked view is an AppCompatRadioButton; any other view type throws
        // ClassCastException here.
        val radioButton: AppCompatRadioButton = view as AppCompatRadioButton
        if (radioButton.isChecked) {
            // The radio label becomes the reason sent with the update and logged to analytics; for
            // the fourth option the typed text replaces it when the cancel button is pressed.
            cancelReason = radioButton.text.toString()
            // Any checked option enables submission at first; checkShowCustomReason then disables
            // it again for the fourth option.
            toggleCancelPushButton(true)
        } else {
            toggleCancelPushButton(false)
        }
        // Runs last so that the fourth option's disable overrides the enable above.
        checkShowCustomReason(radioButton)
    }

    //region Life Cycle
    public override fun onCreate(savedInstanceState: Bundle?) {
        // The binding must exist before the helpers below, since each of them dereferences
        // mBinding.
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this,
            R.layout.activity_cancel_push)
        initCancelPushToolbar()
        setUpCustomReasonEdt()
        setCancelPushClick()
        // Logs openScreen on every onCreate, including each time the activity is recreated.
        setupAnalytics()
    }
    //endregion

    companion object {

        const val TAG: String = "NotificationGenActivity"
    }
}
