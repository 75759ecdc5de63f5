/*
 * Routes the user from a loading screen to their lock site cards. It first checks whether the
 * device is logged in to the lock library. If not, it observes the login view model for a
 * verification code, sends that code to the library's email verification along with the user's
 * email and the configured integrator id, and continues only on success. Once logged in, it
 * refreshes cards remotely, reads the local cards, and opens either one card's detail or the keys
 * list, finishing itself in both cases. A login error fills an error panel and sets up the
 * toolbar, retry restarts the login observation, and onStop cancels the repository's pending call.
 */
package net.cyritro.features.tesa.activities.mvvm.view

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.databinding.DataBindingUtil
import com.solravex.tesalocklibrary.SiteCard
import com.solravex.tesalocklibrary.TESALockLib
import net.cyritro.AppCrueApplication
import net.cyritro.databinding.TesaActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.tesa.activities.mvvm.model.TesaLoginViewModel
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.global.datamodels.UserInfoDataModel
import net.cyritro.libuniversiacore.BaseItem
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

class TesaBaseActivity : BaseActivity() {
    private lateinit var mBinding: TesaActivityBinding
    private lateinit var mTesaLoginViewModel: TesaLoginViewModel
    private var mBaseItem: BaseItem? = null

    /**
     * Writes the screen keys into the caller's own bundle, not a copy, and logs a single
     * "openScreen" event with it.
     */
    override fun logAnalytics(parameters: Bundle, vararg events: String) {
        parameters.apply {
            putString("screen_name", "tesa")
            // The id is stored only when present, so a literal "null" string is never written;
            // name is put even when null.
            if (mBaseItem?.id != null) {
                putString("identifier", mBaseItem?.id.toString())
            }
            putString("name", mBaseItem?.name)
            BaseAnalytics.getInstance(this@TesaBaseActivity)?.logEvent("openScreen", this)
        }
    }

    /**
     * Method for override the onCreate method
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setClicks, the error panel or the toolbar touch mBinding.
        mBinding = DataBindingUtil.setContentView(this, net.cyritro.R.layout.tesa_activity)

        // The loader stays visible until the cards are read or a login error arrives.
        showLoader(true)
        mTesaLoginViewModel = AppCrueApplication.getAppInstance().appViewModelFactory.tesaLoginViewModel
        getArguments()
        checkLogin()

        setClicks()
    }

    /**
     * Check if user is logged in Tesa app
     */
    private fun checkLogin() {
        // Both branches reach tesaInfo on success, directly when already logged in or after email
        // verification otherwise.
        if (!TESALockLib.amILoggedIn(applicationContext)) {
            loginTesa()
        } else {
            tesaInfo()
        }
    }

    /**
     * Method to get arguments from other screens
     */
    private fun getArguments() {
        intent.extras?.let {
            if (it.containsKey(BASE_INFO_ITEM)) {
                mBaseItem = it.getParcelable(BASE_INFO_ITEM)
                // This adds to the intent's extras bundle itself, and logAnalytics then adds its
                // keys to the same bundle.
                it.putString("nameKey", mBaseItem?.name)
                logAnalytics(it)
            }
        }
    }

    /**
     * Method to get the available site cards from the Tesa library
     */
    private fun getTesaSiteCards() {
        val siteCards = TESALockLib.getAvailableCards(applicationContext)

        AppLog.d(TAG, "siteCards: $siteCards")
        showLoader(false)

        // Only one site card. Go direct to site card detail
        if (siteCards != null && siteCards.size == 1) {
            openSiteCardDetail(siteCards[0])
        } else {
            openKeysList(siteCards)
        }
    }

    /**
     * Method to login TESA
     */
    private fun loginTesa() {
        // The code is forwarded only when both the response and its verificationCode are non-null;
        // the observer is tied to this activity's lifecycle.
        mTesaLoginViewModel.getTesaVerificationCode().observe(this) { tesaLoginResponse ->
            tesaLoginResponse?.verificationCode?.let { verificationCode ->
                requestEmailVerification(verificationCode)
            }
        }

        // On error the loader is hidden and the toolbar is set up, so the user can see the message
        // and navigate back.
        mTesaLoginViewModel.getTesaLoginError().observe(this) { tesaHashMap ->
            showLoader(false)
            val errorCode = tesaHashMap?.get("errorCode")

            showLoginTesaError(tesaHashMap, errorCode)
            setupToolbar()
        }
    }

    /**
     * Open the keys list
     *
     * @param siteCards List of site cards (log in Tesa app)
     */
    private fun openKeysList(siteCards: ArrayList<SiteCard>?) {
        AppLog.d(TAG, "openSiteCardDetail: ")
        // The cards go in as a Serializable under "mSiteCardsItem", and finish drops this routing
        // screen from the back stack.
        Bundle().apply {
            putSerializable("mSiteCardsItem", siteCards)
            NavigationManager.navigateToActivity(this@TesaBaseActivity, TesaKeysListActivity::class.java, this)
            finish()
        }
    }

    /**
     * Open the site card detail
     *
     * @param siteCard Site card (log in Tesa app)
     */
    private fun openSiteCardDetail(siteCard: SiteCard) {
        AppLog.d(TAG, "openSiteCardDetail: ")
        Bundle().apply {
            putParcelable("mSiteCardItem", siteCard)
            // The card's workingUntil value is passed separately from the card under its own key.
            putSerializable("mSiteCardValidDate", siteCard.workingUntil)
            NavigationManager.navigateToActivity(
                this@TesaBaseActivity,
                TesaSiteCardDetailActivity::class.java,
                this
            )
            finish()
        }
    }

