/*
 * Shows one video news item. It takes the parcelled item from the intent, or loads it by id
 * through NewDetailViewModel, then fills the bound views, wires the share and play buttons, embeds
 * related news and logs an open-screen event. The play button pulls the YouTube id after "v=" and
 * opens it in YoutubeGenericActivity or an external browser. A collapsing app bar listener
 * switches the toolbar between a transparent expanded look and a solid titled collapsed look.
 * Along with that switch, the share action moves between the floating button and the menu item.
 * Any pending news request is cancelled in onDestroy.
 */
package com.caltemex.features.news.activities.mvvm.view;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.youtube.player.YouTubeIntents;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityNewsVideoDetailBinding;
import com.caltemex.features.news.activities.mvvm.viewmodel.NewDetailViewModel;
import com.caltemex.features.social.mvvm.activities.YoutubeGenericActivity;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.News;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.texts.HtmlParser;
import com.caltemex.utils.youtube.YoutubeUtils;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PermissionUtils;
import net.cyritro.libuniversiacore.StringUtils;

public class NewsVideoDetailActivity extends NewsDetailBaseActivity {

    /**
     * Set in onCreate; every view access goes through it.
     */
    private ActivityNewsVideoDetailBinding binding;

    /**
     * Background colour of the toolbar as inflated, reused as the collapsed background in dark
     * mode.
     */
    private int toolbarColor;

    private NewDetailViewModel viewModel2;

    public static final String TAG = "NewsVideoDetailActivity";

