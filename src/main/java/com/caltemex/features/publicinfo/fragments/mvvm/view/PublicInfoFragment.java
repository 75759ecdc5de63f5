/*
 * Shows the public information screen: a logo, the university name, a grid of public items, an
 * optional video button and an access button that leads into login. In onViewCreated the view
 * model comes from the application factory, and its loading, error and public-info LiveData are
 * observed against the view lifecycle. When items arrive they are filtered, bound to the layout
 * and fed to a two-column grid adapter whose clicks go through NavigationManager. A non-empty
 * stored token changes several things: the toolbar shows, the login frame and settings button
 * hide, and items of destiny type "universitasxxi" are dropped. The host activity is cast to
 * PublicInfoActivity, so the fragment can only live in that activity.
 */
package com.caltemex.features.publicinfo.fragments.mvvm.view;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.youtube.player.YouTubeIntents;
import com.caltemex.AppCrueApplication;
import com.caltemex.BuildConfig;
import com.caltemex.R;
import com.caltemex.databinding.FragmentPublicInfoBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.login.activities.mvvm.view.LoginActivity;
import com.caltemex.features.login.activities.mvvm.view.LoginWebViewActivity;
import com.caltemex.features.publicinfo.activities.PublicInfoActivity;
import com.caltemex.features.publicinfo.fragments.adapter.PublicInfoAdapter;
import com.caltemex.features.publicinfo.fragments.mvvm.viewmodel.PublicInfoViewModel;
import com.caltemex.features.settings.activities.profile.mvvm.view.EditProfileActivity;
import com.caltemex.features.social.mvvm.activities.YoutubeGenericActivity;
import com.caltemex.global.datamodels.AppInfoDataModel;
import com.caltemex.network.responses.AppInfoResponse;
import com.caltemex.network.responses.PublicInfoResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.alerts.AlertManager;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;
import com.caltemex.utils.youtube.YoutubeUtils;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import net.cyritro.libuniversiaconnect.LibConnect;
import net.cyritro.libuniversiacore.AppCrueAlert;
import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.DrawableUtils;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PatternUtils;
import net.cyritro.libuniversiacore.StringUtils;

/**
 * The adapter calls back into onListItemInfoClicked, and the no-connection panel is handed this
 * fragment as its IRefreshListener so a retry reaches onRefreshView.
 */
public class PublicInfoFragment extends BaseFragment implements PublicInfoAdapter.AdapterClickListener, IRefreshListener {

    public static final String TAG = "PublicInfoFragment";
    private FragmentPublicInfoBinding binding;

    private PublicInfoViewModel viewModel;
    private PublicInfoAdapter adapter;
    private String universityName = "";
    /**
     * Counts taps on the version label toward the hidden versions panel; it is reset on the
     * seventh tap and on a long press while the panel is shown.
     */
    int tapCount = 0;
    /**
     * Set only by animateLogoPanel; while true, taps are ignored and a long press hides the panel.
     */
    boolean versionsVisible = false;