    /**
     * Method to refresh site cards from Tesa API
     */
    private fun refreshRemoteCards() {
        AppLog.d(TAG, "refreshRemoteCards: ")

        // Success and error both read the local cards, so a failed refresh still routes with
        // whatever cards the library already holds.
        TESALockLib.refreshCardsRemotely(applicationContext, object : TESALockLib.onRefreshCardsRemotely {
            override fun onRefresh() {
                AppLog.d(TAG, "refreshRemoteCards success")
                getTesaSiteCards()
            }

            override fun onError(s: String) {
                AppLog.d(TAG, "refreshRemoteCards error")
                getTesaSiteCards()
            }
        })
    }

    /**
     * Method to verify email from Tesa app
     *
     * @param verificationCode Verification code from the Tesa login response
     */
    private fun requestEmailVerification(verificationCode: String) {
        val integratorID = AppInfoDataModel.getInstance().appConfig.thirdPartyServices.tesaService.integratorId
        // The user info must already be loaded, because the !! throws if it is null.
        TESALockLib.requestEmailVerification(
            applicationContext,
            UserInfoDataModel.getInstance().userInfo!!.email,
            verificationCode,
            integratorID
        ) { result ->
            AppLog.d(TAG, "requestEmailVerification: $result")

            // True leads to the remote refresh and routing; false shows a toast, goes back and
            // finishes.
            if (result) {
                AppLog.d(TAG, "tesaLoggedUserEmail: " + TESALockLib.getLoggedUserEmail(applicationContext))

                // Logged in: load the site cards
                tesaInfo()
            } else {
                showError()
                finish()
            }
        }
    }

    /**
     * Method to set click listener events
     */
    private fun setClicks() {
        mBinding.apply {
            // Retry shows the loader again and re-registers the login observers via loginTesa.
            btnTesaRetry.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(v: View) {
                    showLoader(true)
                    loginTesa()
                }
            })
        }
    }

    /**
     * Method to setup toolbar
     */
    private fun setupToolbar() {
        val toolbar = mBinding.tbTesaBase
        setSupportActionBar(toolbar)

        supportActionBar?.let { actionBar ->
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setDisplayShowHomeEnabled(true)

            val upArrow = ResourcesCompat.getDrawable(
                resources,
                com.altevel.core.R.drawable.abc_ic_ab_back_material,
                theme
            )

            // The back arrow is tinted white in dark mode and black otherwise, applied with
            // SRC_ATOP so only its opaque pixels change colour.
            val color = if (Global.isDarkModeEnabled(this)) {
                Color.WHITE
            } else {
                Color.BLACK
            }

            upArrow?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(color, BlendModeCompat.SRC_ATOP)

            supportActionBar?.setHomeAsUpIndicator(upArrow)
        }

        // The navigation arrow goes through the back dispatcher, so it behaves like the system
        // back action.
        toolbar.setNavigationOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                onBackPressedDispatcher.onBackPressed()
            }
        })
    }

    /**
     * Method to show an error and return back if fails Tesa validation
     */
    private fun showError() {
        // The toast uses the application context, so it stays visible after the activity goes
        // back.
        Toast.makeText(applicationContext, net.cyritro.ucomillas.R.string.OTHER_ERROR, Toast.LENGTH_SHORT).show()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Method to show the error reason (get from API)
     *
     * @param tesaHashMap Reason of the error
     * @param errorCode   Error code get from Tesa compatible server
     */
    private fun showLoginTesaError(tesaHashMap: HashMap<String, String?>?, errorCode: String?) {
        mBinding.llTesaError.visibility = View.VISIBLE
        // This builds "code: message", then adds the API error on a new line and its message after
        // a colon. For example, with E1, Bad, 401 and Unauthorized the text becomes "E1: Bad" then
        // "401: Unauthorized". A null map shows "null: null".
        mBinding.tvTesaError.text = "$errorCode: ${tesaHashMap?.get("errorMessage")}"

        val apiError = tesaHashMap?.get("apiError")
        val apiErrorMessage = tesaHashMap?.get("apiErrorMessage")

        // trimIndent removes the template's first and last blank lines, leaving a newline followed
        // by apiError.
        if (!apiError.isNullOrEmpty()) {
            mBinding.tvTesaError.append(
                """
                
                $apiError
                """.trimIndent()
            )
        }

        if (!apiErrorMessage.isNullOrEmpty()) {
            mBinding.tvTesaError.append(": $apiErrorMessage")
        }
    }

    /**
     * Method to call api to get site cards
     */
    private fun tesaInfo() {
        AppLog.d(TAG, "tesaInfo: ")
        // Card loading always starts with a remote refresh, whose callbacks then read and route
        // the cards.
        refreshRemoteCards()
    }

    override fun onStop() {
        super.onStop()
        // Stopping the activity cancels the repository's in-flight call, so its result is not
        // delivered after the screen is left.
        mTesaLoginViewModel.tesaRepository.cancelTesaCall()
    }

    companion object {
        const val TAG = "TesaBaseActivity"

        // Key of the base item in the intent extras
        const val BASE_INFO_ITEM = "mBaseInfoItem"
    }
}
