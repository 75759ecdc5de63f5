/*
 * Shows the list of social network entries for one menu item and sends each tap to a matching
 * screen. newInstance stores the item's values as arguments, and onCreate reads them back.
 * onCreateView builds the toolbar and, 300 ms later, observeViewModel subscribes to loading and
 * error state and then requests content by keyName, destinyType and id. Gson parses the JSON reply
 * into a SocialItemResponse that feeds the list adapter. Taps come back through onClickSocialItem,
 * which opens a Twitter timeline fragment, a YouTube list or a web view and then logs an analytics
 * event; onRefreshView repeats the content request.
 */
package com.caltemex.features.social.mvvm.fragments.social.mvvm.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.youtube.player.YouTubeIntents;
import com.google.gson.Gson;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentSocialBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.social.mvvm.activities.SocialActivity;
import com.caltemex.features.social.mvvm.activities.YoutubeListActivity;
import com.caltemex.features.social.mvvm.fragments.social.adapter.ISocialItemClickListener;
import com.caltemex.features.social.mvvm.fragments.social.adapter.SocialItemsAdapter;
import com.caltemex.features.social.mvvm.fragments.social.mvvm.viewmodel.SocialFragmentViewModel;
import com.caltemex.features.social.mvvm.fragments.twitter.mvvm.TwitterFragment;
import com.caltemex.global.models.SocialNetwork;
import com.caltemex.network.responses.SocialItemResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.youtube.YoutubeUtils;

import java.util.Objects;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.Global;

public class SocialFragment extends BaseFragment implements ISocialItemClickListener, IRefreshListener {

    /* Constantes */
    public static final String TAG = "SocialFragment";
    /**
     * onClickSocialItem compares SocialNetwork.getType() against these strings; any other type
     * does nothing but is still logged.
     */
    public static final String SOCIAL_TWITTER = "twitter";
    public static final String SOCIAL_YOUTUBE = "youtube";
    public static final String SOCIAL_INSTAGRAM = "instagram";
    public static final String SOCIAL_FACEBOOK = "facebook";
    public static final String SOCIAL_LINKEDIN = "linkedin";

    private FragmentSocialBinding binding;
    private SocialFragmentViewModel viewModel;
    /**
     * Holds the parsed reply of the latest content load. Each load replaces it, and each new
     * adapter is built from it.
     */
    private SocialItemResponse socialItemResponse;

    /**
     * Copied from the arguments in onCreate. title is the toolbar title and is passed on to the
     * Twitter and YouTube screens.
     */
    private String title;
    /**
     * keyName, destinyType and id are the parameters of the content request in loadContentInfo.
     */
    private String keyName;
    private String destinyType;
    private int id;

    /**
     * Crea un log para analíticas.
     */
    private void logScreenOpened() {
        Bundle eventValues = new Bundle();
        eventValues.putString("screenName", "socialList");

        logAnalytics(eventValues, "openScreen");
    }

    /**
     * Permite crear una nueva instancia del Fragment.
     *
     * @param baseInfoItem elemento padre.
     * @return Nueva instancia de SocialFragment.
     */
    public static SocialFragment newInstance(BaseItem baseInfoItem) {
        // The values go into arguments, not fields, so a fragment recreated through the empty
        // constructor still reads them in onCreate. baseInfoItem must be non-null, since its
        // getters are called directly.
        SocialFragment myFragment = new SocialFragment();

        Bundle args = new Bundle();
        args.putString("title", baseInfoItem.getName());
        args.putString("destinyType", baseInfoItem.getDestinyType());
        args.putString("keyName", baseInfoItem.getKeyName());
        args.putInt("id", baseInfoItem.getId());

        myFragment.setArguments(args);

        return myFragment;
    }

    public SocialFragment() {
        // Constructor vacio.
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The view model comes from the application-wide factory, not from this fragment's own
        // ViewModel store.
        this.viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(SocialFragmentViewModel.class);

        // Without arguments, the strings stay null and id stays 0, and those values are what the
        // content request receives.
        if (getArguments() != null) {
            this.title = getArguments().getString("title");
            this.keyName = getArguments().getString("keyName");
            this.destinyType = getArguments().getString("destinyType");
            this.id = getArguments().getInt("id");
        }

        logScreenOpened();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_social, container, false);
        setupToolbar();
        final SocialFragment fragment = this;
        // Observers are attached 300 ms after the view is created, on the main thread, if the
        // fragment is still added by then. The hosting activity, not this fragment, is their lifecycle owner.
        new Handler().postDelayed(() -> {
            if (fragment.isAdded()) {
                fragment.observeViewModel();
            }
        }, 300);

