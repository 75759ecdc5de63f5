/*
 * Runs the onboarding flow: a ViewPager2 of screens, a row of dot indicators, skip and next
 * buttons, and an optional video link. onCreate binds the layout and calls setupViews. setupViews
 * asks OnboardingConfiguration for the screen ids, builds the pager adapter from them, then adds
 * one dot per page and wires the clicks. mCurrentSection is shared between the page-change
 * callback, which sets it on every selection, and the next button, which advances it. Skipping, or
 * pressing next on the last page, records that onboarding was shown, opens PublicInfoActivity and
 * finishes this activity.
 */
package net.cyritro.features.onboarding.activities.mvvm.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import net.cyritro.R
import net.cyritro.databinding.OnboardingActivityBinding
import net.cyritro.features.base.BaseActivity
import net.cyritro.features.onboarding.activities.adapter.OnBoardingPagerAdapter
import net.cyritro.features.onboarding.configuration.OnboardingConfiguration
import net.cyritro.features.publicinfo.activities.PublicInfoActivity
import net.cyritro.global.datamodels.AppInfoDataModel
import net.cyritro.libuniversiacore.OnSafeClickListener
import net.cyritro.utils.global.BaseAnalytics
import net.cyritro.utils.logs.AppLog
import net.cyritro.utils.navigation.NavigationManager
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs

class OnBoardingActivity : BaseActivity() {
    /**
     * Index of the visible page; it starts at 0 and feeds both the initial setCurrentItem and the
     * next button's advance.
     */
    private var mCurrentSection = 0
    private lateinit var mOnBoardingPagerAdapter: OnBoardingPagerAdapter
    private lateinit var mBinding: OnboardingActivityBinding
    private var mOnboardingResources: Array<Int>? = null
    private lateinit var mOnboardConfig: OnboardingConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.onboarding_activity)

        mOnboardConfig = OnboardingConfiguration()

        setupViews()
        setLocale()
        // Sends an openScreen event named onBoarding once per onCreate.
        logAnalytics(Bundle())
    }

    private fun setupViews() {

        //BUTTONS INIT TEXT
        mBinding.skipOnboarding.text = resources.getString(net.cyritro.ucomillas.R.string.BTN_SKIP_ON_BOARDING)
        mBinding.txtNext.text = resources.getString(net.cyritro.ucomillas.R.string.BTN_FOLLOWING)

        //set the contentDescription
        mBinding.skipOnboarding.contentDescription =
            resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_SKIP_ONBOARDING)
        mBinding.txtNext.contentDescription =
            resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_NEXT_BUTTON)
        mBinding.onBoardingVideo.contentDescription =
            resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_VIDEOLINK)

        // setUpViewPager builds the adapter, whose page count setDotsIndicators reads, so it must
        // run first.
        setUpViewPager()
        setDotsIndicators()
        setClicks()
        setUpVideoButton()
    }

    private fun setUpVideoButton() {
        val videoUrl = AppInfoDataModel.getInstance()?.appConfig?.onboardingVideo
        // Only a non-null, non-empty URL from the app config shows the button and attaches the
        // listener; otherwise both stay as the layout defines them.
        if (!videoUrl.isNullOrEmpty()) {
            mBinding.onBoardingVideo.visibility = View.VISIBLE
            mBinding.onBoardingVideo.setOnClickListener(object : OnSafeClickListener() {
                override fun onSafeClick(view: View) {
                    playOnBoardingVideo()
                }

                private fun playOnBoardingVideo() {
                    // videoUrl is captured from the enclosing check, so the link opened is the one
                    // read at setup.
                    navigateToCustomTab(videoUrl)
                }
            })
        }
    }

    private fun setClicks() {
        mBinding.skipOnboarding.setOnClickListener(mClickListener)
        // Both views share one listener that branches on view id.
        mBinding.layoutNextOnBoarding.setOnClickListener(mClickListener)
    }

    @SuppressLint("InflateParams")
    private fun setDotsIndicators() {
        // One dot per page of the adapter (the screen ids whose resources resolved), so dot i
        // matches page i; a null array adds none.
        repeat(mOnBoardingPagerAdapter.itemCount) {
            val dot = layoutInflater.inflate(R.layout.pager_dot_indicator, null)
            mBinding.llOnboardingIndicators.addView(dot)
        }
    }

    private fun setUpViewPager() {
        // The ids returned here drive the adapter pages, and so the dot count.
        mOnboardingResources = mOnboardConfig.getScreens("ucomillas")
        mOnBoardingPagerAdapter = OnBoardingPagerAdapter(this, mOnboardingResources)
        mBinding.vpOnboarding.adapter = mOnBoardingPagerAdapter
        mBinding.vpOnboarding.setCurrentItem(mCurrentSection)
        // The dots are added only after this method returns, so this call finds no children; dot
        // colouring then comes from later onPageSelected calls.
        updateDotsIndicators(mCurrentSection)
        mBinding.vpOnboarding.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Keeping mCurrentSection in step with swipes lets the next button advance from
                // the page actually shown.
                mCurrentSection = position
                updateDotsIndicators(mCurrentSection)
                mBinding.skipOnboarding.text =
                    resources.getString(net.cyritro.ucomillas.R.string.BTN_SKIP_ON_BOARDING)
                // True on the final page, e.g. index 2 of 3 pages; there skip is hidden and next
                // reads Close.
                val lastOnboardingPosition: Boolean = position ==
                        mOnBoardingPagerAdapter.itemCount - 1
                mBinding.skipOnboarding.visibility = (if (lastOnboardingPosition) View.GONE else View.VISIBLE)
                mBinding.skipOnboarding.isEnabled = !(position == mOnBoardingPagerAdapter.itemCount)
                // The text and accessibility description of next are both recomputed on each
                // selection, so swiping back from the last page turns Close back into next.
                mBinding.txtNext.text =
                    if (lastOnboardingPosition)
                        resources.getString(net.cyritro.ucomillas.R.string.BTN_CLOSE)
                    else
                        resources.getString(net.cyritro.ucomillas.R.string.BTN_FOLLOWING)
                //set the accesibility desc depending on btn
                mBinding.txtNext.contentDescription =
                    if (lastOnboardingPosition)
                        resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_CLOSE)
                    else
                        resources.getString(net.cyritro.ucomillas.R.string.ACCESSIBILITY_NEXT_BUTTON)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Logs on every scroll callback, which fires repeatedly during a single swipe.
                AppLog.d("OnBoardingActivity", "onPageScrolled: ")
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * Paints the dot at index position as selected and every other dot as unselected. For example,
     * position 1 of 3 pages marks only the middle dot, and a position outside the range leaves all
     * dots unselected. Each child must contain an AppCompatImageView with id dot_indicator, or the
     * cast fails.
     */
    fun updateDotsIndicators(position: Int) {
        for (i in 0 until mBinding.llOnboardingIndicators.childCount) {
            val dot = mBinding.llOnboardingIndicators.getChildAt(i).findViewById<View>(R.id.dot_indicator)
            (dot as AppCompatImageView).setBackgroundResource(
                if (i == position) R.drawable.indicator_selected else R.drawable.indicator_unselected
            )
        }
    }

    private val mClickListener: View.OnClickListener = object : View.OnClickListener {
        override fun onClick(view: View) {

            when (view.id) {
                R.id.skipOnboarding -> goToPublicInfoAct()
                R.id.layoutNextOnBoarding -> {
                    // The increment happens before the comparison. On the last of 3 pages,
                    // mCurrentSection goes from 2 to 3, equals itemCount, and the activity leaves.
                    // From page 0 it becomes 1 and the pager smooth-scrolls there, after which
                    // onPageSelected writes the same value.
                    if (++mCurrentSection == mOnBoardingPagerAdapter.itemCount) {
                        goToPublicInfoAct()
                    } else {
                        mBinding.vpOnboarding.setCurrentItem(mCurrentSection, true)
                    }

                }
            }
        }

        private fun goToPublicInfoAct() {
            // The shown flag is saved before navigating, and finish removes onboarding from the
            // back stack so Back from PublicInfoActivity does not return here.
            AppCrueCryptedPrefs.getInstance().saveOnboardingShown()
            NavigationManager.navigateToActivity(this@OnBoardingActivity, PublicInfoActivity::class.java, null)
            finish()
        }

    }

    /**
     * Adds screen_name to the caller's bundle and logs it as openScreen; if getInstance returns
     * null, nothing is logged.
     */
    override fun logAnalytics(parameters: Bundle, vararg events: String) {
        parameters.putString("screen_name", "onBoarding")
        BaseAnalytics.getInstance(this)?.logEvent("openScreen", parameters)
    }

    companion object {
        const val TAG = "OnBoardingActivity"
    }
}
