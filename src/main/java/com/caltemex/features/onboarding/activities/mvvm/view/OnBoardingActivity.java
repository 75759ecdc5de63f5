/*
 * Shows the onboarding pager: the page ids come from OnboardingConfiguration, the adapter turns
 * them into fragments, and a row of dot views mirrors the current page. currentPage is the shared
 * cursor: the page-change callback sets it from swipes, while the next button and back press move
 * it and then scroll the pager. Moving past the last page or pressing skip records that onboarding
 * was shown and opens PublicInfoActivity; back on the first page closes the activity without
 * recording it. An optional YouTube link from the app configuration adds a video shortcut.
 */
package com.caltemex.features.onboarding.activities.mvvm.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.youtube.player.YouTubeIntents;
import com.caltemex.R;
import com.caltemex.databinding.ActivityOnboardingBinding;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.onboarding.activities.adapter.OnBoardingPagerAdapter;
import com.caltemex.features.onboarding.configuration.OnboardingConfiguration;
import com.caltemex.features.publicinfo.activities.PublicInfoActivity;
import com.caltemex.features.social.mvvm.activities.YoutubeGenericActivity;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.youtube.YoutubeUtils;

import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.StringUtils;

public class OnBoardingActivity extends BaseActivity {

    public static final String TAG = "OnBoardingActivity";
    private ActivityOnboardingBinding binding;
    private OnBoardingPagerAdapter pagerAdapter;
    private int currentPage = 0;
    private Integer[] screens;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // The binding must exist before initActivity, since every later step reads its views from
        // it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding);

        //Initialize UI , setVariables and setClickListener
        initActivity();

        //Execute base method for force user lang
        setLocale();