    /**
     * Reacts only to the access button's id, so attaching this listener to another view does
     * nothing.
     */
    private final OnSafeClickListener accessClickListener = new OnSafeClickListener() {
        @Override
        public void onSafeClick(View v) {
            if (v.getId() == R.id.accessBtn) {
                showLoginAlert();
            }
        }

        // When the remote config enables a login alert, the alert replaces the login flow entirely
        // and the method returns early. The alert type is found by upper-casing the configured
        // description and passing it to valueOf, so a description that matches no AlertType
        // constant throws IllegalArgumentException.
        private void showLoginAlert() {



            if (isLoginAlertEnabled()) {
                AlertManager.AlertType alertType = AlertManager.AlertType.valueOf(
                        AppInfoDataModel.getInstance().getAppConfig().getAlert().getAlertTypeDesc().toUpperCase());

                AlertManager.AlertProperties alert = AlertManager.getInstance(getHostActivity())
                        .getCustomAlert(alertType, new AppCrueAlert.AppCrueAlertListener() {
                            @Override
                            public void onAccept() {
                                // Not used for this implementation
                            }

                            @Override
                            public void onCancel() {
                                // Not used for this implementation
                            }

                            @Override
                            public void onCustomButtonClicked() {
                                // The alert's custom button opens the configured web link as a
                                // custom tab.
                                BaseItem item = new BaseItem();
                                item.setUrl(AppInfoDataModel.getInstance().getAppConfig().getAlert().getWebLink());
                                item.setDestinyType("customTab");
                                NavigationManager.navigateToDestiny(getHostActivity(), item);
                            }
                        });

                // Update the alert texts from remote configuration
                if (!StringUtils.isEmptyOrNull(AppInfoDataModel.getInstance().getAppConfig().getAlert().getWebLink()) &&
                        PatternUtils.match(Patterns.WEB_URL, AppInfoDataModel.getInstance().getAppConfig().getAlert().getWebLink())) {
                    // The custom button text is set only when the link is non-empty and matches
                    // Patterns.WEB_URL; otherwise the button text is left unchanged.
                    alert.setButtonCustomText(getString(R.string.BTN_GO));
                }
                alert.setDescText(AppInfoDataModel.getInstance().getAppConfig().getAlert().getText());

                // Display the customized alert
                alert.create().build().showAllowingStateLoss(
                        getHostActivity().getSupportFragmentManager().beginTransaction(),
                        AppCrueAlert.TAG
                );
                return;
            }
            handleLoginRequired();
        }

        // Each level is null-checked, so a missing data model, config or alert falls through to
        // the normal login path.
        private boolean isLoginAlertEnabled() {
            AppInfoDataModel appInfo = AppInfoDataModel.getInstance();
            return appInfo != null &&
                    appInfo.getAppConfig() != null &&
                    appInfo.getAppConfig().getAlert() != null &&
                    appInfo.getAppConfig().getAlert().isLoginAlert();
        }

        // A null config goes to the in-app LoginActivity, as does a config whose remote flag asks
        // for no external login.
        private void handleLoginRequired() {
            AppInfoResponse appConfig = AppInfoDataModel.getInstance().getAppConfig();
            if (appConfig != null && appConfig.getRemoteConfig().isExternalLogin()) {
                launchExternalLogin();
            } else {
                navigateToLogin();
            }
        }

        // Priority order: webview login when that Boolean flag is non-null and true, then custom
        // tabs when the build flag is on, then the connect component's external login. When none
        // applies, an error is logged and a toast shown.
        private void launchExternalLogin() {
            LibConnect connect = AppCrueApplication.getAppInstance().getConnectComponent();
            if (AppInfoDataModel.getInstance().getAppConfig().hasExternalLoginByWebview()!=null && AppInfoDataModel.getInstance().getAppConfig().hasExternalLoginByWebview())
                navigateToLoginWebView();
            else
            if (BuildConfig.CUSTOM_TABS_LOGIN) {
                openCustomTabLogin();
            } else if (connect != null) {
                connect.getExeInterface().goExternalLogin(getHostActivity());
            } else {
                AppLog.e("OnSafeClickListener", "checkLogin: Comms component instance is NULL!!!!");
                NavigationManager.showCustomToast(getHostActivity(), getString(R.string.OTHER_ERROR), Toast.LENGTH_LONG);
            }
        }

        private void navigateToLoginWebView(){
            NavigationManager.navigateToActivity(getHostActivity(), LoginWebViewActivity.class, null, true);
        }

        // If the application has no external login URL, nothing happens and the user gets no
        // feedback.
        private void openCustomTabLogin() {
            URL loginUrl = AppCrueApplication.getAppInstance().getExtLoginUrl();
            if (loginUrl != null) {
                BaseItem item = new BaseItem();
                item.setUrl(loginUrl.toString());
                item.setDestinyType("customTab");
                NavigationManager.navigateToDestiny(getHostActivity(), item);
            }
        }

        // The pending transition must be set right after the activity start call so that it
        // applies to the login activity's entry.
        private void navigateToLogin() {
            NavigationManager.navigateToActivity(getActivity(), LoginActivity.class, null, true);
            getHostActivity().overridePendingTransition(R.anim.slide_in_down, R.anim.slide_out_down);
        }
    };

