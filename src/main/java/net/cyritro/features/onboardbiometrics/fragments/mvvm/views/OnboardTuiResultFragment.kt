/*
 * Shows the outcome of the onboarding flow and sends the user on from it. When the view is created
 * it calls the finish endpoint with the access token kept on OnboardTuiActivity and stores the
 * response back there in onboardFinishData. The views, click handlers and promotion lookup all
 * read that shared static field later. A response with a status shows the activity's biometric
 * exception alert. Otherwise the promotion and card image are filled in, and the buttons lead
 * either to the promotion detail screen or to home.
 */
package net.cyritro.features.onboardbiometrics.fragments.mvvm.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import net.cyritro.AppCrueApplication
import net.cyritro.R
import net.cyritro.databinding.OnboardtuiResultFragmentBinding
import net.cyritro.features.base.BaseFragment
import net.cyritro.features.home.activities.mvvm.view.HomeActivity
import net.cyritro.features.onboardbiometrics.activities.mvvm.viewmodels.OnboardTuiFinishViewModel
import net.cyritro.features.onboardbiometrics.activities.mvvm.views.OnboardTuiActivity
import net.cyritro.features.onboardbiometrics.analytics.AnalyticsOnboard
import net.cyritro.features.promotions.activities.mvvm.repository.PromotionsDetailRepository
import net.cyritro.features.promotions.activities.mvvm.view.PromotionDetailActivity
import net.cyritro.global.models.Promotion
import net.cyritro.libuniversiacore.BitmapsUtils
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.network.requests.OnboardFinishRequest
import net.cyritro.network.responses.OnboardFinishResponse
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager

class OnboardTuiResultFragment : BaseFragment() {

    /**
     * Replaced with a new repository on each call to showPromotion; it is only used there.
     */
    private var mPromoRepoDetail: PromotionsDetailRepository? = null

    private lateinit var mBinding: OnboardtuiResultFragmentBinding

    private lateinit var mViewModelFinish: OnboardTuiFinishViewModel

    /**
     * Returns null while the fragment is detached; a host that is not an OnboardTuiActivity makes
     * the cast throw.
     */
    fun getOnboardActivity(): OnboardTuiActivity? {
        return activity as OnboardTuiActivity?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.onboardtui_result_fragment,
            container,
            false
        )
        // The view model comes from the application-wide factory rather than being scoped to this
        // fragment.
        mViewModelFinish =
            AppCrueApplication.appInstance.appViewModelFactory.onboardTuiFinishViewModel


