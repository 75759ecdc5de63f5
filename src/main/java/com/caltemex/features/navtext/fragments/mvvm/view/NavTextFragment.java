/*
 * Shows a tabbed text screen for one menu item. newInstance packs the item's name, destiny type,
 * key name and id into arguments, onCreate reads them back, and onCreateView inflates the layout,
 * sets up the action bar and posts observer registration to run 300 ms later. That posted step
 * observes the view model's loading and error values, then requests content info using the stored
 * key name, destiny type and id. The JSON string that arrives is parsed with Gson into a
 * NavTextItemResponse: each content entry becomes a NavTextContentFragment page with a matching
 * tab, and its header image fills the collapsing header. Errors send 401 to logout and 409 to
 * restart; other codes and parse failures show a no-connection panel whose refresh callback
 * requests the content again.
 */
package com.caltemex.features.navtext.fragments.mvvm.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentNavTextBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.navtext.activities.NavTextActivity;
import com.caltemex.features.navtext.fragments.adapter.NavTextAdapter;
import com.caltemex.features.navtext.fragments.mvvm.viewmodel.NavTextViewModel;
import com.caltemex.network.responses.NavTextItemResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.logs.AppLog;

import java.net.HttpURLConnection;
import java.util.Objects;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator;
import net.cyritro.libuniversiacore.Global;

//------------------------------------------------------------------------------------
public class NavTextFragment extends BaseFragment implements IRefreshListener {

    /**
     * Log tag used when parsing or populating the content fails.
     */
    public static final String TAG = "NavTextFragment";

    /**
     * Copied from the fragment arguments in onCreate; title must be non-null by the time
     * setupActionBar and configureToolbar call toUpperCase on it.
     */
    private String title;
    private String destinyType;
    private String keyName;
    /**
     * Stays 0 when the fragment has no arguments, because onCreate assigns it only inside the null
     * check.
     */
    private int id;

    private FragmentNavTextBinding binding;
    private NavTextViewModel viewModel;
    /**
     * Last parsed content; handleContentInfo sets it before populateContent and loadHeaderImage
     * read it.
     */
    private NavTextItemResponse navTextItem;
    /**
     * Handler created in onCreateView that holds the delayed observeViewModel call, kept so
     * onDestroyView can remove it before it runs.
     */
    private Handler observeHandler;

    // -----------------------------------------------------------------------------
    // Life Cycle Methods
    // -----------------------------------------------------------------------------

