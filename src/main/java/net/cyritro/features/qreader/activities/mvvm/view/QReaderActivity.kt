/*
 * Runs a QR scanning screen. On creation it reads an optional BaseItem from the intent extras and
 * wires up the toolbar and buttons. It then either shows a QR privacy disclaimer first or starts
 * the ZXing scan straight away. Accepting the disclaimer sends the choice through
 * UserInfoDataModel, and once the reply carries an access token the choice is saved in encrypted
 * prefs and the scan starts. The scan result returns through onActivityResult, which stores the
 * text in qrTextRead and plays a tone and an animation. The send button then posts that text with
 * the widget id through QRCodeRepository.
 */
package net.cyritro.features.qreader.activities.mvvm.view

import android.content.Intent
import android.graphics.Color
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.os.BundleCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.google.zxing.integration.android.IntentIntegrator

import java.net.HttpURLConnection

import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.QreaderLayoutBinding
import net.cyritro.features.disclaimer.fragments.mvvm.view.AlertDisclaimerFragment
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel
import net.cyritro.features.qreader.activities.mvvm.repository.QRCodeRepository
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.global.models.ApiError
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersUpdateResponse
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.libuniversiacore.StringUtils
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.di.factories.RepositoryFactoryEvolution

class QReaderActivity : CaptureCompatActivity() {
    private var mDisclaimerView: AlertDisclaimerFragment? = null
    private lateinit var mDisclaimersViewModel: DisclaimersViewModel
    private lateinit var mRepository: QRCodeRepository
    /**
     * Null until the first successful scan. It is set from the scan contents, cleared to an empty
     * string by resetView, and read by the send button's click handler.
     */
    internal var qrTextRead: String? = null
    private lateinit var mBinding: QreaderLayoutBinding
    /**
     * Filled in onCreate from the "mBaseInfoItem" extra. Its id becomes the widget id sent with
     * the QR code.
     */
    private var mBaseItem: BaseItem? = null
    /**
     * Created on the first successful scan and reused for later scans until onDestroy releases it.
     */
    private var mToneGen: ToneGenerator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initViews and setupButtons run, because both read views
        // from mBinding.
        mBinding = DataBindingUtil.setContentView(this, R.layout.qreader_layout)
        val app = AppCrueApplication.getAppInstance()
        val viewModelFactory = app.appViewModelFactory
        mDisclaimersViewModel = viewModelFactory.disclaimersViewModel
        mRepository = RepositoryFactoryEvolution.getInstance().getRepository(QRCodeRepository::class.java)
        initViews()
        setupAnalytics()
        val extras = intent.extras
        if (extras != null) {
            // Without this key mBaseItem stays null, and setupButtons falls back to widget id -1.
            if (extras.containsKey("mBaseInfoItem")) {
                mBaseItem = BundleCompat.getParcelable(extras, "mBaseInfoItem", BaseItem::class.java)
            }
        }
        // This must run after mBaseItem is read, because setupButtons captures the widget id once
        // at this point; later changes to mBaseItem never reach the send button.
        setupButtons()
        val userInfoDataModel = UserInfoDataModel.getInstance()
        val userInfo = userInfoDataModel.userInfo
        val bQrDisclaimer = AppCrueCryptedPrefs.getInstance().qrDisclaimer
        // The disclaimer flow runs only when no acceptance is stored and user info exists with QR
        // privacy. For example, a first visit where existQRPrivacy() is true observes disclaimers,
        // while null user info or a stored acceptance goes straight to the scanner.
        if (!bQrDisclaimer && (userInfo != null && userInfo.existQRPrivacy())) {
            observeDisclaimers()
        } else {
            launchReader()
        }
    }

    private fun initViews() {
        setSupportActionBar(mBinding.tbQrScanner)
        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true)
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)
            actionBar.title = resources.getString(net.cyritro.ucomillas.R.string.TITLE_QR_READER)
            // customize the home button
            val actionBarHomeButton = getDrawable(com.altevel.core.R.drawable.abc_ic_ab_back_material)
            // The drawable is tinted only when it loads; a null drawable is still passed to
            // setHomeAsUpIndicator below.
            if (actionBarHomeButton != null) {
                actionBarHomeButton.colorFilter =
                    BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTertiary), BlendModeCompat.SRC_ATOP)
            }
            actionBar.setHomeAsUpIndicator(actionBarHomeButton)
        }

        // The title is white in dark mode and black otherwise.
        mBinding.tbQrScanner.setTitleTextColor(
            if (Global.isDarkModeEnabled(this@QReaderActivity)) Color.WHITE else Color.BLACK
        )

    }

    /**
     * Shows a start toast, then opens QRCaptureActivity with the orientation locked. The library
     * beep is off because onActivityResult plays its own tone. The result comes back to
     * onActivityResult.
     */
    private fun launchReader() {
        Toast.makeText(this, getString(net.cyritro.ucomillas.R.string.QR_INIT), Toast.LENGTH_SHORT).show()
        val integrator = IntentIntegrator(this)
        integrator.setOrientationLocked(true)
        integrator.setPrompt("")
        integrator.setBeepEnabled(false)
        integrator.setCaptureActivity(QRCaptureActivity::class.java)
        integrator.initiateScan()
    }

    private fun observeDisclaimers() {
        // Null emissions are ignored. Each non-null emission builds and shows a new disclaimer
        // dialog.
        mDisclaimersViewModel.getDisclaimer()?.observe(this, disclaimerObserver@{ disclaimerData: LibConnectDisclaimersInfoResponse? ->
            if (disclaimerData == null) {
                return@disclaimerObserver
            }
            showQrDisclaimer(disclaimerData)
        })
        // Every error first shows a generic toast. Code 409 then triggers launchRestartEvent, and
        // 401 calls launchLogoutEvent(false). Any other code clears the user info before calling
        // launchLogoutEvent(true).
        mDisclaimersViewModel.getError().observe(this) { errorCode: Int ->
            NavigationManager.showCustomToast(
                this@QReaderActivity,
                getString(net.cyritro.ucomillas.R.string.OTHER_ERROR),
                Toast.LENGTH_LONG
            )
            when (errorCode) {
                HttpURLConnection.HTTP_CONFLICT -> launchRestartEvent()
                HttpURLConnection.HTTP_UNAUTHORIZED -> launchLogoutEvent(false)
                else -> {
                    val userInfoDataModel = UserInfoDataModel.getInstance()
                    userInfoDataModel.resetUserInfo()
                    launchLogoutEvent(true)
                }
            }
        }
    }

    /**
     * Reports the user's choice for the QR_PRIVACY disclaimer. The acceptance is saved and the
     * scanner opens only when the reply has an access token; otherwise nothing further happens. On
     * error the failure is logged to Crashlytics and the screen is backed out of.
     */
    private fun observeUpdateDisclaimerQr(disclaimerAccepted: Boolean) {
        val usersDM = UserInfoDataModel.getInstance()
        usersDM.updateDisclaimerByUser(
            object : UserInfoDataModel.UpdateDisclaimerListener {
                override fun onDisclaimerUpdated(disclaimer: LibConnectDisclaimersUpdateResponse) {
                    if (disclaimer.accessToken != null) { //  Launch QR reader once the update returned an access token
                        AppCrueCryptedPrefs.getInstance().setQrDisclaimer(disclaimerAccepted)
                        launchReader()
                    }
                }

                override fun onDisclaimerError(error: Int, type: LibConnectDisclaimersInfoResponse.DisclaimerType) {
                    AppLog.e("DsiclaimerViewModel", "onDisclaimerError-> " + type.value + ", code: " + error)
                    AppCrueFirebaseCrashlyticsLogger.getInstance()
                        .addCustomKey("SERVICE_RESPONSE_CODE", error)
                        .addCustomKey("SERVICE_RESPONSE_MESSAGE", type.value)
                        .addCustomKey("APP_BEHAVIOR", "onBackPressed()")
                        .logException("LogicAnalyticsError", "observeUpdateDisclaimerQR()->onDisclaimerError()")
                    onBackPressedDispatcher.onBackPressed()
                }
            }, LibConnectDisclaimersInfoResponse.DisclaimerType.QR_PRIVACY, disclaimerAccepted
        )
    }

    /**
     * Hides and rewinds the success animation and empties both qrTextRead and the result label, so
     * the retry button starts the next scan from a blank state.
     */
    private fun resetView() {
        mBinding.qrSucessAnimation.visibility = View.GONE
        mBinding.qrSucessAnimation.progress = 0.0f
        mBinding.qrSucessAnimation.cancelAnimation()
        qrTextRead = ""
        mBinding.tvQResult.text = qrTextRead
    }

    /**
     * Turns the loader on; each of the three repository callbacks turns it off again. A null data
     * value skips the request entirely.
     */
    internal fun sendQRToBackend(data: String?, widgetId: Int) {
        showLoader(true)
        if (data != null) {
            mRepository.sendQRCode(this, data, widgetId, object : QRCodeRepository.QRCodeListener {
                override fun onError(error: String?, httpCode: Int?) {
                    showLoader(false)
                    // Only a 401 response has an effect beyond logging: it posts a "logout"
                    // navigation event on AppCrueBus. Codes 422, 500 and any other value are only
                    // logged.
                    when (httpCode) {
                        422 -> AppLog.e("QReaderActivity", "The request is wrong: $httpCode")
                        500 -> AppLog.e("QReaderActivity", "The server crashed: $httpCode")
                        401 -> {
                            AppLog.e("QReaderActivity", "The request has invalid token, NOT AUTHORIZED: $httpCode")
                            AppCrueBus.postEvent(AppCrueBusNavigationEvent("logout"), this@QReaderActivity)
                        }
                        else -> AppLog.e("QReaderActivity", "The server crashed, code not contemplated: $httpCode")
                    }
                }

                override fun onApiError(apiError: ApiError?) {
                    showLoader(false)
                    val message = apiError?.message
                    // Shows the server's message when it has text, and the generic OTHER_ERROR
                    // string when it is null or empty.
                    NavigationManager.showCustomToast(
                        applicationContext,
                        if (StringUtils.isEmptyOrNull(message)) getString(net.cyritro.ucomillas.R.string.OTHER_ERROR) else message,
                        Toast.LENGTH_LONG
                    )
                }

                override fun onSuccess(message: String?, resultCode: Int?) {
                    showLoader(false)
                    // On success the retry button is hidden and the send button becomes a
                    // disabled, success-coloured label. It shows the server message, or
                    // QR_SENT_MSG when that message is empty.
                    mBinding.btnRetryQR.visibility = View.GONE
                    mBinding.btnSendQR.setBackgroundTintList(AppCompatResources.getColorStateList(applicationContext, R.color.success_color))
                    mBinding.btnSendQR.setText(
                        if (StringUtils.isEmptyOrNull(message)) getString(net.cyritro.ucomillas.R.string.QR_SENT_MSG) else message
                    )
                    // Disabling the button stops the same code from being sent again from this
                    // screen.
                    mBinding.btnSendQR.setButtonEnabled(false)
                }
            })
        }
    }

    private fun setupButtons() {
        mBinding.tbQrScanner.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        mBinding.btnRetryQR.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View?) {
                resetView()
                launchReader()
            }
        })
        // The widget id comes from mBaseItem. For example, an item with id 12 yields 12, while a
        // missing item or a null id yields -1.
        val widgetID = if (mBaseItem != null && mBaseItem!!.id != null) mBaseItem!!.id else -1
        mBinding.btnSendQR.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View?) {
                if (widgetID != null) {
                    sendQRToBackend(qrTextRead, widgetID)
                }
            }
        })
    }

    /**
     * Each call creates a fresh AlertDisclaimerFragment. The QR_PRIVACY description is picked for
     * the current LocaleHelper language.
     */
    private fun showQrDisclaimer(disclaimerData: LibConnectDisclaimersInfoResponse) {
        mDisclaimerView = AlertDisclaimerFragment()
        mDisclaimerView!!.setDisclaimerListener(object : AlertDisclaimerFragment.DisclaimerOnClickListener {
            override fun onAcceptDisclaimer() {
                mDisclaimerView?.dismiss()
                observeUpdateDisclaimerQr(true)
            }

            // Cancelling backs out of the screen and dismisses the dialog without recording any
            // choice.
            override fun onCancelDisclaimer() {
                onBackPressedDispatcher.onBackPressed()
                mDisclaimerView?.dismissAllowingStateLoss()
            }
        })
        val localeHelper = LocaleHelper.getInstance(this@QReaderActivity)
        val locale = localeHelper.language
        val disclaimer = disclaimerData.getDisclaimer(locale, LibConnectDisclaimersInfoResponse.DisclaimerType.QR_PRIVACY)
        mDisclaimerView!!.setMainTitle(resources.getString(net.cyritro.ucomillas.R.string.DISCLAIMER_QR_TITLE))
        // "NO DATA" is shown when no disclaimer matches the current locale.
        mDisclaimerView!!.setContent(disclaimer?.discDescription ?: "NO DATA")
        mDisclaimerView!!.setAcceptTextButton(resources.getString(net.cyritro.ucomillas.R.string.BTN_ACCEPT))
        // showAllowingStateLoss lets the dialog appear even when the observer fires after state
        // has been saved.
        mDisclaimerView!!.showAllowingStateLoss(supportFragmentManager, "AlertDisclaimerFragment")
    }

    /**
     * Shows the layout and the success animation, rewinding the animation to 0 so it replays from
     * the start on every scan.
     */
    fun qrScannedCorrectly() {
        mBinding.rlGlobalLayout.visibility = View.VISIBLE
        mBinding.qrSucessAnimation.visibility = View.VISIBLE
        mBinding.qrSucessAnimation.progress = 0.0f
        mBinding.qrSucessAnimation.playAnimation()
    }

    /**
     * Logs a single "openScreen" event with screen_name "qrReader".
     */
    private fun setupAnalytics() {
        val params = Bundle()
        params.putString("screen_name", "qrReader")
        logAnalytics(params, "openScreen")
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_close, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The close item behaves like the toolbar's back arrow.
        if (item.itemId == R.id.btnClose) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dismisses any open disclaimer dialog while allowing state loss, since state is already
        // saved by the time onDestroy runs.
        if (mDisclaimerView != null) mDisclaimerView!!.dismissAllowingStateLoss()
        mToneGen?.release()
        mToneGen = null
    }

    override fun onStop() {
        super.onStop()
        // Both the disclaimer request and the QR send request are cancelled whenever the screen
        // stops, not only when it is destroyed.
        mDisclaimersViewModel.getDisclaimersRepository().cancelDisclaimersCall()
        mRepository.cancelQRCodeCall()
    }

    /**
     * Only the first vararg is used, as the event name; any further arguments are ignored. An
     * empty argument list logs nothing.
     */
    override fun logAnalytics(bundle: Bundle, vararg args: String) {
        if (args.isNotEmpty()) {
            val fa = BaseAnalytics.getInstance(this@QReaderActivity)
            fa?.logEvent(args[0], bundle)
        }
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        // Only results for CUSTOMIZED_REQUEST_CODE or the library's own request code are handled
        // here; every other request goes to super.
        if (requestCode != CUSTOMIZED_REQUEST_CODE && requestCode != IntentIntegrator.REQUEST_CODE) {
            super.onActivityResult(requestCode, resultCode, intent)
            return
        }
        // result code returned when the capture screen asks to close this activity
        if (resultCode == 9999) {
            finish()
            return
        }
        // Null contents mean no code was read. This covers a plain cancel, with no original
        // intent, and a cancel flagged with MISSING_CAMERA_PERMISSION, which also shows a
        // permissions toast.
        val scanResult = IntentIntegrator.parseActivityResult(resultCode, intent)
        if (scanResult.contents == null) {
            val originalIntent = scanResult.originalIntent
            if (originalIntent == null) {
                AppLog.d(TAG, "Cancelled scan")
            } else if (originalIntent.hasExtra("MISSING_CAMERA_PERMISSION")) {
                AppLog.d(TAG, "Cancelled scan due to missing camera permission")
                Toast.makeText(this, getString(net.cyritro.ucomillas.R.string.QR_PERMISSIONS_ERR), Toast.LENGTH_LONG).show()
            }
        } else {
            // Reuses the stored generator, or creates one at volume 100 on the music stream and
            // keeps it in mToneGen.
            val toneGen = mToneGen ?: ToneGenerator(AudioManager.STREAM_MUSIC, 100).also { mToneGen = it }
            toneGen.startTone(44, 150)
            AppLog.d(TAG, "Scanned")
            mBinding.tvQResult.text = getString(net.cyritro.ucomillas.R.string.QR_SCANNED_RESUME)
            // The text is only stored here; nothing is sent until the user taps the send button.
            qrTextRead = scanResult.contents
            qrScannedCorrectly()
        }
    }

    /**
     * The scan result is kept in the toast field and shown the next time the fragment's view is
     * created. displayToast then clears it so it appears only once.
     */
    class ScanFragment : Fragment() {
        private var toast: String? = null
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = inflater.inflate(R.layout.fragment_scan, container, false)
            val scanFromWithinFragment: View = view.findViewById(R.id.scan_from_fragment)
            scanFromWithinFragment.setOnClickListener { scanFromFragment() }
            return view
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            displayToast()
        }

        fun scanFromFragment() {
            IntentIntegrator.forSupportFragment(this).initiateScan()
        }

        private fun displayToast() {
            if (activity != null && toast != null) {
                Toast.makeText(activity, toast, Toast.LENGTH_LONG).show()
                toast = null
            }
        }

        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // A null result means the request was not a scan. Otherwise the stored message records
            // either a cancel or the scanned contents.
            val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
            if (result != null) {
                toast = if (result.contents == null) "Cancelled from fragment" else "Scanned from fragment: " + result.contents
            }
        }
    }

    /**
     * TAG labels this activity's debug logs. CUSTOMIZED_REQUEST_CODE is accepted in
     * onActivityResult alongside IntentIntegrator.REQUEST_CODE.
     */
    companion object {
        const val TAG = "QReaderActivity"
        const val CUSTOMIZED_REQUEST_CODE = 0x0000ffff
    }
}
