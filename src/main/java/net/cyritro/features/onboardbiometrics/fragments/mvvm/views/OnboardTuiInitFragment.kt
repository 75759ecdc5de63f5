/*
 * Drives the first onboarding screen: it shows server-supplied onboarding info with two fixed
 * university bullets, and it gates the move to the biometrics step behind a promotion/privacy
 * disclaimer overlay. Tapping Next reads a persisted consent flag. If the flag is not set, the
 * overlay opens, and sign-up is enabled by scrolling the terms to the end or ticking the checkbox.
 * Confirming sends the consent to the server, stores it locally and loads the onboarding start
 * data before navigating to the biometrics fragment. Server errors finish the host activity,
 * restart the app or log the user out, depending on the status code.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.OnboardtuiInitFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel
import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiInfoViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiStartViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity
import net.cyritro.features.onboardbiometrics.analytics.AnalyticsOnboard
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.libcompmessaging.AppCrueBus
import net.cyritro.libcompmessaging.AppCrueBusNavigationEvent
import net.cyritro.libuniversiaconnect.LibConnectDisclaimersInfoResponse
import net.cyritro.libuniversiacore.AppCrueFirebaseCrashlyticsLogger
import net.cyritro.libuniversiacore.LocaleHelper
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs
import net.cyritro.utils.texts.HtmlParser
import java.net.HttpURLConnection

class OnboardTuiInitFragment : BaseFragment(), ViewTreeObserver.OnScrollChangedListener {

    internal lateinit var mBinding: OnboardtuiInitFragmentBinding
    internal lateinit var mDisclaimerViewModel: DisclaimersViewModel
    private lateinit var mLoginViewModel: UserDataViewModel
    private lateinit var mViewModelInfo: OnboardTuiInfoViewModel
    private lateinit var mViewModelStart: OnboardTuiStartViewModel
    /**
     * Status code that marks an already existing enrolment in the info error observer; it holds
     * the standard 408 value.
     */
    private val errorTuiAlreadyExist = HttpURLConnection.HTTP_CLIENT_TIMEOUT

    val TAG = "OnboardTuiInitFragment"

    //   EXTENDS FROM BASE FRAGMENT *************************************************
    //
    //   *****************************************************************************
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // DataBinding
        mBinding = DataBindingUtil.inflate(inflater, R.layout.onboardtui_init_fragment, container, false) as OnboardtuiInitFragmentBinding

        // ViewModels
        mViewModelInfo = AppCrueApplication.getAppInstance().appViewModelFactory.onboardTuiInfoViewModel
        // All view models come from the application's factory instead of a ViewModelProvider, so
        // these fields only hold what that factory returns.
        mDisclaimerViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.disclaimersViewModel
        mLoginViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.userDataViewModel
        mViewModelStart = AppCrueApplication.getAppInstance().appViewModelFactory.onboardTuiStartViewModel

        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and observers are wired before the screen_view event is logged.
        setupViews()

        setUpAnalytics()
    }

    /**
     * The Next button runs this branch. If the stored promotion consent is missing, the sign-up
     * screen view is logged and the overlay opens; otherwise the overlay is hidden and the flow
     * goes straight to biometrics.
     */
    private fun checkDisclaimerAccepted() {
        val cryptedPrefs = AppCrueCryptedPrefs.getInstance()
        if (!cryptedPrefs.ventajasDisclaimer){
            setupAnalyticsSignUp()
            toggleDisclaimer(true)
        }else{
            toggleDisclaimer(false)
            loadBiometrics()
        }
    }

    override fun onScrollChanged() {
        // Compares the bottom of the scroll view's last child with the bottom of the visible area.
        // For example, a child bottom of 2000 with a height of 800 and a scrollY of 1200 gives 0,
        // meaning the terms were read to the end. This path only ever enables the button.
        val addNewDataView = mBinding.scrollTerms.getChildAt(mBinding.scrollTerms.childCount - 1)
        val diff = addNewDataView.bottom - (mBinding.scrollTerms.height + mBinding.scrollTerms.scrollY)
        if (diff == 0) {
            mBinding.btnSignup.isEnabled = true
        }
    }

    //   LOGICA FRAGMENT INIT  *************************************************
    //
    //   *****************************************************************************

    private fun addAllUnisContent(): Int{
        // Two fixed bullets are added before the server benefits. The first has its $$ROL$$
        // placeholder replaced with the current user's role.
        val mUnisData = listOf(
                getString(net.cyritro.ucomillas.R.string.ONBOARD_DIGITAL_TEXT_UNIVERSIDAD_FIXED_1).replace("\$\$ROL\$\$", UserInfoDataModel.getInstance().getUserInfo().role),
                getString(net.cyritro.ucomillas.R.string.ONBOARD_DIGITAL_TEXT_UNIVERSIDAD_FIXED_2)
        )
        mUnisData.forEach { universityText ->
            val infoItem = onboardActivity?.layoutInflater?.inflate(R.layout.onboardtui_listitem, null)
            val container = infoItem?.findViewById<LinearLayout>(R.id.lyItemInitOnboarding)
            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f)

            container?.layoutParams = params
            val bulletText = container?.findViewById<TextView>(R.id.tvBulletText)
            bulletText?.text = universityText
            mBinding.lyBenefitsContainer.addView(container)
        }
        // Always 2. The caller adds this to the benefit count so the container's weightSum covers
        // every row.
        return mUnisData.size
    }

    private fun populateBullets() {

        // A null response is ignored. Otherwise the response is stored on the host activity for
        // later steps and the hidden content is made visible.
        mViewModelInfo.getOnboardInfo().observe(viewLifecycleOwner, { onboardInfoResponse ->

            if (onboardInfoResponse == null){
                return@observe
            }

            val infoResult = onboardInfoResponse.resultResponse
            OnboardTuiActivity.onboardInfoData = onboardInfoResponse

            // Mostrar la vista
            mBinding.rlContent.visibility = View.VISIBLE

            // Initial and final texts are rendered as HTML only when non-empty. Closing div tags
            // become newlines and opening div tags are dropped.
            infoResult?.initialText?.let {
                if (infoResult.initialText?.isNotEmpty() == true) {
                    mBinding.tvInitialText.visibility = View.VISIBLE
                    mBinding.tvInitialText.text = HtmlParser.setTextViewHTML(
                            HtmlParser.TextViewParams("ONBOARDING_TUI", -1, "Initial Text", infoResult.initialText),
                            onboardActivity,
                            true, hashMapOf(
                            listOf("</div>") to "\n",
                            listOf("<div>") to "")
                    )
                }
            }

            infoResult?.benefits?.let{
                if (infoResult.benefits?.isNotEmpty() == true) {
                    mBinding.lyBenefitsContainer.visibility = View.VISIBLE
                    // Clearing first keeps a repeated emission from stacking duplicate bullets;
                    // the fixed bullets are then re-added ahead of the benefits.
                    mBinding.lyBenefitsContainer.removeAllViews()

                    val uIsAddedAmount = addAllUnisContent()
                    // For example, 3 benefits plus the 2 fixed bullets gives weightSum 5, so each
                    // row gets one fifth of the height.
                    infoResult.benefits?.let { mBinding.lyBenefitsContainer.weightSum = (it.size + uIsAddedAmount).toFloat() }

                    infoResult.benefits?.forEach { description ->
                        val infoItem = onboardActivity?.layoutInflater?.inflate(R.layout.onboardtui_listitem, null)
                        val container = infoItem?.findViewById<LinearLayout>(R.id.lyItemInitOnboarding)
                        val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0f)

                        container?.layoutParams = params
                        val bulletText = container?.findViewById<TextView>(R.id.tvBulletText)
                        bulletText?.text = description
                        mBinding.lyBenefitsContainer.addView(container)
                    }
                }
            }
            infoResult?.finalText?.let{
                if (infoResult.finalText?.isNotEmpty() == true) {
                    mBinding.tvFinalText.visibility = View.VISIBLE
                    mBinding.tvFinalText.text = HtmlParser.setTextViewHTML(
                            HtmlParser.TextViewParams("ONBOARDING_TUI", -1, "Final Text", infoResult.finalText),
                            onboardActivity,
                            true, hashMapOf(
                            listOf("</div>") to "\n",
                            listOf("<div>") to "")
                    )
                }
            }
        })

        mViewModelInfo.mLoading.observe(viewLifecycleOwner, { state ->
            state?.let {
                onboardActivity?.showLoader(state)
            }
        })

        // Any error message closes the onboarding. A null message falls back to the authentication
        // error string, used only for logging.
        mViewModelInfo.mError.observe(viewLifecycleOwner, { errorMessage ->
            AppLog.e(TAG, errorMessage  ?: getString(net.cyritro.ucomillas.R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION))
            onboardActivity?.finish()
        })

        mViewModelInfo.mErrorCode.observe(viewLifecycleOwner, { errorCode ->
            AppLog.e(TAG, "ErrorCode: $errorCode")
            onboardActivity?.finish()
            // The host activity is finished first and then flagged, so the already-exists state is
            // set only for a 408 code.
            if (errorCode == errorTuiAlreadyExist) {
                onboardActivity?.setTuiAlreadyExist(true)
            }
        })
    }

    private fun setupViews() {
        populateBullets()

        // Content stays hidden until the info observer receives a non-null response.
        mBinding.rlContent.visibility = View.GONE

        mBinding.btnMaybeLater.setOnClickListener(object: OnSafeClickListener(){
            override fun onSafeClick(clickedView: View) {
                super.onSafeClick(clickedView)
                logAnalyticsMaybeLater()
                onboardActivity?.finish()
            }
            private fun logAnalyticsMaybeLater() {
                val tuiInitEventOnlogAnalyticsNewMb = AnalyticsOnboard.getParamsMaybeLaterTuiInit()
                logAnalyticsNew(tuiInitEventOnlogAnalyticsNewMb, "event_click")
            }
        }
        )

        mBinding.btnNext.setOnClickListener(object: OnSafeClickListener(){
            override fun onSafeClick(clickedView: View){
                super.onSafeClick(clickedView)
                logAnalyticsTuInitNext()
                // Analytics are logged before the consent check, so the click is recorded whether
                // or not the overlay opens.
                checkDisclaimerAccepted()
            }
            private fun logAnalyticsTuInitNext(){
                val tuiInitEventLogAnalytics = AnalyticsOnboard.getParamsNextOnboardInit()
                logAnalyticsNew(tuiInitEventLogAnalytics, "event_click")}
        }
        )

        mBinding.ibClose.setOnClickListener(object: OnSafeClickListener(){
            override fun onSafeClick(clickedView: View){
                super.onSafeClick(clickedView)
                logAnalyticsCloseTuiInit()
                onboardActivity?.finish()
            }
            private fun logAnalyticsCloseTuiInit(){
                val tuiInitEventLogAnalyticsClose = AnalyticsOnboard.getParamsCloseTuiInit()
                logAnalyticsNew(tuiInitEventLogAnalyticsClose, "event_click")}
        }
        )

        // Same end-of-scroll test as onScrollChanged, with the difference logged. Once the terms
        // are scrolled to the bottom, sign-up becomes available.
        mBinding.scrollTerms.setOnScrollChangeListener { _, _, _, _, _ ->
            val addNewDataView = mBinding.scrollTerms.getChildAt(mBinding.scrollTerms.getChildCount() - 1)
            val diff = addNewDataView.bottom - (mBinding.scrollTerms.getHeight() + mBinding.scrollTerms.scrollY)
            AppLog.i("","DIFF. $diff")
            if (diff == 0){
                mBinding.btnSignup.setEnabled(true)
            }
        }

        mBinding.btnSignup.setOnClickListener(object: OnSafeClickListener(){
            override fun onSafeClick(clickedView: View?) {
                logAnalyticsSignup()
                // Always sends acceptance; there is no path here that submits a refusal.
                observeUpdateDisclaimer(true)
            }
            private fun logAnalyticsSignup(){
                val tuiInitEventLogAnalyticsSignUp = AnalyticsOnboard.getParamsSignUp()
                logAnalyticsNew(tuiInitEventLogAnalyticsSignUp, "event_click")}
        }
        )

        mBinding.ibCloseTerms.setOnClickListener(object: OnSafeClickListener(){
            override fun onSafeClick(clickedView: View?) {
                // Closing the overlay hides it without changing the stored consent, so the next
                // Next tap shows it again.
                toggleDisclaimer(false)
                logAnalyticsCloseTerms()
            }
            private fun logAnalyticsCloseTerms(){
                val tuiInitEventLogAnalyticsCloseTerms = AnalyticsOnboard.getParamsCloseTerms()
                logAnalyticsNew(tuiInitEventLogAnalyticsCloseTerms, "event_click")}
        }
        )

        // Unlike the scroll check, unticking the box disables sign-up again.
        mBinding.checkAccept.setOnCheckedChangeListener { _, isChecked ->
            mBinding.btnSignup.setEnabled(isChecked)
        }

        setupDisclaimerView()
    }

    private fun setupDisclaimerView() {

        // Uses the disclaimer already loaded if there is one. Otherwise it waits for the first
        // emission and then removes the observers, so the text is set only once. In both cases it
        // takes the promotion-privacy entry for the current language and falls back to "NO DATA"
        // when that entry has no description.
        val disclaimerText = mDisclaimerViewModel.disclaimer.value
        val actualLanguage = LocaleHelper.getInstance(requireContext()).language
        // LinkMovementMethod makes links in the parsed HTML tappable.
        mBinding.tvTermsText.movementMethod = LinkMovementMethod.getInstance()

        if (disclaimerText != null) {
            val mDesc = disclaimerText.getDisclaimer(actualLanguage, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY)
            mBinding.tvTermsText.text = HtmlParser.setTextViewHTML(HtmlParser.TextViewParams(
                    "Disclaimer Onboarding",
                    -1,
                    "Disclaimer",
                    mDesc?.discDescription ?: "NO DATA"), onboardActivity, true)
        } else {
            mDisclaimerViewModel.disclaimer.observe(viewLifecycleOwner) {
                val mDesc = it.getDisclaimer(actualLanguage, LibConnectDisclaimersInfoResponse.DisclaimerType.PROMOTION_PRIVACY)
                mBinding.tvTermsText.text = HtmlParser.setTextViewHTML(HtmlParser.TextViewParams(
                        "Disclaimer Onboarding",
                        -1,
                        "Disclaimer",
                        mDesc?.discDescription ?: "NO DATA"), onboardActivity, true)
                mDisclaimerViewModel.disclaimer.removeObservers(viewLifecycleOwner)
            }
        }
    }

    private fun toggleDisclaimer(mShow: Boolean){
        // The dark mask and the terms panel are always shown or hidden together.
        mBinding.lyMaskDark.visibility = if (mShow) View.VISIBLE else View.GONE
        mBinding.lyTerms.visibility = if (mShow) View.VISIBLE else View.GONE
    }

    private fun setUpAnalytics() {
        val analytics = BaseAnalytics()
        // The current language is set as a user property before the screen view is logged.
        analytics.setUserProperty("language", LocaleHelper.getInstance(context).language)
        val tuiInitScreenView = AnalyticsOnboard.getParamsInitScreenView()
        logAnalyticsNew(tuiInitScreenView, "screen_view")
    }
    private fun setupAnalyticsSignUp() {
        val tuiInitSignUpScreenView = AnalyticsOnboard.getParamsSignUpScreenView()
        logAnalyticsNew(tuiInitSignUpScreenView, "screen_view")
    }

    /**
     * Stores the consent outcome locally. Enabling sets the flag that checkDisclaimerAccepted
     * reads and also sets the commercial push consent; disabling removes the flag.
     */
    private fun sendAnalytics(isEnabled: Boolean) {
        val params = bundleOf("name" to "promotionDisclaimer", "screen_name" to "disclaimer")
        if (isEnabled) {
            params.putString("state", "enabled")
            AppCrueCryptedPrefs.getInstance().setVentajasDisclaimer(true)
            AppCrueCryptedPrefs.getInstance().setCommercialPushDisclaimer()
        } else {
            params.putString("state", "disabled")
            AppCrueCryptedPrefs.getInstance().removeVentajasDisclaimer()
        }
    }


    /**
     * Sends the consent to the server. Each call removes earlier observers before adding new ones,
     * so repeated taps do not stack handlers. The fragment itself, not its view, is the lifecycle
     * owner here.
     */
    private fun observeUpdateDisclaimer(isEnabled: Boolean) {
        val updated = mLoginViewModel.updateDisclaimerPromo(isEnabled)
        updated.removeObservers(this)
        updated.observe(this, {

            // A null result is shown as a no-internet toast. Any other result closes the overlay,
            // stores the consent and starts the biometrics flow.
            if (it == null) {
                NavigationManager.showCustomToast(requireContext(), getString(net.cyritro.ucomillas.R.string.NO_INTERNET_BODY), Toast.LENGTH_LONG)
            }
            else {
                toggleDisclaimer(false)
                sendAnalytics(isEnabled)
                loadBiometrics()
            }
        })

        mLoginViewModel.loading.removeObservers(this)
        mLoginViewModel.loading.observe(this, { state ->
            state?.let {
                onboardActivity?.showLoader(state)
            }
        })

        mLoginViewModel.disclaimerError.removeObservers(this)
        mLoginViewModel.disclaimerError.observe(this, {
            // Every disclaimer error is first recorded with the status code and the possible app
            // reactions as custom keys, before the branch below runs.
            AppCrueFirebaseCrashlyticsLogger.getInstance()
                .addCustomKey("SERVICE_RESPONSE_CODE", it).addCustomKey("APP_BEHAVIOR", "launchLogoutEvent()")
                .addCustomKey("APP_BEHAVIOR2", "show message: ${ getString(net.cyritro.ucomillas.R.string.NO_INTERNET_BODY)}")
                .addCustomKey("APP_BEHAVIOR3", "backPressed()")
                .logException("LogicAnalyticsError", "observeUpdateDisclaimer()->getDisclaimerError()")
            // 409 restarts the app and 401 logs out with the expired-session message; any other
            // code only shows the no-internet toast.
            when (it) {
                HttpURLConnection.HTTP_CONFLICT -> {
                    launchRestartEvent()
                }
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    launchLogoutEvent(true)
                }
                else -> {
                    NavigationManager.showCustomToast(requireContext(), getString(net.cyritro.ucomillas.R.string.NO_INTERNET_BODY), Toast.LENGTH_LONG)
                }
            }
        })
    }


    private fun loadBiometrics() {
        // Each emission is stored on the host activity and triggers navigation, including a null
        // response. Errors are only logged and do not stop the flow.
        mViewModelStart.getOnboardStart().observe(viewLifecycleOwner, { onboardStartResponse ->
            OnboardTuiActivity.onboardStartData = onboardStartResponse

            loadWebViewBiometrics()
        })

        mViewModelStart.mLoading.observe(viewLifecycleOwner, { state ->
            state?.let { onboardActivity?.showLoader(state) }
        })

        mViewModelStart.mError.observe(viewLifecycleOwner, { errorMessage ->
            errorMessage?.let{ AppLog.e(TAG, it)}
        })


    }

    private fun loadWebViewBiometrics() {
        // Replacing this screen is left to the host activity's fragment navigation.
        onboardActivity?.navToFragment(OnboardTuiActivity.FragmentOBName.BIOMETRICS)
    }


    /**
     * Reads only the first argument, so callers must pass at least one value. When it is true, the
     * expired-session message is shown before the logout event is posted.
     */
    fun launchLogoutEvent(vararg showMessage: Boolean) {
        if (showMessage[0]) onboardActivity?.showExpiredSessionMessage()
        onboardActivity?.let{
            AppCrueBus.postEvent(AppCrueBusNavigationEvent("logout"), it)
        }
    }

    /**
     * Posts a restart navigation event on the bus, using the host activity as the context, only
     * while the fragment is attached.
     */
    fun launchRestartEvent() {
        onboardActivity?.let{
            AppCrueBus.postEvent(AppCrueBusNavigationEvent("restart"), it)
        }
    }

    /**
     * Null when the fragment is detached. Attaching this fragment to any other activity type makes
     * the cast throw.
     */
    val onboardActivity: OnboardTuiActivity?
        get() = activity as OnboardTuiActivity?

}
