/*
 * Runs the settings screen where the user turns fingerprint login on or off, with a switch that
 * starts from the stored enrolled flag in AppCrueCryptedPrefs. Turning the switch on opens a
 * password dialog. A valid password then opens a fingerprint validation dialog and starts
 * FingerPrintEncryptionManager authentication. Only a successful scan encrypts the password and
 * saves the enrolled flag as true. Turning the switch off, or any cancel, error or failed check
 * that unchecks it, saves the flag as false through the same switch listener. Authentication is
 * stopped on pause and on resume.
 */
package net.cyritro.features.settings.activities.fingerprint

import android.graphics.Color
import android.hardware.fingerprint.FingerprintManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil

import net.cyritro.databinding.SettingsFingerprintActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.login.fingerprint.PasswordFingerprintDialog
import net.cyritro.features.login.fingerprint.ValidateFingerprintDialog
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger
import net.cyritro.ucomillas.R
import net.cyritro.utils.fingerprint.encryption.FingerPrintEncryptionManager
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.views.Loader

class EditFingerprintActivity : BaseActivity() {
    private lateinit var mBinding:SettingsFingerprintActivityBinding
    /**
     * Nullable until initFingerprintManager runs, and replaced by a fresh instance each time that
     * method runs again.
     */
    private var mFPManager: FingerPrintEncryptionManager?=null
    private lateinit var passFingerprintDialog: PasswordFingerprintDialog
    /**
     * Assigned only in showValidateFingerprintDialog; the encryption callbacks read it, so they
     * must not fire before that method has run.
     */
    private lateinit var mValidateFingerprintDialog: ValidateFingerprintDialog
    private lateinit var mLoader: Loader

