/*
 * Shows the detail of one news item. onCreate inflates the binding, gets the NewDetailViewModel,
 * records the toolbar's starting color and reads the intent arguments through initActivity. If
 * those arguments already supplied mCurrentNewItem, the screen is built at once; otherwise
 * loadNewById parses mNewId, asks the view model for that item with mTargetType, and builds the
 * screen when a non-null item arrives. Building runs in a fixed order: toolbar and scroll
 * listener, share button, content with a delayed fade-in, related news, then an openScreen
 * analytics event. Errors send 401 to logout and 409 to restart; any other code closes the
 * activity.
 */
package com.caltemex.features.news.activities.mvvm.view;

import android.animation.Animator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.appbar.AppBarLayout;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.ActivityNewsDetailBinding;
import com.caltemex.features.news.activities.mvvm.viewmodel.NewDetailViewModel;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.global.models.News;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.texts.HtmlParser;

import java.net.HttpURLConnection;

import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PermissionUtils;
import net.cyritro.libuniversiacore.StringUtils;

//-------------------------------------------------------------------------------------------------------------------
public class NewsDetailActivity extends NewsDetailBaseActivity {
 
    // -------------------------------------------------------------------------------------------------------------
    // Variables & Objects
    // -------------------------------------------------------------------------------------------------------------

    private ActivityNewsDetailBinding binding;
    private NewDetailViewModel newDetailViewModel;

    /**
     * Background color of newsItemToolbar from the layout, read once in onCreate and restored when
     * the bar collapses in dark mode; the cast requires that background to be a ColorDrawable.
     */
    private int toolbarColor;