        // Runs on every onCreateView, so a recreated view logs another screen_view.
        setUpAnalytics()

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Placed here because the observers need viewLifecycleOwner; each new view also sends the
        // finish request again.
        observeFinish()
    }

    private fun goToHome() {
        NavigationManager.navigateToActivity(
            getOnboardActivity(),
            HomeActivity::class.java,
            null,
            null,
            true
        )
    }

    private fun logAnalyticsTuiWantIt(promotion: Promotion?) {
        logAnalyticsNew(AnalyticsOnboard.getParamsTuiWantIt(promotion), "event_click")

    }

    private fun observeFinish() {
        // If onboardPhotoData is null, the request is still built, with a null token.
        val request = OnboardFinishRequest(OnboardTuiActivity.onboardPhotoData?.accessToken)
        mViewModelFinish.getOnboardFinish(request)
            .observe(
                viewLifecycleOwner
            ) { finishResponse: OnboardFinishResponse? ->
                if (finishResponse != null) {
                    // Kept on the activity's static field so that setupViews, setupTuiImage and
                    // openPromotion can read it after this callback.
                    OnboardTuiActivity.onboardFinishData = finishResponse
                    if (OnboardTuiActivity.onboardFinishData?.result != null) {
                        // A non-null status is treated as a biometric exception: setupViews is
                        // skipped, so the buttons get no listeners. A response whose result is
                        // null leaves the screen unchanged.
                        if (OnboardTuiActivity.onboardFinishData?.result?.mStatus != null) {
                            AppLog.d(
                                "OnboardTuiResultFragment",
                                "Biometric EXCEPTION -> " + OnboardTuiActivity.onboardFinishData?.result?.mStatus
                            )
                            if (getOnboardActivity() != null) {
                                getOnboardActivity()!!.showBiometricExceptionAlert(
                                    OnboardTuiActivity.onboardFinishData?.result?.mStatus,
                                    OnboardTuiActivity.BiometricExceptionOBEndpoints.FINISH
                                )
                            }
                        } else {
                            setupViews()
                        }
                    }
                } else {
                    // A null response is shown as an authentication error instead of being
                    // ignored.
                    Toast.makeText(
                        getOnboardActivity(),
                        getString(net.cyritro.ucomillas.R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION),
                        Toast.LENGTH_LONG
                    ).show()
                }
            }

        // Null values are skipped; otherwise the activity's loader follows the view model's
        // loading state.
        mViewModelFinish.mLoading.observe(
            viewLifecycleOwner
        ) { loading: Boolean? -> if (loading != null) getOnboardActivity()?.showLoader(loading) }

        mViewModelFinish.mError.observe(
            viewLifecycleOwner
        ) { error: String? ->
            if (error != null) {
                Toast.makeText(
                    getOnboardActivity(),
                    getString(net.cyritro.ucomillas.R.string.ONBOARD_DIGITAL_TEXT_ERROR_AUTHENTICATION),
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * The loader stays visible until the promotion lookup fails or the activity is finished after
     * navigating.
     */
    private fun openPromotion() {
        if (getOnboardActivity() != null) {
            getOnboardActivity()!!.showLoader(true)
        }
        if (OnboardTuiActivity.onboardFinishData != null) {
            showPromotion(OnboardTuiActivity.onboardFinishData!!)
        }
    }

    private fun setUpAnalytics() {
        logAnalyticsNew(AnalyticsOnboard.getParamsResultScreenView(), "screen_view")
    }

    private fun setupTuiImage() {
        // Only a non-empty front image is decoded; if it is null or empty, the image view keeps
        // its layout defaults.
        val imageFrontString = OnboardTuiActivity.onboardFinishData?.result?.mTui?.mFront
        if (!imageFrontString.isNullOrEmpty()) {
            val bitmap = net.cyritro.utils.image.ImageUtils.decodeImageFromBase64(imageFrontString)
            if (bitmap != null) {
                mBinding.ivTuiCard.setImageBitmap(bitmap)
                // A decoded card image is turned 90 degrees; if it cannot be decoded, the view is
                // hidden instead.
                mBinding.ivTuiCard.rotation = 90F
            } else {
                mBinding.ivTuiCard.visibility = View.GONE
            }
        }
    }

    private fun setupViews() {
        mBinding.btnWantIt.setOnCustomClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(clickedView: View) {
                endOnBoarding()
            }

            private fun endOnBoarding() {

                // A promotion leads to fetching its details, and no promotion leads home; this
                // matches the label set further down.
                if (OnboardTuiActivity.onboardFinishData?.result?.mPromotion != null) {
                    openPromotion()
                } else {
                    goToHome()
                }

            }
        })

        mBinding.ibClose.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(clickedView: View) {
                super.onSafeClick(clickedView)
                // Analytics are logged before navigating, while the activity is still attached.
                logAnalyticsCloseResult()

                goToHome()
            }

            private fun logAnalyticsCloseResult() {
                logAnalyticsNew(AnalyticsOnboard.getParamsCloseResult(), "event_click")
            }
        })

        // The button is made visible only here, so it shows only after a finish response without a
        // status.
        mBinding.btnWantIt.visibility = View.VISIBLE
        // Example: when mPromotion is set, its title and image fill the promo block and the button
        // keeps its layout text.
        if (OnboardTuiActivity.onboardFinishData?.result?.mPromotion != null) {
            mBinding.tvPromoText.text =
                OnboardTuiActivity.onboardFinishData?.result?.mPromotion?.mTitle

            BitmapsUtils.GlideLoadImage(
                requireContext(), OnboardTuiActivity.onboardFinishData?.result?.mPromotion?.mImage,
                R.drawable.not_found_drawable,
                mBinding.ivPromoImage, null, null,
                enableCrossFade = true,
                animate = true,
                signatureInt = null
            )
        } else {
            // Without a promotion the promo block is hidden and the button is relabelled; tapping
            // it then goes home.
            mBinding.lyPromoData.visibility = View.GONE

            mBinding.btnWantIt.setText(getString(net.cyritro.ucomillas.R.string.CHALLENGE_FINISHED))
        }

        if (OnboardTuiActivity.onboardFinishData?.result?.mTui != null) {
            // The card image is set up only when a TUI is present.
            setupTuiImage()
        }
    }

    private fun showPromotion(onboardFinishResponse: OnboardFinishResponse) {
        mPromoRepoDetail = PromotionsDetailRepository()
        // The promotion is fetched by id, and the listener below decides where navigation goes.
        mPromoRepoDetail!!.getPromoById(
            onboardFinishResponse.result?.mPromotion?.mId,
            object : PromotionsDetailRepository.PromosDataListener {
                override fun onPromoReceived(promotion: Promotion?) {
                    // Logged with the fetched promotion, which may be null.
                    logAnalyticsTuiWantIt(promotion)

                    if (getOnboardActivity() != null) {
                        getOnboardActivity()!!.showLoader(true)
                    }

                    val bundle = Bundle()
                    // The detail screen reads the promotion from the Bundle under this key.
                    bundle.putParcelable("PROMO_DETAIL_KEY", promotion)

                    NavigationManager.navigateToActivityForResult(
                        getOnboardActivity(),
                        PromotionDetailActivity::class.java,
                        bundle,
                        0,
                        true
                    )
                    // The onboarding activity is finished after launching the detail screen, so
                    // going back does not return to it.
                    getOnboardActivity()?.finish()
                }

                override fun onPromoError(statusCode: Int) {
                    if (getOnboardActivity() != null) {
                        // The loader is hidden first because openPromotion showed it.
                        getOnboardActivity()!!.showLoader(false)
                    }

                    // 401 triggers logout and 409 triggers a restart; any other code only hides
                    // the loader and leaves the user on this screen.
                    if (statusCode == 401) {
                        getOnboardActivity()?.launchLogoutEvent(true)
                    } else if (statusCode == 409) {
                        getOnboardActivity()?.launchRestartEvent()
                    }
                }
            })
    }
}