    /**
     * These handlers take the activity as a parameter so they can reach its private binding and
     * dialog methods.
     */
    companion object{
        const val TAG = "EditFingerprintActivity"

        // Toolbar navigation up.
        private fun handleToolbarBack(context: EditFingerprintActivity, view: View){
            context.onBackPressedDispatcher.onBackPressed()
        }

        // Listener del switch de entrada con huella.
        private fun handleFingerprintSwitch(context: EditFingerprintActivity, switch: CompoundButton, isSwitchOn: Boolean){
            // A logout event is launched when there is no user info, but the switch handling below
            // still runs in that case.
            if (context.appUserInfo==null)
                context.launchLogoutEvent()

            if (isSwitchOn){
                // Unchecking here calls this listener again with false, which saves the flag as
                // false and sets the deactivated text; the next line then overwrites that text
                // with the not-enrolled message.
                if (!context.showGetPassDialog()) {
                    context.mBinding.switchFingerprint.isChecked = false
                    context.mBinding.txtSwitchFingerprint.text= context.resources.getString(R.string.FINGERPRINT_NOT_ENROLLED)
                    AppCrueCryptedPrefs.getInstance().saveFingerprintEnrolled(false)
                }
                else {
                    context.mBinding.txtSwitchFingerprint.text= context.resources.getString(R.string.SETTINGS_TOUCH_ITEM_ACTIVATE)
                }
            }
            else {
                // Reached both when the user turns the switch off and whenever other code sets
                // isChecked to false, so every rollback also clears the stored flag.
                AppCrueCryptedPrefs.getInstance().saveFingerprintEnrolled(false)
                context.mBinding.txtSwitchFingerprint.text = context.resources.getString(R.string.SETTINGS_TOUCH_ITEM_DEACTIVATE)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before any later setup step, because they all reach views through
        // mBinding.
        mBinding = DataBindingUtil.setContentView(this,net.cyritro.R.layout.settings_fingerprint_activity)
        setUpViews()
        initFingerprintManager()
        initFingerprintToolbar()
        setupAnalytics()
    }

    /**
     * Inicializa el gestor de verificación de huella.
     */
    private fun initFingerprintManager() {
        mFPManager = FingerPrintEncryptionManager(this)
        setUpSwitch()
    }

    /**
     * Inicializa la toolbar de la interfaz de gestión de la huella.
     */
    private fun initFingerprintToolbar() {
        setSupportActionBar(mBinding.tbToolbar)
        val supportActionBar = supportActionBar
        if (supportActionBar != null){
            supportActionBar.setDisplayHomeAsUpEnabled(true)
            supportActionBar.setDisplayShowHomeEnabled(true)
            val screenTitle = resources.getString(R.string.SETTINGS_FINGERPRINT)
            supportActionBar.title = screenTitle
            title = screenTitle
            // The back arrow is tinted white with SRC_ATOP so it matches the white title text.
            val resIdHomeIndex = com.altevel.core.R.drawable.abc_ic_ab_back_material
            val drawable = ResourcesCompat.getDrawable(resources, resIdHomeIndex, theme)
            drawable?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE,
                BlendModeCompat.SRC_ATOP)
            supportActionBar?.setHomeAsUpIndicator(drawable)
            mBinding.tbToolbar.setTitleTextColor(Color.WHITE)
        }
        // Toolbar navigation clicks go to the same back dispatcher as the home menu item handled
        // in onOptionsItemSelected.
        mBinding.tbToolbar.setNavigationOnClickListener { view -> handleToolbarBack(this, view) }
    }

    /**
     * Configura el switch dentro de la activity de gestión de huella.
     */
    private fun setUpSwitch() {
        val settingsCryptoPrefs = AppCrueCryptedPrefs.getInstance()
        val isEnrolled = settingsCryptoPrefs.getFingerprintEnrolled()
        // The checked state is set before the listener is attached, so restoring the saved state
        // does not start the password flow.
        mBinding.switchFingerprint.isChecked = isEnrolled
        mBinding.txtSwitchFingerprint.text = getString(if (isEnrolled) R.string.SETTINGS_TOUCH_ITEM_ACTIVATE else R.string.SETTINGS_TOUCH_ITEM_DEACTIVATE)
        mBinding.switchFingerprint.setOnCheckedChangeListener { switch, isSwitchOn -> handleFingerprintSwitch(this, switch, isSwitchOn) }

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Despite its name, checkAuthentication only stops any fingerprint listening left running
        // from before.
        checkAuthentication()
    }
    override fun onPause() {
        super.onPause()
        mFPManager?.stopAuthentication()
    }

    /**
     * Detiene la autenticación de huella en curso.
     */
    private fun checkAuthentication(){
        mFPManager?.let {fpManager->
            fpManager.stopAuthentication()
        }
    }


    private fun setUpViews() {
        mLoader = Loader(this)
        passFingerprintDialog = PasswordFingerprintDialog()
    }

    override fun showLoader(show: Boolean) {
        if (show)
            // Hiding the loader is done by cancelling it.
            mLoader.show()
        else
            mLoader.cancel()
    }

    /**
     * Muestra el diálogo para solicitar la contraseña de la cuenta.
     * @return True si se ha mostrado el diálogo.
     */
    private fun showGetPassDialog(): Boolean {
        try {
            mFPManager?.let { fpManager ->
                if (fpManager.checkFingerPrintAvailable(this, AppInfoDataModel.getInstance().appConfig)) {
                    passFingerprintDialog.setListener(object: PasswordFingerprintDialog.PasswordDialogListener{
                        override fun onPasswordCancelled() {
                            // Unchecking the switch re-enters the switch listener, which saves the
                            // enrolled flag as false.
                            mBinding.switchFingerprint.isChecked = false
                            passFingerprintDialog.dismissAllowingStateLoss()
                        }

                        override fun onPasswordResultOk(password: String?) {
                            AppLog.d(TAG, "onPasswordResultOk: Password is valid!")
                            // The validated password is handed on so it can be encrypted once the
                            // fingerprint scan succeeds.
                            showValidateFingerprintDialog(password)
                            passFingerprintDialog.dismissAllowingStateLoss()
                        }

                        override fun onPasswordResultFailed(code: Int?) {
                            AppLog.e(TAG, "onPasswordResultFailed: Code->$code")
                            NavigationManager.showCustomToast(this@EditFingerprintActivity,getString(R.string.FINGERPRINT_PASSWORD_ERROR),Toast.LENGTH_LONG)
                            mBinding.switchFingerprint.isChecked = false
                            passFingerprintDialog.dismissAllowingStateLoss()
                        }

                    })
                    passFingerprintDialog.showAllowingStateLoss(supportFragmentManager, "PwdFingerprintDialog")
                    return true
                }
            }

        }catch (e:Exception){
            AppCrueFirebaseCrashlyticsLogger.getInstance().logException(TAG, e.message)
        }
        return false
    }
    /**
     * Muestra la interfaz diálogo para validar la huella.
     */
    fun showValidateFingerprintDialog(passData:String?) {
        mValidateFingerprintDialog = ValidateFingerprintDialog()
        mValidateFingerprintDialog.setCallbacks(object : ValidateFingerprintDialog.ValidateFingerprintDialogListener{
            override fun onCancel() {
                mFPManager?.stopAuthentication()
                mBinding.switchFingerprint.isChecked = false
                mValidateFingerprintDialog.dismissAllowingStateLoss()
                // Rebuilds the manager and re-runs setUpSwitch. The switch was already unchecked
                // on the line above, so it reloads as unchecked.
                initFingerprintManager()
            }
            override fun onSuccess() {
                mValidateFingerprintDialog.dismissAllowingStateLoss()
            }

            // Errors are handled in the manager's onError callback below, so this dialog callback
            // does nothing.
            override fun onError() {
            }
        })

        mFPManager?.let{ fpManager ->
            fpManager.setAuthenticationForEncResultListener(object :
                FingerPrintEncryptionManager.AuthenticationResultListener {
                override fun onFailed(errorCode: Int, errString: String) {
                    // A failed scan only moves the dialog to its error state; the dialog stays
                    // open and the switch is left as it is.
                    mValidateFingerprintDialog.goError()
                }

                override fun onError(errorCode: Int, vararg errMsg: String) {
                    // The error message is optional, so a toast is shown only when at least one
                    // string was passed.
                    val hasMessage = errMsg.isNotEmpty()
                    if (hasMessage)
                        NavigationManager.showCustomToast(this@EditFingerprintActivity,errMsg[0],Toast.LENGTH_LONG)
                    mBinding.switchFingerprint.isChecked=false
                    mValidateFingerprintDialog.dismissAllowingStateLoss()
                }

                override fun onSucceded(result: FingerprintManager.AuthenticationResult) {
                    // The password is encrypted only after a successful scan, and the enrolled
                    // flag is saved as true in the same step.
                    mFPManager?.encryptMessage(passData)
                    AppCrueCryptedPrefs.getInstance().saveFingerprintEnrolled(true)
                    mValidateFingerprintDialog.goSuccess()
                }
            })
            // When authentication is not possible, no dialog is shown, listening is stopped and
            // the switch is unchecked, which saves the flag as false.
            if (fpManager.checkAuthenticationPossible(applicationContext))
            {
                mValidateFingerprintDialog.showAllowingStateLoss(supportFragmentManager,"ValidateFingerprintAuthenticationFragment")
                fpManager.startAuthenticationForEncoding()
            }
            else {
                NavigationManager.showCustomToast(this,"Fingerprints changed, retry",Toast.LENGTH_LONG)
                fpManager.stopAuthentication()
                mBinding.switchFingerprint.isChecked = false
            }


        }
    }

    fun setupAnalytics() {
        // Logs an openScreen event whose screen_name is editFingerprint.
        logAnalytics(bundleOf("screen_name" to "editFingerprint"),"openScreen")

    }

}