    // -----------------------------------------------------------------------------------------------------------------
    // Activity Life Cycle Methods
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_news_detail);
        newDetailViewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(NewDetailViewModel.class);

        toolbarColor = ((ColorDrawable) binding.newsItemToolbar.getBackground()).getColor();

        // Must run before the check below, because it reads the intent arguments that decide
        // whether mCurrentNewItem or mNewId is used.
        initActivity();

        if (mCurrentNewItem != null) {
            // hideSystemUi builds the screen and unregisterAllReceivers logs the analytics event;
            // both read mCurrentNewItem.
            hideSystemUi();
            unregisterAllReceivers();
        } else {
            loadNewById(mNewId);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_share_new) {
            checkShareNew(binding.newsItemImgHeader);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the pending request once the activity is destroyed.
        newDetailViewModel.getNewRepository().cancelNewCall();
    }

    // -----------------------------------------------------------------------------------------------------------------

    private void loadNewById(String newId) {

        // ---------- Show Loader.
        showLoader(true);

        // ---------- Handle Errors in news detail.
        newDetailViewModel.getError().observe(NewsDetailActivity.this, this::handleError);

        try {

            // Example: "42" parses to 42, while a null or non-numeric id throws; the catch block
            // then shows the OTHER_ERROR toast and closes the screen. The error observer above is
            // attached before the request starts.
            int newIntId = Integer.parseInt(newId);
            newDetailViewModel.getNewsById(newIntId, mTargetType).observe(NewsDetailActivity.this, this::showNews);

        } catch (Exception e) {
            // ----------  Display error occurred into load parameters.
            AppLog.e("BaseActivity", "getNewById: " + e.getMessage());
            NavigationManager.showCustomToast(this, getString(R.string.OTHER_ERROR), Toast.LENGTH_SHORT);
            finish();
        }
    }

    // -----------------------------------------------------------------------------------------------------------------

    private void handleError(Integer errorCode) {

        // Example: 401 logs out with true, 409 restarts, and 404 or -1 finishes the activity. The
        // loader is hidden for every value, including null.
        if (errorCode != null) {
            if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                launchLogoutEvent(true);
            } else if (errorCode == HttpURLConnection.HTTP_CONFLICT) {
                launchRestartEvent();
            } else {
                finish();
            }
        }

        showLoader(false);
    }

    // ---------------------------------------------------------------------------------------------------------------------

    private void showNews(News news) {

        // A null item is ignored and leaves the loader showing.
        if (news != null) {
            // Stored before hideSystemUi runs, because every step it calls reads mCurrentNewItem.
            mCurrentNewItem = news;

            hideSystemUi();
            unregisterAllReceivers();

            showLoader(false);
        }
    }

    // -----------------------------------------------------------------------------------------------------------------

    private void initActivity() {
        //------- Process passed data from params.
        if (getIntent() == null) {
            // Without an intent, no arguments are read.
            return;
        }

        // A bundle under NEWS_DET_ARGUMENTS_KEY takes precedence over plain extras.
        if (getIntent().getBundleExtra("NEWS_DET_ARGUMENTS_KEY") != null) {
            setupArgumentsDataKey();
        } else {
            setupArgumentsExtras();
        }
    }

    // ----------------------------------------------------------------------------------------------------------------

    private void unregisterAllReceivers() {

        // Logs openScreen for newsDetail with the item's id and title and with mNewOrigin as the
        // origin type; mCurrentNewItem must be non-null here.
        Bundle analytic_params = new Bundle();
        analytic_params.putString("screenName", "newsDetail");
        analytic_params.putInt("identifier", mCurrentNewItem.getId());
        analytic_params.putString("name", mCurrentNewItem.getNewTitle());
        analytic_params.putString("originItemType", mNewOrigin);
        logAnalytics(analytic_params, "openScreen");
    }

    // ---------------------------------------------------------------------------------------------------------------------

    private void hideSystemUi() {

        // Builds the screen: action bar and collapse listener, share button click, the item's
        // content, then the related-news section in fmRelatedNews.
        setupToolbarSection();
        registerDownloadReceiver();
        loadNew();
        setUpNewsRelated(binding.fmRelatedNews);
    }

    // ---------------------------------------------------------------------------------------------------------------------

    public void loadNew() {

        // The overlay over the header follows the app config's dark-image flag, not the system
        // dark mode checked in updateToolbarForScroll.
        boolean isDarkModeEnable = AppInfoDataModel.getInstance().getAppConfig().getDarkImage();

        binding.overlayHeaderView.setVisibility(isDarkModeEnable ? View.VISIBLE : View.GONE);

        BitmapsUtils.GlideLoadImage(getApplicationContext(), mCurrentNewItem.getNewDetailImage(), null,
                binding.newsItemImgHeader, null, null, true, true, null);

        binding.newsItemTitle.setText(mCurrentNewItem.getNewTitle());
        binding.newsItemAuthor.setText(mCurrentNewItem.getNewAuthor());

        // The separator and category are made visible only when a category exists; nothing here
        // hides them again.
        if (!StringUtils.isEmptyOrNull(mCurrentNewItem.getSubscriptionCategory())) {
            binding.tvCategSeparator.setVisibility(View.VISIBLE);
            binding.newsItemCategory.setVisibility(View.VISIBLE);
            binding.newsItemCategory.setText(mCurrentNewItem.getSubscriptionCategory());
        }

        // Parses the publication date in TIME_ZONE_FORMAT and rewrites it in
        // READABLE_FORMAT_FULL_MONTH.
        binding.newsItemDate.setText(DateUtils.getDateFormat(DateUtils.DateFormat.TIME_ZONE_FORMAT.getValue(), DateUtils.DateFormat.READABLE_FORMAT_FULL_MONTH.getValue(), mCurrentNewItem.getNewPublicDate()));

        // ---------- Use HTMLParser to parse description
        HtmlParser.TextViewParams textViewParams = new HtmlParser.TextViewParams("Noticia", mCurrentNewItem.getId(), mCurrentNewItem.getNewTitle(), mCurrentNewItem.getNewDescription());
        // The description is rendered from HTML, and LinkMovementMethod makes its links respond to
        // taps.
        binding.newsItemDescription.setText(HtmlParser.setTextViewHTML(textViewParams, this, true));
        binding.newsItemDescription.setMovementMethod(LinkMovementMethod.getInstance());

        // ---------- Force api cache
        AppCrueApplication.getAppInstance().getDBManager().setForceCache(true);

        // The loader shows again and the content is hidden at alpha 0; 800 ms later, fadeInContent
        // scrolls to the top and fades the content in over 500 ms.
        showLoader(true);
        binding.nestedScrollNews.setAlpha(0f);
        new Handler().postDelayed(this::fadeInContent, 800);
    }

    private void fadeInContent() {
        binding.nestedScrollNews.scrollTo(0, 0);
        binding.nestedScrollNews.animate().setDuration(500).alpha(1).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only a completed fade hides the loader; a cancelled animation leaves it showing.
                showLoader(false);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    // ---------------------------------------------------------------------------------------------------------------------

    private void registerDownloadReceiver() {

        // The floating share button and the menu share item both call checkShareNew with the
        // header image view.
        binding.icShare.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                checkShareNew(binding.newsItemImgHeader);
            }
        });
    }

    // ---------------------------------------------------------------------------------------------------------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 110 is handled. When the grant is confirmed, the header image is
        // shared while the loader shows; otherwise a snackbar points to the settings.
        if (requestCode == 110) {
            if (PermissionUtils.checkPermissionsResult(grantResults)) {
                showLoader(true);
                shareNew(binding.newsItemImgHeader);
            } else {
                NavigationManager.showSettingsSnackBar(binding.newsItemFragment, this,
                        getResources().getString(R.string.SNACKBAR_READ_PERMISSION),
                        getResources().getString(R.string.ACCESSIBILITY_SETTINGS));
            }
        }
    }

    private void setupToolbarSection() {

        // The toolbar title is blanked and the expanded collapsing title is transparent, so the
        // news title appears only once the bar fully collapses.
        setSupportActionBar(binding.newsItemToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setTitle("");
        }
        setTitle(mCurrentNewItem.getNewTitle());

        binding.newsItemToolbar.setNavigationOnClickListener(this::handleNavigationClick);

        // The cast selects the AppBarLayout.OnOffsetChangedListener overload for the method
        // reference.
        binding.newDetailAppBar.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) this::updateToolbarForScroll);

        binding.newsItemCollapsingToolbar.setExpandedTitleColor(Color.TRANSPARENT);
    }

    private void handleNavigationClick(View view) {
        onBackPressed();
    }

    private void updateToolbarForScroll(AppBarLayout appBarLayout, int verticalOffset) {

        // Fully collapsed means the offset's absolute value equals the total scroll range. For
        // example, with a range of 400 px, only an offset of -400 takes this branch; every other
        // offset takes the else branch.
        if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {

            binding.newsItemCollapsingToolbar.setTitle(mCurrentNewItem.getNewTitle());

            // A new up-arrow drawable is fetched on each collapsed callback; the tint below
            // applies to this same instance after it is set as the indicator.
            Drawable upArrow = ResourcesCompat.getDrawable(getResources(),
                    R.drawable.abc_ic_ab_back_material,
                    getTheme());

            assert upArrow != null;

            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            // When collapsed, the floating share button hides and the menu share item shows; the
            // expanded branch reverses both, and the menu item is touched only when mNewMenu is
            // non-null.
            binding.icShare.hide();

            if (mNewMenu != null) {
                mShareItem.setVisible(true);
            }

            // Dark mode restores the original toolbar color with a white title and arrow; light
            // mode uses a white bar, a black title and the appCrueColorTextAndIcons tint.
            if (Global.isDarkModeEnabled(this)) {
                binding.newsItemToolbar.setBackgroundColor(toolbarColor);
                binding.newsItemCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
                upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
            } else {
                binding.newsItemToolbar.setBackgroundColor(Color.WHITE);
                binding.newsItemCollapsingToolbar.setCollapsedTitleTextColor(Color.BLACK);
                upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            }
        } else {

            // While not fully collapsed, the bar and title are transparent and the arrow is white,
            // so they sit over the header image.
            binding.newsItemToolbar.setBackgroundColor(Color.TRANSPARENT);
            binding.newsItemCollapsingToolbar.setCollapsedTitleTextColor(Color.TRANSPARENT);

            final Drawable upArrow = ResourcesCompat.getDrawable(getResources(),
                    R.drawable.abc_ic_ab_back_material,
                    getTheme());

            assert upArrow != null;

            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
            getSupportActionBar().setHomeAsUpIndicator(upArrow);

            binding.icShare.show();

            if (mNewMenu != null) {
                mShareItem.setVisible(false);
            }
        }
    }
}
//------------------------------------------------------------------------------------------------------------------------