    //<editor-fold desc="LifeCycle">

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_video_detail);

        viewModel2 = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(NewDetailViewModel.class);

        // Read before any offset callback replaces the background with transparent or white, so it
        // holds the layout's own colour. The cast requires a ColorDrawable background.
        toolbarColor = ((ColorDrawable) binding.newsItemToolbar.getBackground()).getColor();
        // Despite its name, this fills mCurrentNewItem, mNewId, mTargetType and mNewOrigin from
        // the intent, so it must run before the null check below.
        unregisterAllReceivers();

        // A parcelled item renders at once; otherwise the item is fetched by id.
        if (mCurrentNewItem != null) {
            setupViews();
            initActivity();
        } else {
            loadNewsById(mNewId);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any pending news request once the screen is destroyed.
        viewModel2.getNewRepository().cancelNewCall();
    }
    //</editor-fold>

    //<editor-fold desc="onOptionsItemSelected">

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if(item.getItemId() == R.id.menu_share_new){
            // The share menu item runs the same permission check as the floating share button.
            checkShareNew(binding.newsItemImgHeader);
        }
        return super.onOptionsItemSelected(item);
    }
    //</editor-fold>

    //<editor-fold desc="loadNewsById">
    private void loadNewsById(String newsId) {
        // The error observer is registered before the request so failures during the load reach
        // handleError.
        viewModel2.getError().observe(this, this::handleError);
        try {
            // parseInt throws for a null or non-numeric id such as "12a". The catch shows a
            // generic error toast and closes the screen.
            int newsIdInt = Integer.parseInt(newsId);
            viewModel2.getNewsById(newsIdInt, mTargetType).observe(this, this::onNewsLoaded);
        } catch (Exception e) {
            AppLog.e(TAG, "getVideoNewById: " + e.getMessage());

            NavigationManager.showCustomToast(this, getString(R.string.OTHER_ERROR), Toast.LENGTH_SHORT);
            finish();
        }
    }

    /**
     * 401 triggers the logout event and 409 the restart event. Any other non-null code closes the
     * screen; null is ignored.
     */
    private void handleError(Integer result) {
        if (result != null) {
            if (result == 401) {
                launchLogoutEvent(true);
            } else if (result == 409) {
                launchRestartEvent();
            } else {
                finish();
            }
        }
    }

    private void onNewsLoaded(News result) {
        // A null result leaves the screen unchanged.
        if (result != null) {
            mCurrentNewItem = result;
            setupViews();
            initActivity();
        }
    }
    //</editor-fold>

    //<editor-fold desc="init">

    private void initActivity() {
        Bundle param = new Bundle();
        param.putString("screenName", "newsDetail");
        param.putInt("identifier", mCurrentNewItem.getId());
        param.putString("name", mCurrentNewItem.getNewTitle());
        // mNewOrigin is null when neither intent source carried an origin key.
        param.putString("originItemType", mNewOrigin);
        logAnalytics(param, "openScreen");
    }

    private void unregisterAllReceivers() {
        // Only one source is read: the nested argument bundle wins over the top-level extras.
        if (getIntent()==null) return;
        if (getIntent().getBundleExtra(NewsDetailBaseActivity.NEWS_ARGUMENTS_KEY) != null)
            setupArgumentsDataKey();
        else
            setupArgumentsExtras();
    }

    public void setupViews(){
        // Each step reads mCurrentNewItem, so setupViews must only run once it is non-null. The
        // toolbar setup comes first so its title and listeners exist before content loads.
        restartApplication();
        hideSystemUi();
        loadNew();
        setUpNewsRelated(binding.fmRelatedNews);
    }

    private void hideSystemUi() {
        // The floating share button and the menu item both go through checkShareNew.
        binding.icShare.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                checkShareNew(binding.newsItemImgHeader);
            }
        });
        binding.fabPlay.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                registerDownloadReceiver();
            }
        });
    }

    private void registerDownloadReceiver() {
        if (mCurrentNewItem.getVideoUrl() != null && mCurrentNewItem.getVideoUrl().split("v=").length > 1) {
            openYoutubeVideo(mCurrentNewItem.getVideoUrl().split("v=")[1]);
        } else {
            AppLog.e(TAG, "initViews: Trying to parse YOUTUBE VIDEO LINK id, but the FORMAT was WRONG -> " + mCurrentNewItem.getVideoUrl());
        }
    }

    private void openYoutubeVideo(String videoId) {
        // With the YouTube app installed, the in-app player activity gets the id as an extra;
        // otherwise the browser opens the watch URL prefix plus the id.
        if (YouTubeIntents.isYouTubeInstalled(this)) {

            Intent mIntent = new Intent(this, YoutubeGenericActivity.class);
            mIntent.putExtra("youtubeVideoId", videoId);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(mIntent);
        } else {
            //Open youtube in external browser application
            YoutubeUtils.getInstance().openYoutubeInExternalBrowser(this, "https://www.youtube.com/watch?v=", videoId);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // 110 matches the request in checkShareNew. On grant, the loader is shown and sharing
        // starts; on denial, a snackbar points to settings.
        if (requestCode == 110) {
            if (PermissionUtils.checkPermissionsResult(grantResults)) {
                //Read/Write external disk granted -> share News
                showLoader(true);
                shareNew(binding.newsItemImgHeader);

            } else {
                NavigationManager.showSettingsSnackBar(binding.newsItemFragment, this,
                        getResources().getString(R.string.SNACKBAR_READ_PERMISSION), getResources().getString(R.string.ACCESSIBILITY_SETTINGS));
            }
        }
    }

    public void loadNew() {
        boolean darkImage = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();
        // The dark overlay over the header image is shown only when the app config's darkImage
        // flag is true.
        binding.overlayHeaderView.setVisibility(darkImage ? View.VISIBLE : View.GONE);

        BitmapsUtils.GlideLoadImage(getApplicationContext(), mCurrentNewItem.getNewDetailImage(), null, binding.newsItemImgHeader, null, null, true, true, null);

        binding.newsItemTitle.setText(mCurrentNewItem.getNewTitle());
        binding.newsItemAuthor.setText(mCurrentNewItem.getNewAuthor());
        // Category and separator are made visible only for a non-empty subscription category;
        // otherwise they keep the layout's visibility.
        if (!StringUtils.isEmptyOrNull(mCurrentNewItem.getSubscriptionCategory())) {
            //Change to subscription category when it exists
            binding.tvCategSeparator.setVisibility(View.VISIBLE);
            binding.newsItemCategory.setVisibility(View.VISIBLE);
            binding.newsItemCategory.setText(mCurrentNewItem.getSubscriptionCategory());
        }

        // The publish date is converted from the time-zone format to the readable full-month
        // format.
        binding.newsItemDate.setText(DateUtils.getDateFormat(DateUtils.DateFormat.TIME_ZONE_FORMAT.getValue(), DateUtils.DateFormat.READABLE_FORMAT_FULL_MONTH.getValue(), mCurrentNewItem.getNewPublicDate()));
        HtmlParser.TextViewParams params = new HtmlParser.TextViewParams("Noticia", mCurrentNewItem.getId(), mCurrentNewItem.getNewTitle(), mCurrentNewItem.getNewDescription());
        // The description HTML becomes styled text. LinkMovementMethod on the next line makes its
        // links clickable.
        binding.newsItemDescription.setText(HtmlParser.setTextViewHTML(params, this, true));
        binding.newsItemDescription.setMovementMethod(LinkMovementMethod.getInstance());

        AppCrueApplication.getAppInstance().getDBManager().setForceCache(true);

        // Content starts invisible under the loader. After 800 ms, showContentAnimated fades it in
        // over 500 ms and hides the loader at the end, so the loader shows for about 1.3 s.
        showLoader(true);
        binding.nestedScrollNews.setAlpha(0);
        //Fade the content in after a short delay
        new Handler().postDelayed(this::showContentAnimated, 800);
    }

    private void showContentAnimated() {
        // Reset to the top before fading in so the content appears from its start.
        binding.nestedScrollNews.scrollTo(0, 0);
        binding.nestedScrollNews.animate().setDuration(500).alpha(1).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                showLoader(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void restartApplication() {
        // Despite its name, this installs the bound toolbar as action bar with up navigation and
        // an empty title. The title then appears only through the collapsing toolbar.
        setSupportActionBar(binding.newsItemToolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("");
        }
        setTitle(mCurrentNewItem.getNewTitle());
        binding.newsItemToolbar.setNavigationOnClickListener(this::onNavigationClick);
        // Copied to a final local for the lambda; the listener dereferences it as non-null.
        final ActionBar finalActionBar = actionBar;
        binding.newDetailAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (AppBarLayout appBarLayout, int verticalOffset) -> onToolbarOffsetChanged(finalActionBar, appBarLayout, verticalOffset));

        // A transparent expanded title keeps the title visible only when collapsed.
        binding.newsItemCollapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
    }

    private void onNavigationClick(View v) {
        onBackPressed();
    }

    private void onToolbarOffsetChanged(ActionBar finalActionBar, AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when fully expanded and grows negative while collapsing. With a
        // range of 400, |offset| >= 400 is collapsed, 50 to 399 is the middle band (400 / 8 = 50
        // by integer division) and below 50 is near-expanded.
        int scollRange = appBarLayout.getTotalScrollRange();
        // Fully collapsed: the toolbar gets the back arrow, the item title and a solid background,
        // and share moves from the floating button to the menu item. Colours follow dark mode: the
        // captured toolbarColor with white text, or white with black text.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
            assert upArrow != null;
            assert finalActionBar != null;
            finalActionBar.setHomeAsUpIndicator(upArrow);
            binding.newsItemCollapsingToolbar.setTitle(mCurrentNewItem.getNewTitle());
            //Hide info
            binding.icShare.hide();
            // mShareItem is set in the same callback as mNewMenu, so this check covers both.
            if(mNewMenu != null){
                mShareItem.setVisible(true);
            }
            if (Global.isDarkModeEnabled(NewsVideoDetailActivity.this)) {
                binding.newsItemToolbar.setBackgroundColor(toolbarColor);
                binding.newsItemCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
                upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
            } else {
                binding.newsItemToolbar.setBackgroundColor(Color.WHITE);
                binding.newsItemCollapsingToolbar.setCollapsedTitleTextColor(Color.BLACK);
                upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            }
        } else {
            // Middle band: a visible play button slides 2000 px right over 600 ms and is hidden at
            // the end, while the title clears and the toolbar turns transparent.
            if (Math.abs(verticalOffset) >= scollRange / 8) {
                if (binding.fabPlay.isShown()) {
                    binding.fabPlay.animate().setDuration(600).translationX(2000).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.fabPlay.hide();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }).start();
                }
                binding.newsItemCollapsingToolbar.setTitle("");
                binding.newsItemToolbar.setBackgroundColor(Color.TRANSPARENT);
            } else {
                binding.newsItemCollapsingToolbar.setTitle("");
                binding.newsItemToolbar.setBackgroundColor(Color.TRANSPARENT);
                // Near expanded: a hidden play button is shown as its slide back to x = 0 starts.
                if (!binding.fabPlay.isShown()) {
                    binding.fabPlay.animate().setDuration(600).translationX(0).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            binding.fabPlay.show();
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
                }
                binding.newsItemToolbar.setBackgroundColor(Color.TRANSPARENT);
                binding.newsItemCollapsingToolbar.setTitle("");
                binding.newsItemCollapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT);
                // The arrow is fetched again and tinted white for the transparent toolbar. The
                // floating share button returns and the menu share item hides.
                Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getTheme());
                assert upArrow != null;
                upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
                assert finalActionBar != null;
                finalActionBar.setHomeAsUpIndicator(upArrow);
                binding.icShare.show();
                if(mNewMenu != null){
                    mShareItem.setVisible(false);
                }
            }
        }
    }
    //</editor-fold>
}