        return this.binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cancels the pending content request in the view model's repository, but only while
        // getSocialActivity still returns an activity.
        if (getSocialActivity() != null) {
            this.viewModel.getBaseRepository().cancelContentInfoCall();
        }
    }

    /* Observer ViewModel */

    private void observeViewModel() {
        // The activity, not this fragment, is the lifecycle owner of both observers, so they
        // follow the activity's lifecycle.
        this.viewModel.getLoading().observe(getSocialActivity(), this::onLoadingChanged);
        this.viewModel.getError().observe(getSocialActivity(), this::onErrorChanged);

        // The request starts only after both observers are attached, so the loading and error
        // values it emits reach this fragment.
        loadContentInfo();
    }

    private void onLoadingChanged(Boolean isLoading) {
        // Null values are ignored. Otherwise the host activity's loader is shown or hidden.
        if (isLoading != null) {
            if (getSocialActivity() != null) {
                getSocialActivity().showLoader(isLoading);
            }
        }
    }

    private void onErrorChanged(Integer errorCode) {
        // Any non-null code, whatever its value, shows the not-found layout with its no-connection
        // panel. This fragment is passed as the panel's refresh listener.
        if (errorCode != null) {
            binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
            binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
        }
    }

    private void loadContentInfo() {
        final SocialFragment fragment = this;
        // Each call subscribes a new method reference to the LiveData returned by getContentInfo,
        // with the activity as owner.
        this.viewModel.getContentInfo(keyName, destinyType, id).observe(getSocialActivity(), fragment::onContentLoaded);
    }

    private void onContentLoaded(String jsonResponse) {
        if (this.getSocialActivity() != null) {
            // A null reply changes nothing on screen. A reply that arrives after the fragment has
            // left its activity is ignored.
            if (jsonResponse != null) {
                // requireNonNull throws a NullPointerException if Gson yields null. A reply with
                // no socialNetworks list would fail at size() below.
                this.socialItemResponse = Objects.requireNonNull(new Gson().fromJson(jsonResponse, SocialItemResponse.class));
                // For example, three networks hide the not-found layout and rebuild the list. Zero
                // networks show the no-data panel and leave the list as it was.
                if (socialItemResponse.socialNetworks.size() > 0) {
                    binding.rlNotFoundLayout.setVisibility(View.GONE);
                    setupSocialItems();
                } else {
                    binding.rlNotFoundLayout.toggleNoDataPanel(true);
                }
            }
        }
    }

    private void setupToolbar() {
        // The binding's toolbar becomes the activity's support action bar, so this must run after
        // inflation, as it does in onCreateView.
        this.getCompatActivity().setSupportActionBar(binding.tbToolbar);

        ActionBar actionBar = this.getSocialActivity().getSupportActionBar();

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(this.title);

            // The back arrow is tinted with the app's text and icon color. SRC_ATOP keeps the
            // arrow's shape and replaces only its color.
            final Drawable upArrow = ResourcesCompat.getDrawable(this.getResources(), R.drawable.abc_ic_ab_back_material, this.getSocialActivity().getTheme());
            assert upArrow != null;
            upArrow.setColorFilter(androidx.core.graphics.BlendModeColorFilterCompat.
                        createBlendModeColorFilterCompat(getSocialActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));

            actionBar.setHomeAsUpIndicator(upArrow);
        }

        // The title is white in dark mode and black otherwise.
        if (Global.isDarkModeEnabled(this.getSocialActivity())) {
            binding.tbToolbar.setTitleTextColor(Color.WHITE);
        } else {
            binding.tbToolbar.setTitleTextColor(Color.BLACK);
        }

        final SocialFragment fragment = this;
        this.binding.tbToolbar.setNavigationOnClickListener(fragment::onNavigationClick);
    }

    private void onNavigationClick(View view) {
        // Tapping the toolbar's navigation icon behaves like pressing Back in the host activity.
        this.getSocialActivity().onBackPressed();
    }

    private void setupSocialItems() {
        // The list starts fully transparent, receives a fresh adapter, and fades to full opacity
        // over 500 ms. setListener(null) clears any listener left on the view's reused animator.
        binding.rvSocialItems.setAlpha(0.0f);

        binding.rvSocialItems.setAdapter(null);
        binding.rvSocialItems.setAdapter(new SocialItemsAdapter(socialItemResponse, this, getContext()));

        binding.rvSocialItems.setLayoutManager(new LinearLayoutManager(this.getSocialActivity()));

        binding.rvSocialItems.animate().alpha(1.0f).setDuration(500).setListener(null);
    }

    @Override
    public void onClickSocialItem(SocialNetwork socialNetwork) {
        // A switch on a null String throws a NullPointerException, so every entry needs a type.
        switch (socialNetwork.getType()) {
            case SOCIAL_TWITTER:
                openTwitterFragment(socialNetwork);
                break;
            case SOCIAL_YOUTUBE:
                playYoutubeVideo(socialNetwork);
                break;
            case SOCIAL_FACEBOOK:
            case SOCIAL_INSTAGRAM:
            case SOCIAL_LINKEDIN:
                // Facebook, Instagram and LinkedIn open in a web view. The URL and name go both
                // into a BaseItem with destiny "webview" and method GET, and into the bundle keys.
                Bundle eventValues = new Bundle();

                BaseItem newItem = new BaseItem();
                newItem.setDestinyType("webview");
                newItem.setUrl(socialNetwork.getUrl());
                newItem.setName(socialNetwork.getName());
                newItem.setMethod("GET");

                eventValues.putParcelable("mBaseInfoItem", newItem);
                eventValues.putString("urlKey", socialNetwork.getUrl());
                eventValues.putString("nameKey", socialNetwork.getName());
                eventValues.putString("destKey", "webview");
                try {
                    // A non-numeric socialId is logged, and idKey is left out of the bundle.
                    // Navigation still goes ahead.
                    eventValues.putInt("idKey", Integer.parseInt(socialNetwork.getSocialId()));
                } catch (Exception ex) {
                    AppLog.e(TAG, "onClickSocialItem: " + ex.getMessage());
                }
                eventValues.putString("sourceKey", "Social");
                eventValues.putBoolean("animationKey", true);

                NavigationManager.navigateToDestiny(this.getSocialActivity(), newItem, eventValues);
                break;
            default:
                break;
        }

        // Logged for every tap, including types that matched no case.
        logSocialNetworkWatched(socialNetwork);
    }

    private void playYoutubeVideo(SocialNetwork socialNetwork) {
        // With the YouTube app installed, the in-app list activity opens. Otherwise the external
        // browser opens the user page built from this prefix and socialId.
        if (YouTubeIntents.isYouTubeInstalled(this.requireContext())) {
            openYoutubeList(socialNetwork);
        } else {
            YoutubeUtils.getInstance().openYoutubeInExternalBrowser(this.getSocialActivity(), "http://www.youtube.com/user/", socialNetwork.getSocialId());
        }
    }

    private void logSocialNetworkWatched(SocialNetwork socialNetwork) {
        Bundle eventValues = new Bundle();

        eventValues.putString("identifier", socialNetwork.getSocialId());
        eventValues.putString("name", socialNetwork.getType());

        logAnalytics(eventValues, "watchSocialNetwork");
    }

    private void openYoutubeList(SocialNetwork socialNetwork) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("mSocialNetwork", socialNetwork);
        bundle.putString("mSocialTitle", this.title);

        NavigationManager.navigateToActivity(this.getSocialActivity(), YoutubeListActivity.class, bundle, true);

    }

    private void openTwitterFragment(SocialNetwork socialNetwork) {
        TwitterFragment frtwFragment = TwitterFragment.newInstance(socialNetwork, this.title);

        // The Twitter fragment is added on top of the list in flSocialContainer, not swapped in
        // for it, with slide animations for entering, leaving and popping. Because it goes on the
        // back stack, Back removes it. getTag() is still null before the commit, so the back stack
        // entry has no name. commitAllowingStateLoss does not throw if the activity has already
        // saved its state.
        this.getSocialActivity().getSupportFragmentManager()
                .beginTransaction()
                .setCustomAnimations(R.animator.slide_from_right, R.animator.slide_to_left, R.animator.slide_from_left, R.animator.slide_to_right)
                .add(R.id.flSocialContainer, frtwFragment)
                .addToBackStack(frtwFragment.getTag())
                .commitAllowingStateLoss();
    }

    private SocialActivity getSocialActivity() {
        // Returns null while detached. It throws ClassCastException if the host is any other
        // activity type.
        return (SocialActivity) this.getActivity();
    }

    @Override
    public void onRefreshView(Boolean... args) {
        // The Boolean arguments are ignored; every refresh simply requests the content again.
        this.loadContentInfo();
    }
}