    public static PublicInfoFragment newInstance() {
        return new PublicInfoFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Sends one "openScreen" analytics event each time the view is created.
     */
    private void logScreenOpened() {
        Bundle params = new Bundle();
        params.putString("screenName", "publicInfo");
        logAnalytics(params, "openScreen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before updateLogo runs, because the logo is set on it before the
        // root is returned.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_public_info, container, false);

        updateLogo();
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The view model is only set in onViewCreated, so a fragment whose view was never created
        // skips the cancel.
        if (getHostActivity() != null && viewModel != null)
            viewModel.getPublicInfoRepository().cancelPublicInfoCall();
    }

    /**
     * Chooses the logo in this order: a drawable named "public_logo_dark" in dark mode, where
     * getIdentifier returns 0 when it doesn't exist; then the remote public logo URL, loaded
     * asynchronously; then the bundled public_logo.
     */
    private void updateLogo() {
        int logoId = getHostActivity().getResources().getIdentifier("public_logo_dark", "drawable", getHostActivity().getPackageName());

        if (Global.isDarkModeEnabled(getHostActivity()) &&  logoId != 0) {
            binding.publicUniversityLogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), logoId, getHostActivity().getTheme()));
            return;
        }

        String publicLogo = AppInfoDataModel.getInstance().getAppConfig().getPublicLogo();
        if (!StringUtils.isEmptyOrNull(publicLogo)) {
            // The image is set only once loading finishes; onLoadCleared does nothing, so a
            // cleared request leaves whatever image is showing.
            DrawableUtils.getDrawableFromUrl(getHostActivity(), publicLogo, new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    showLogo(resource,transition);
                }

                public void showLogo(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    AppLog.d(TAG, "initDrawer: " + resource);
                    binding.publicUniversityLogo.setImageDrawable(resource);
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                    // Not implemented
                }
            });
        } else {
            binding.publicUniversityLogo.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.public_logo, getHostActivity().getTheme()));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The view model must be obtained before observeViewModel, and it is what onDetach checks
        // later.
        viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(PublicInfoViewModel.class);
        // A non-empty stored token is treated as logged in: the toolbar with its back arrow
        // appears and the login button frame is hidden.
        if (!StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken())) {
            setupToolbar();
            binding.flBtonLogin.setVisibility(View.GONE);
        }
        observeViewModel();
        setupViews();
        setupVersionLabels();
        logScreenOpened();

        super.onViewCreated(view, savedInstanceState);
    }

    private void logPublicItemClick(BaseItem item) {
        Bundle params = new Bundle();
        params.putString("screenName", "publicInfo");
        params.putString("name", item.getName());
        params.putString("identifier", item.getKeyName());
        params.putString("access", "buttonItem");
        logAnalytics(params, "clickPublicInfoItem");
    }

    /**
     * Sliding in starts the panel one width to the left and moves it to 0 while fading to full
     * alpha over 600 ms. For a 1080 px width it goes from -1080 to 0, and sliding out moves it
     * from 0 to 1080 while fading to 0. The flag changes as soon as the animation starts, not when
     * it ends.
     */
    private void animateLogoPanel(View parent, boolean like) {
        if (like) {
            parent.setTranslationX(-parent.getWidth());
            parent.animate()
                    .translationX(0)
                    .setDuration(600)
                    .alpha(1)
                    .start();
            versionsVisible = true;
        } else {
            parent.animate()
                    .translationX(parent.getWidth())
                    .alpha(0f)
                    .setDuration(600)
                    .start();
            versionsVisible = false;
        }
    }

    private void setupViews() {
        // The label is built from two fixed literals: a leading v, the first value, a hyphen, then
        // the second value.
        binding.txtPublicVersion.setText(String.format("v%s-%s", "7.15.0", "(150920221045)"));
        // The settings button is shown only without a stored token; it logs a top-bar click and
        // opens EditProfileActivity.
        if (StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken())) {
            binding.publicSettingsBtn.setVisibility(View.VISIBLE);
            binding.publicSettingsBtn.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    final Bundle params = new Bundle();
                    params.putString("access", "topBarItem");
                    params.putString("name", "settings");
                    logAnalytics(params, "clickTopBarItem");
                    NavigationManager.navigateToActivity(getHostActivity(), EditProfileActivity.class, null, true);
                }
            });
        }
        binding.accessBtn.setOnClickListener(accessClickListener);
        // If the data model or its config is missing, the name stays the initial empty string and
        // the title is blank.
        if (AppInfoDataModel.getInstance() != null &&
                AppInfoDataModel.getInstance().getAppConfig() != null)
                universityName = AppInfoDataModel.getInstance().getAppConfig().getUniversityName();
        else
            AppLog.e(TAG, "setupViews: Error App Data Model IS NULL");

        binding.txtTitlePublicInfo.setText(universityName);
    }

    private void setupVideoButton() {
        // Reads the link from the response bound to the layout, so this must run after
        // setPublicinfo, which setupRecyclerView guarantees.
        final String uri = binding.getPublicinfo().getVideoLink();
        final String idString = "v=";
        if (containsVideoParam(uri, idString)) {
            binding.publicVideoBtn.setOnClickListener(new OnSafeClickListener() {

                private void playVideo() {
                    String videoId = uri.split(idString)[1];
                    // With the YouTube app installed, the in-app player activity gets the id as an
                    // extra; otherwise the watch URL prefix and id are opened in an external
                    // browser.
                    if (YouTubeIntents.isYouTubeInstalled(getHostActivity())) {
                        Intent intent = new Intent(getHostActivity(), YoutubeGenericActivity.class);
                        intent.putExtra("youtubeVideoId", videoId);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(intent);
                    } else{
                        YoutubeUtils.getInstance().openYoutubeInExternalBrowser(getHostActivity(), "https://www.youtube.com/watch?v=", videoId);
                    }
                }

                @Override
                public void onSafeClick(View v) {
                    playVideo();
                }
            });
        }
    }

    /**
     * Besides the check, this makes the video button visible on success. It returns false for a
     * null or empty link, a link without the marker, or a link like "x?v=", because String.split
     * drops the trailing empty string and leaves one element.
     */
    private boolean containsVideoParam(String uri, String idString) {
        if (!StringUtils.isEmptyOrNull(uri) && uri.contains(idString)) {
            String[] paramsList = uri.split(idString);
            if (paramsList.length > 1) {
                binding.publicVideoBtn.setVisibility(View.VISIBLE);
                return true;
            }
        }
        return false;
    }

    /**
     * All labels are fixed strings; the tap and long-press listeners for the hidden panel are
     * attached to the version label here.
     */
    private void setupVersionLabels() {
        binding.versionsLayout.txtCoreSeldatroVersion.setText(String.format("libSeldatroCore v%s", "1.5.0"));
        binding.versionsLayout.txtTuiBaseVersion.setText(String.format("libSeldatroTuiBase v%s", "1.19.0"));
        binding.versionsLayout.txtTuiVersion.setText(String.format("libSeldatroTuiVirtual v%s", "2.21.0"));
        binding.versionsLayout.txtTuiHce.setText(String.format("libSeldatroHCE v%s", "1.18.0"));
        binding.versionsLayout.txtTuiEnrollmentVersion.setText(String.format("libSeldatroEnrollment v%s", "1.22.3"));
        binding.versionsLayout.txtTuiSaltoVersion.setText(String.format("libSeldatroSalto v%s", "2.5.1"));
        binding.versionsLayout.txtTuiAttendanceVersion.setText(String.format("libSeldatroAttendance v%s", "1.20.0"));
        binding.versionsLayout.txtTuiTransporteVersion.setText(String.format("libSeldatroTransporte v%s", "1.14.1"));
        binding.versionsLayout.txtTuiElatecBLE.setText(String.format("libSeldatroElatecBLE v%s", "1.13.1"));
        binding.versionsLayout.txtTuiDNIVersion.setText(String.format("libSeldatroDNI v%s", "2.2.0"));
        binding.versionsLayout.txtCoreVersion.setText(String.format("libCoreVersion v%s", "1.31.7_xxi"));
        binding.versionsLayout.txtConnectVersion.setText(String.format("libConnectVersion v%s", "2.7.7_xxi"));
        binding.versionsLayout.txtSpotlightVersion.setText(String.format("libSpotlightVersion v%s", "1.2.1"));

        binding.txtPublicVersion.setOnClickListener(this::onLogoTapped);
        binding.txtPublicVersion.setOnLongClickListener(this::onLogoLongPressed);
    }

    /**
     * On the seventh tap the login frame slides down by its own height and the version label rises
     * by 1.3 times its height (40 px gives -52 px). The panel then slides in, the auto-scroll is
     * scheduled and the count restarts. Because taps are ignored while the panel shows, the count
     * can't build up then.
     */
    private void onLogoTapped(View view) {
        if (versionsVisible) {
            return;
        }
        tapCount++;
        if (tapCount == 7) {
            binding.flBtonLogin.animate().translationY(binding.flBtonLogin.getHeight()).setDuration(300).start();
            binding.txtPublicVersion.animate().translationY(-(binding.txtPublicVersion.getHeight()*1.3f)).setDuration(300).start();
            animateLogoPanel(binding.versionsLayout.lyLibraryVersions, true);
            scheduleScrollAnimation();
            tapCount = 0;
        }
    }

    /**
     * Returning true consumes the long press so no click is delivered with it, even when the panel
     * is hidden. The reverse moves take 1000 ms, and the list is scrolled back to the top.
     */
    private boolean onLogoLongPressed(View view) {
        if (versionsVisible) {
            tapCount = 0;
            animateLogoPanel(binding.versionsLayout.lyLibraryVersions, false);
            binding.txtPublicVersion.animate().translationY(0).setDuration(1000).start();
            binding.flBtonLogin.animate().translationY(0f).setDuration(1000).start();
            binding.versionsLayout.scVersionsLayout.fullScroll(View.FOCUS_UP);
        }
        return true;
    }

    private void scheduleScrollAnimation() {
        // The 1500 ms delay lets the 600 ms slide-in finish before scrolling starts.
        new Handler(Looper.getMainLooper()).postDelayed(this::scrollVersionsPanel, 1500);
    }

    /**
     * With one value, each ObjectAnimator animates from the view's current property to that
     * target. For a view 800 px high, scrollY goes from its current value to 800 and scrollX to 0,
     * both over 10 seconds.
     */
    private void scrollVersionsPanel() {
        int scrollViewHeight = binding.versionsLayout.scVersionsLayout.getHeight();
        ObjectAnimator scrollX = ObjectAnimator.ofInt(binding.versionsLayout.scVersionsLayout, "scrollX", 0);
        ObjectAnimator scrollY = ObjectAnimator.ofInt(binding.versionsLayout.scVersionsLayout, "scrollY", scrollViewHeight);
        AnimatorSet scrollSet = new AnimatorSet();
        scrollSet.setDuration(10000);
        scrollSet.playTogether(scrollX, scrollY);
        scrollSet.start();
    }

    /**
     * Observers use the view lifecycle owner, so they stop delivering once the view is destroyed.
     */
    private void observeViewModel() {
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::onLoadingChanged);
        viewModel.getError().observe(getViewLifecycleOwner(), this::onErrorChanged);
        observePublicInfo();
    }

    /**
     * Null values and a missing host are ignored, so the loader is only toggled by real states.
     */
    private void onLoadingChanged(Boolean isLoading) {
        if (isLoading != null && getHostActivity() != null) {
            getHostActivity().showLoader(isLoading);
        }
    }

    /**
     * Any non-null error shows the no-connection panel with this fragment as its retry listener. A
     * 401 also starts a logout event, and a 409 a restart event.
     */
    private void onErrorChanged(Integer error) {
        if (error != null && getHostActivity() != null) {
            binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
            if (error == HttpURLConnection.HTTP_UNAUTHORIZED) {
                getHostActivity().launchLogoutEvent(false);
            } else if (error == HttpURLConnection.HTTP_CONFLICT) {
                getHostActivity().launchRestartEvent();
            }
        }
    }

    private void observePublicInfo() {
        viewModel.getPublicInfo().observe(getViewLifecycleOwner(), this::onPublicInfoLoaded);
    }

    /**
     * A null response, or one without public items, shows the no-data panel instead. Each
     * successful load builds a new adapter and sets up the grid again.
     */
    private void onPublicInfoLoaded(PublicInfoResponse response) {
        if (getHostActivity() == null) {
            return;
        }
        if (response != null && response.hasPublicItems()) {
            response.setPublicItems(filterPublicItems(response.getPublicItems()));

            binding.rlNotFoundLayout.setVisibility(View.GONE);
            binding.setPublicinfo(response);

            adapter = new PublicInfoAdapter();
            adapter.setPublicInfoItems(getHostActivity().getApplicationContext(),response.getPublicItems());
            adapter.setItemClickListener(this);
            setupRecyclerView();
        } else {
            binding.rlNotFoundLayout.toggleNoDataPanel(true);
        }
    }

    /**
     * Without a stored token the list is returned untouched. Otherwise the response's own list is
     * changed in place. For [A, U, U, B], where U is "universitasxxi", the U at index 1 is removed
     * and i steps back, the second U then sits at index 1 and is removed too, and B is kept,
     * leaving [A, B]. A null list returns null.
     */
    private List<BaseItem> filterPublicItems(List<BaseItem> publicItems) {
        if (StringUtils.isEmptyOrNull(AppCrueCryptedPrefs.getInstance().getLastStoredToken()))
            return publicItems;

        if(publicItems!=null) {
            for (int i = 0; i < publicItems.size(); i++) {
                BaseItem item = publicItems.get(i);
                if (item.getDestinyType().equals("universitasxxi")) {
                    publicItems.remove(item);
                    // Stay on the same index, the next item has shifted into it
                    i--;
                }
            }
            return publicItems;
        }
        return null;
    }

    /**
     * Called only when a stored token exists. The top margin view is hidden so the toolbar takes
     * its place, the title is cleared, and the back arrow is tinted with SRC_ATOP before it is
     * installed.
     */
    private void setupToolbar() {
        binding.viewMarginTop.setVisibility(View.GONE);
        getHostActivity().setSupportActionBar(binding.tbToolbar);
        ActionBar actionBar = getHostActivity().getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle("");

            Drawable upArrow = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getHostActivity().getTheme());
            assert upArrow != null;
            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    getHostActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
            actionBar.setHomeAsUpIndicator(upArrow);
            binding.tbToolbar.setNavigationOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    // The toolbar's navigation button behaves like the system back button.
                    getHostActivity().onBackPressed();
                }
            });
        }
        binding.tbToolbar.setVisibility(View.VISIBLE);
    }

    private void setupRecyclerView() {
        // Runs after the response is bound, so the video button can read its link.
        setupVideoButton();
        binding.rvPublicItems.setAdapter(adapter);

        // View types 2 and 3 take one of the two columns, so two of them share a row; every other
        // type spans the full width. Types [1, 2, 3, 2] give a full row, then a row of two halves,
        // then one half.
        int columnsCount = 2;
        GridLayoutManager lyManager = new GridLayoutManager(getHostActivity(), columnsCount);
        lyManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (adapter.getItemViewType(position) == 2 || adapter.getItemViewType(position) == 3) {
                    return 1;
                } else {
                    return 2;
                }
            }
        });
        binding.rvPublicItems.setLayoutManager(lyManager);
        // Nested scrolling is off so the grid scrolls with its parent instead of on its own.
        binding.rvPublicItems.setNestedScrollingEnabled(false);
    }

    @Override
    public void onListItemInfoClicked(BaseItem item) {
        // allowClick gates both the navigation and the analytics event, so a blocked click logs
        // nothing.
        if (getHostActivity().allowClick()) {
            NavigationManager.navigateToDestiny(getHostActivity(), item);
            logPublicItemClick(item);
        }
    }

    /**
     * The loadMore arguments are ignored.
     */
    @Override
    public void onRefreshView(Boolean... loadMore) {
        // Observe the public info again, whatever the arguments
        observePublicInfo();
    }

    /**
     * A host that isn't a PublicInfoActivity throws ClassCastException here, and once detached
     * getActivity returns null.
     */
    private PublicInfoActivity getHostActivity() {
        return (PublicInfoActivity) getActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        // Public-info observers owned by the fragment are removed before it stops.
        viewModel.getPublicInfo().removeObservers(this);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