    public static NavTextFragment newInstance(BaseItem item) {
        // The argument keys written here must match the keys onCreate reads; a mismatch leaves the
        // field null or 0.
        NavTextFragment fragment = new NavTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString("title", item.getName());
        bundle.putString("destinyType", item.getDestinyType());
        bundle.putString("keyName", item.getKeyName());
        bundle.putInt("id", item.getId());
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Without arguments, all four fields keep their defaults: null strings and id 0.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            keyName = getArguments().getString("keyName");
            destinyType = getArguments().getString("destinyType");
            id = getArguments().getInt("id");
        }
        // The openScreen event is logged on every onCreate, including when the fragment is
        // recreated.
        trackScreenOpened();
    }

    private void trackScreenOpened() {
        Bundle params = new Bundle();
        params.putString("screenName", "navText");
        logAnalytics(params, "openScreen");
    }
    // -----------------------------------------------------------------------------------------------------------------

    private void configureToolbar() {

        binding.colBarNavText.setExpandedTitleColor(Color.WHITE);
        binding.colBarNavText.setCollapsedTitleTextColor(Color.WHITE);

        // Hands the collapsing toolbar, app bar and toolbar to the library configurator, along
        // with the upper-cased title, the two Open Sans fonts and scale animation mode.
        CollapsingToolbarConfigurator.setupToolbar(getCompatActivity(), binding.colBarNavText, binding.appBarNavText,
                binding.tbNavText, null, title.toUpperCase(),
                80f, R.font.opensans_bold, R.font.opensans_extrabold, null,
                true, CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE);

        // A new back-arrow drawable is tinted white with SRC_ATOP so it stays white over the
        // header.
        Drawable upArrow = ResourcesCompat.getDrawable(getResources(),
                R.drawable.abc_ic_ab_back_material,
                getNavActivity().getTheme());

        assert upArrow != null;

        upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));

        // getSupportActionBar is not null-checked here; this relies on setupActionBar having
        // installed tbNavText earlier, in onCreateView.
        getNavActivity().getSupportActionBar().setHomeAsUpIndicator(upArrow);

        if (!Global.isDarkModeEnabled(getCompatActivity())) {
            binding.colBarNavText.setExpandedTitleColor(Color.WHITE);
            binding.colBarNavText.setCollapsedTitleTextColor(Color.WHITE);
        }
    }

    // -----------------------------------------------------------------------------------------------------------------

    private void setupActionBar() {

        // Installs tbNavText as the activity's action bar; the later getSupportActionBar calls in
        // configureToolbar and hideActionBarTitle depend on this step.
        getCompatActivity().setSupportActionBar(binding.tbNavText);
        final ActionBar actionBar = getCompatActivity().getSupportActionBar();

        if (actionBar != null) {

            // The action bar's own title display is switched off; the visible title comes from the
            // collapsing toolbar set up in configureToolbar.
            actionBar.setDisplayShowTitleEnabled(false);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle(title.toUpperCase());

            Drawable upArrow = ResourcesCompat.getDrawable(getNavActivity().getResources(),
                    R.drawable.abc_ic_ab_back_material,
                    getNavActivity().getTheme());

            assert upArrow != null;

            upArrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));

            actionBar.setHomeAsUpIndicator(upArrow);
        }
    }
    // -----------------------------------------------------------------------------------------------------------------

    private void hideActionBarTitle() {
        // ---------- Delete App bar title in loader, non connection error or not found layout.
        if (getCompatActivity().getSupportActionBar() != null) {
            getCompatActivity().getSupportActionBar().setDisplayShowTitleEnabled(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The home/up button goes back through the hosting activity and reports the event as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            getNavActivity().onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Create and bind views & data
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // ---------- Create viewmodel and binding.
        viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(NavTextViewModel.class);
        // With attachToParent set to false, the returned root is added to container by the
        // fragment manager rather than here.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_text, container, false);

        // ---------- Setup app bar toolbar color, collapsing.
        setupActionBar();

        // Observer registration and the content request begin 300 ms after the view is created,
        // not immediately.
        observeHandler = new Handler();
        observeHandler.postDelayed(this::observeViewModel, 300);

        return binding.getRoot();
    }

    private void observeViewModel() {

        // Observers are bound to the view lifecycle owner, so they stop when the view is destroyed
        // and are registered again for a new view; the content request follows once both are
        // attached.
        viewModel.getLoading().observe(getViewLifecycleOwner(), this::handleLoading);
        viewModel.getError().observe(getViewLifecycleOwner(), this::handleError);

        loadContentInfo();
    }

    private void handleLoading(Boolean isLoading) {
        // Null values are ignored, and so are values that arrive while no activity is attached.
        if (isLoading != null && getNavActivity() != null) {
            getNavActivity().showLoader(isLoading);
        }
    }

    private void handleError(Integer errorCode) {

        if (errorCode != null && getNavActivity() != null) {
            // Example: 401 logs out with true, 409 restarts, and any other code, such as 500,
            // hides the title and shows the no-connection panel with this fragment as its refresh
            // listener.
            if (errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                getNavActivity().launchLogoutEvent(true);
            } else if (errorCode == HttpURLConnection.HTTP_CONFLICT) {
                getNavActivity().launchRestartEvent();
            } else {

                hideActionBarTitle();
                binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
            }
        }
    }

    private void loadContentInfo() {
        // Each call registers an observer, bound to the view lifecycle, on the LiveData that
        // getContentInfo returns; onRefreshView calls this again to retry.
        viewModel.getContentInfo(keyName, destinyType, id).observe(getViewLifecycleOwner(), this::handleContentInfo);
    }

    private void handleContentInfo(String jsonData) {
        try {

            // A null string, or a fragment with no activity, leaves the current screen unchanged.
            if (jsonData != null && getNavActivity() != null) {
                // fromJson returns null for empty input; requireNonNull turns that into an
                // exception, so it reaches the catch block the same way malformed JSON does.
                navTextItem = Objects.requireNonNull(new Gson().fromJson(jsonData, NavTextItemResponse.class));
                binding.rlNotFoundLayout.setVisibility(View.GONE);
                populateContent();
                hideActionBarTitle();
            }
        } catch (Exception e) {
            // Parse failures and any exception thrown by populateContent end here, showing the
            // not-found layout with its no-connection panel.
            hideActionBarTitle();
            AppLog.e(TAG, "observeContentInfoViewModel: " + e.getMessage());
            binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
            binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
        }
    }

    private void populateContent() {

        // A new adapter is built on each successful load, using the activity's fragment manager.
        final NavTextAdapter navTextAdapter = new NavTextAdapter(getNavActivity().getSupportFragmentManager());

        navTextAdapter.emptyAdapter();

        // One page per content entry: the entry's text and the item's overall title go to the page
        // fragment, and the entry's upper-cased title labels the tab. For example, three entries
        // give three tabs. A null entry title throws here and ends in handleContentInfo's catch
        // block.
        for (int i = 0; i < navTextItem.getContent().size(); i++) {

            NavTextContentFragment navTextContentFragment = new NavTextContentFragment();
            navTextContentFragment.setContent(navTextItem.getContent().get(i).getText());
            navTextContentFragment.setTitle(navTextItem.getTitle());

            navTextAdapter.addFragment(navTextContentFragment, navTextItem.getContent().get(i).getTitle().toUpperCase());
        }

        // ---------- Get and set image header.
        loadHeaderImage();
        // The adapter is set before setupWithViewPager so the tab layout builds one tab per page
        // from the adapter titles.
        binding.vpNavText.setAdapter(navTextAdapter);
        binding.tabNavText.setupWithViewPager(binding.vpNavText);
        // Unselected tabs use the color parsed from the hex string, and the selected tab uses
        // white.
        binding.tabNavText.setTabTextColors(Color.parseColor("#ababab"), Color.WHITE);

        configureToolbar();
    }

    // -----------------------------------------------------------------------------------------------------------------

    private void loadHeaderImage() {

        // Loads the parsed header image into ivNavText through the library's Glide helper, using
        // the application context.
        BitmapsUtils.GlideLoadImage(getNavActivity().getApplicationContext(),
                navTextItem.getHeaderImage(),
                null, binding.ivNavText,
                null, null,
                true, true, null);
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Android Life Cycle Methods
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        // A pending observer setup belongs to this view; onCreateView posts it again for a new view.
        if (observeHandler != null) {
            observeHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getNavActivity() != null) {
            // Cancels the content request in the repository when the fragment leaves its activity.
            viewModel.getBaseRepository().cancelContentInfoCall();
        }
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Auxiliary Methods
    // -----------------------------------------------------------------------------------------------------------------

    private NavTextActivity getNavActivity() {
        // The cast assumes the host is a NavTextActivity; getActivity returns null while the
        // fragment is not attached.
        return ((NavTextActivity) getActivity());
    }

    // -----------------------------------------------------------------------------------------------------------------
    // Callback methods
    // -----------------------------------------------------------------------------------------------------------------

    @Override
    public void onRefreshView(Boolean... isChecking) {
        // A retry from the no-connection panel repeats the content request with the same key name,
        // destiny type and id; the isChecking flags are ignored.
        loadContentInfo();
    }
}
//------------------------------------------------------------------------------------