        logAnalytics(new Bundle());
    }

    @Override
    public void logAnalytics(Bundle bundle, String... args) {
        // The screen name is added to whatever bundle the caller passes, so the logged openScreen
        // event always carries it.
        bundle.putString("screenName", "onBoarding");

        Analytics.getInstance(this).logEvent("openScreen", bundle, "Produccion");
    }

    /**
     * Initialize UI
     */
    private void initActivity() {
        //Text for View Skip OnBoarding
        binding.skipOnboarding.setText(getResources().getString(R.string.BTN_SKIP_ON_BOARDING));
        //Text for view Next OnBoarding
        binding.txtNext.setText(getResources().getString(R.string.BTN_FOLLOWING));

        //Text for ContentDescription Skip OnBoarding
        binding.skipOnboarding.setContentDescription(getResources().getString(R.string.ACCESSIBILITY_SKIP_ONBOARDING));
        //Text for ContentDescription next OnBoarding
        binding.txtNext.setContentDescription(getResources().getString(R.string.ACCESSIBILITY_NEXT_BUTTON));
        //Text for ContentDescription Video OnBoarding
        binding.onBoardingVideo.setContentDescription(getResources().getString(R.string.ACCESSIBILITY_VIDEOLINK));
        // setupViewPager builds pagerAdapter, whose page count addPageIndicators loops over, so these
        // calls must keep this order.
        setupViewPager();
        addPageIndicators();
        // Runs once the dots exist, so the dot for currentPage, which is 0 at start, is marked
        // selected.
        updateIndicators(currentPage);
        setClickListeners();
        setupOnboardingVideo();

    }

    /**
     *  Method for link video youtube in boarding screen
     */
    private void setupOnboardingVideo(){
        // Both the singleton and its config are checked because either may be absent; in that case
        // no click listener is set and the video view is left as it is.
        if (AppInfoDataModel.getInstance() != null && AppInfoDataModel.getInstance().getAppConfig() != null) {

            final String onboardingVideo = AppInfoDataModel.getInstance().getAppConfig().getOnboardingVideo();
            if (resolveNavigationAccessType(onboardingVideo, "v=")) {
                binding.onBoardingVideo.setOnClickListener(new OnSafeClickListener() {
                    @Override
                    public void onSafeClick(View view) {
                        // Takes the text after the first v=, so a link ending in watch?v=abc gives
                        // abc; resolveNavigationAccessType already ensured that this part exists.
                        String youtubeVideoId = onboardingVideo.split("v=")[1];
                        // With the YouTube app installed the video plays in
                        // YoutubeGenericActivity; otherwise it is opened in a browser from the
                        // watch URL and the id.
                        if (YouTubeIntents.isYouTubeInstalled(OnBoardingActivity.this)) {
                            Intent intent = new Intent(OnBoardingActivity.this, YoutubeGenericActivity.class);
                            intent.putExtra("youtubeVideoId", youtubeVideoId);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                            startActivity(intent);
                        } else {
                            YoutubeUtils.getInstance().openYoutubeInExternalBrowser(OnBoardingActivity.this, "https://www.youtube.com/watch?v=", youtubeVideoId);
                        }
                    }
                });
            }
        }
    }

    /**
     *  Method for know if the link contains a youtube video id; shows the video view if so
     * @param link youtube video URL
     * @param parseOfIdLink part of the video url
     * @return true if able part of link youtube, false if not exist
     */
    private boolean resolveNavigationAccessType(String link, String parseOfIdLink) {
        // The split check rejects a link that ends right at the marker: split drops trailing empty
        // strings, so watch?v= yields one part and the method returns false.
        if (!StringUtils.isEmptyOrNull(link) && link.contains(parseOfIdLink) && link.split(parseOfIdLink).length > 1) {
            // Only this branch changes visibility; a false result leaves the view untouched.
            binding.onBoardingVideo.setVisibility(View.VISIBLE);
            return true;
        }
        return false;
    }

    /**
     * Method for assign adapter to viewPager and set change page callback
     */
    private void setupViewPager() {

        // No code named ucomillas is in the configuration map, so this gets the default ids 1, 11,
        // 6, 7, 8, 10, giving a six-page pager if all their resources load.
        screens = OnboardingConfiguration.getScreens("ucomillas");

        pagerAdapter = new OnBoardingPagerAdapter(this, getSupportFragmentManager(), screens);

        binding.vpOnboarding.setAdapter(pagerAdapter);
        binding.vpOnboarding.setCurrentItem(currentPage);
        updateIndicators(currentPage);
        binding.vpOnboarding.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                AppLog.d(TAG, "onPageScrolled: ");
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentPage in step with swipes, so the next button and back press start
                // from the page actually shown.
                currentPage = position;
                updateIndicators(currentPage);
                binding.skipOnboarding.setText(getResources().getString(R.string.BTN_SKIP_ON_BOARDING));
                // On the last page skip is hidden and next turns into close; with six pages that
                // is position 5, where the count minus one equals the position.
                binding.skipOnboarding.setVisibility(position != pagerAdapter.getCount() - 1? View.VISIBLE : View.GONE);
                binding.skipOnboarding.setEnabled(position != pagerAdapter.getCount());
                binding.txtNext.setText(
                        position != pagerAdapter.getCount() - 1? getResources().getString(R.string.BTN_FOLLOWING)
                                : getResources().getString(R.string.BTN_CLOSE));
                binding.txtNext.setContentDescription(
                        position != pagerAdapter.getCount() - 1? getResources().getString(R.string.ACCESSIBILITY_NEXT_BUTTON)
                                : getResources().getString(R.string.ACCESSIBILITY_CLOSE));
            }

            @Override
            public void onPageScrollStateChanged(int state) { }
        });
    }

    /**
     * Method for add result inflate layout R.layout.pager_dot_indicator to parent LinearLayout llOnboardingIndicators
     */
    private void addPageIndicators() {
        // Adds one dot per adapter page in page order, so dot i stands for page i.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            View v = getLayoutInflater().inflate(R.layout.pager_dot_indicator, null);
            binding.llOnboardingIndicators.addView(v);
        }
    }

    /**
     * Method for change image indicator in page selected
     * @param position Position of view page
     */
    void updateIndicators(int position) {
        // Each dot layout must contain a dot_indicator view; only the dot whose index equals
        // position gets the selected drawable, and all others get the unselected one.
        for (int i = 0; i < binding.llOnboardingIndicators.getChildCount(); i++) {
            binding.llOnboardingIndicators.getChildAt(i)
                    .findViewById(R.id.dot_indicator)
                    .setBackgroundResource(
                            i == position
                                    ? R.drawable.indicator_selected
                                    : R.drawable.indicator_unselected
                    );
        }
    }

    /**
     * Initialize click view
     *  --> skipOnboarding close activity OnBoarding
     *  --> layoutNextOnBoarding for change page
     */
    private void setClickListeners() {
        binding.skipOnboarding.setOnClickListener(navigationClickListener);
        binding.layoutNextOnBoarding.setOnClickListener(navigationClickListener);
    }

    @Override
    public void onBackPressed() {
        // On the first page, back closes onboarding without saving that it was shown; otherwise it
        // steps one page back and onPageSelected updates the dots and buttons.
        if (currentPage == 0) {
            finish();
        } else {
            currentPage--;
            if (currentPage >= 0) {
                binding.vpOnboarding.setCurrentItem(currentPage, true);
            }
        }
    }

    /**
     * Method for close activity onboarding pass to PublicInfoActivity
     */
    private void finishOnboarding() {
        // Records that onboarding was shown, then opens PublicInfoActivity and closes this screen;
        // both skip and next on the last page end here.
        AppCrueCryptedPrefs.getInstance().saveOnboardingShown();
        NavigationManager.navigateToActivity(OnBoardingActivity.this, PublicInfoActivity.class, null, true);
        finish();
    }

    /**
     * Event listener for view onboarding
     */
    private final View.OnClickListener navigationClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.skipOnboarding:
                    finishOnboarding();
                    break;
                case R.id.layoutNextOnBoarding:
                    // currentPage is raised first and then compared with the page count: with six
                    // pages, pressing next on position 5 makes it 6, which equals the count, so
                    // onboarding finishes instead of scrolling.
                    currentPage++;
                    if (currentPage != pagerAdapter.getCount()) {
                        binding.vpOnboarding.setCurrentItem(currentPage, true);
                    } else {
                        finishOnboarding();
                    }
                    break;
            }
        }
    };

}
