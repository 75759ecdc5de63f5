/*
 * Shows one level of a navigable list inside NavListActivity, using either a list handed down by a
 * parent level or content JSON fetched through the view model. Fetched JSON is parsed into a
 * response whose header image and entries fill the collapsing-toolbar header and a RecyclerView.
 * Tapping an entry that has children pushes another instance of this fragment with that sublist
 * onto the back stack. An entry with a URL becomes a webview item for the navigation manager.
 * Errors and empty lists switch the not-found panel, whose retry calls back into loadContent.
 */
package com.caltemex.features.navlist.fragments.mvvm.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.caltemex.AppCrueApplication;
import com.caltemex.R;
import com.caltemex.databinding.FragmentNavListBinding;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.navlist.activities.NavListActivity;
import com.caltemex.features.navlist.fragments.INavListClickListener;
import com.caltemex.features.navlist.fragments.adapter.NavListItemsAdapter;
import com.caltemex.features.navlist.fragments.mvvm.viewmodel.NavListViewModel;
import com.caltemex.global.models.Navegable;
import com.caltemex.network.responses.NavListResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.global.Analytics;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.BitmapsUtils;
import net.cyritro.libuniversiacore.CollapsingToolbarConfigurator;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.Param;

/**
 * Acts as the adapter's click listener and as the refresh listener passed to the not-found panel.
 */
public class NavListFragment extends BaseFragment implements INavListClickListener, IRefreshListener {
    public static final String TAG = "NavListFragment";
    private FragmentNavListBinding binding;
    private NavListViewModel viewModel;

    private String title;
    private String headerImage;
    /**
     * Last JSON accepted by handleContentJson; while it is null, loadContent requests content
     * instead of redrawing navegables.
     */
    private String contentJson = null;
    private String keyName;
    private String destinyType;
    private int itemId;

    private NavListResponse navListResponse;
    /**
     * Entries currently shown; a non-null value before onCreateView marks a nested level and skips
     * the network request.
     */
    private List<Navegable> navegables = null;
    /**
     * Kept from onCreateOptionsMenu so the close item can be tinted or shown later.
     */
    private Menu menu;

    /**
     * Used for nested levels. The fields are assigned directly and also kept in the arguments, so
     * onCreate restores them after recreation and onCreateView shows the list without a request.
     */
    public static NavListFragment newInstance(String headerImage, String title, List<Navegable> navegables) {
        NavListFragment fragment = new NavListFragment();
        fragment.navegables = navegables;
        fragment.title = title;
        fragment.headerImage = headerImage;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("headerImage", headerImage);
        args.putString("navegables", new Gson().toJson(navegables));
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for a top level: only the request keys are stored, so navegables stays null and
     * onCreateView fetches content.
     */
    public static NavListFragment newInstance(BaseItem baseInfoItem) {
        NavListFragment fragment = new NavListFragment();
        Bundle args = new Bundle();
        args.putString("title", baseInfoItem.getName());
        args.putString("destinyType", baseInfoItem.getDestinyType());
        args.putString("keyName", baseInfoItem.getKeyName());
        args.putInt("id", baseInfoItem.getId());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nested levels also restore their list and header image from the arguments.
        if (getArguments() != null) {
            title = getArguments().getString("title");
            // The presence of this key, not its value, marks a nested level; the BaseItem factory
            // never writes it.
            if (getArguments().containsKey("navegables")) {
                headerImage = getArguments().getString("headerImage");
                // Rebuilds the list from the JSON written in newInstance; the TypeToken keeps the
                // element type, which a plain List class literal would lose to erasure.
                navegables = new Gson().fromJson(getArguments().getString("navegables"),
                        new TypeToken<List<Navegable>>() {}.getType());
            }
            keyName = getArguments().getString("keyName");
            destinyType = getArguments().getString("destinyType");
            // getInt returns 0 when the key is absent, as it is on nested levels.
            itemId = getArguments().getInt("id");
        }

        trackScreen();
        setHasOptionsMenu(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (getHostActivity() != null) {
            // Stops the pending content request through the view model's repository.
            viewModel.getBaseRepository().cancelContentInfoCall();
        }
    }

    private void trackScreen() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "navegableList");
        Analytics.getInstance(getContext()).logEvent("openScreen", bundle, "Produccion");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_nav_list, container, false);
        // Taken from the application-wide factory; it must be set before observeViewModel or
        // onDetach dereference it.
        viewModel = AppCrueApplication.getAppInstance().getAppViewModelFactory().getViewModel(NavListViewModel.class);
        setupToolbar();
        if (navegables == null) {
            // Top levels subscribe after a 300 ms delay on the main looper; observeViewModel
            // checks the host again because the fragment may be detached by then.
            new Handler().postDelayed(this::observeViewModel, 300);
        } else {
            // Nested levels already have their entries, so they are shown at once without a
            // request.
            showNavegables(navegables);
        }
        return binding.getRoot();
    }

    private void loadHeaderImage() {
        BitmapsUtils.GlideLoadImage(getCompatActivity().getApplicationContext(), headerImage, null, binding.navListImgHeader, null, null, true, true, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (menu != null) {
            Drawable closeDrawable = DrawableCompat.wrap(menu.findItem(R.id.menu_close).getIcon());
            DrawableCompat.setTint(closeDrawable, ContextCompat.getColor(getHostActivity(), android.R.color.white));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_close, menu);
        this.menu = menu;
        Drawable closeDrawable = DrawableCompat.wrap(this.menu.findItem(R.id.menu_close).getIcon());
        DrawableCompat.setTint(closeDrawable, ContextCompat.getColor(getHostActivity(), R.color.white));

        // With two or more back stack entries, the close item is made visible.
        if (getHostActivity().getSupportFragmentManager().getBackStackEntryCount() >= 2) {
            if (this.menu != null) {
                this.menu.findItem(R.id.menu_close).setVisible(true);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_close) {
            // Closing finishes the host activity, which drops every nested level at once; the call
            // still falls through to the superclass.
            getHostActivity().finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void observeViewModel() {
        if (getHostActivity() == null)
            return;
        loadContent();
        // Both LiveData use the activity as lifecycle owner, so these observers follow the
        // activity's lifecycle, not this fragment's view.
        viewModel.getLoading().observe(getHostActivity(), this::handleLoading);
        viewModel.getError().observe(getHostActivity(), this::handleError);
    }

    private void handleLoading(Boolean val) {
        if (val != null) {
            if (getHostActivity() != null)
                getHostActivity().showLoader(val);
        }
    }

    private void handleError(Integer errorCode) {
        if (errorCode != null) {
            // A 401 logs the user out and a 409 restarts. Any other code shows the no-connection
            // panel, whose retry reaches onRefreshView.
            if (errorCode == 401) {
                getHostActivity().launchLogoutEvent(true);
            } else if (errorCode == 409) {
                getHostActivity().launchRestartEvent();
            } else {
                binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
            }
        }
    }

    private void loadContent() {
        if (getHostActivity() == null)
            return;

        // contentJson stays null until a response parses, so the first call and any retry after a
        // failed parse request content; once it is set, the cached entries are redrawn instead.
        if (contentJson == null) {
            // The three request keys come from the arguments read in onCreate.
            viewModel.getContentInfo(keyName, destinyType, itemId).observe(getHostActivity(), this::handleContentJson);
        } else {
            showNavegables(navegables);
        }
    }

    private void handleContentJson(String json) {
        try {
            // Skips null and any string equal to the JSON already shown, so an identical
            // redelivery does not rebuild the adapter.
            if (json != null && !json.equals(contentJson)) {
                navListResponse = new Gson().fromJson(json, NavListResponse.class);
                // Recorded only after parsing succeeds, so a malformed response leaves it null and
                // the next retry requests again.
                contentJson = json;
                // Must be set before showNavegables, which loads it into the header.
                headerImage = navListResponse.getHeaderImage();
                showNavegables(navListResponse.getNavegable());
            }
        } catch (Exception e) {
            AppLog.e(TAG, "observeContentInfoViewModel: " + e.getMessage());
            binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
            binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
        }
    }

    private void showNavegables(List<Navegable> navegables) {
        try {
            // A null list and an empty list both show the no-data panel; only a non-empty list
            // hides the panel, loads the header and builds the adapter.
            if (navegables != null) {
                this.navegables = navegables;
                if (this.navegables.size() > 0) {
                    binding.rlNotFoundLayout.setVisibility(View.GONE);
                    loadHeaderImage();
                    setupRecyclerView();
                } else {
                    binding.rlNotFoundLayout.toggleNoDataPanel(true);
                }
            } else {
                binding.rlNotFoundLayout.toggleNoDataPanel(true);
            }

        } catch (JsonSyntaxException e) {
            AppLog.e(TAG, "prepareScreenData: " + e.getMessage());
            binding.rlNotFoundLayout.toggleNoDataPanel(true);
        }
    }

    private void setupRecyclerView() {
        // Each call builds a new adapter over the current navegables, with this fragment receiving
        // item clicks.
        binding.rvNavListItems.setAdapter(new NavListItemsAdapter(navegables, this));
        binding.rvNavListItems.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        binding.rvNavListItems.setHasFixedSize(true);
    }

    private void setupToolbar() {

        binding.navListCollapsingToolbar.setExpandedTitleColor(Color.WHITE);
        binding.navListCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);

        // The title is upper-cased, or left blank when none was passed; 80f and the two fonts go
        // to the library configurator unchanged.
        CollapsingToolbarConfigurator.setupToolbar(getHostActivity(),
                binding.navListCollapsingToolbar,
                binding.navListAppBar,
                binding.navListToolbar,
                binding.imgCurvedNavList,
                (title != null) ? title.toUpperCase() : "",
                80f,
                R.font.opensans_bold,
                R.font.opensans_extrabold,
                null,
                true,
                CollapsingToolbarConfigurator.ToolbarAnimationMode.SCALE_MODE);

        Drawable drawable = ResourcesCompat.getDrawable(getResources(), R.drawable.abc_ic_ab_back_material, getHostActivity().getTheme());
        assert drawable != null;
        // SRC_ATOP with white keeps the arrow's shape and replaces its color.
        drawable.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(Color.WHITE, BlendModeCompat.SRC_ATOP));
        Objects.requireNonNull(getHostActivity().getSupportActionBar()).setHomeAsUpIndicator(drawable);

        // In light mode the titles are set to white again after the configurator call; in dark
        // mode they keep whatever colors the configurator leaves.
        if (!Global.isDarkModeEnabled(getHostActivity())) {
            binding.navListCollapsingToolbar.setExpandedTitleColor(Color.WHITE);
            binding.navListCollapsingToolbar.setCollapsedTitleTextColor(Color.WHITE);
        }
    }

    @Override
    public void onClickNavList(Navegable navegable) {
        // Entries with children open a nested level in the same container, passing down this
        // level's header image. add keeps the parent underneath, and addToBackStack lets back
        // return to it.
        if (navegable.hasValidNavegables()) {
            getHostActivity().getSupportFragmentManager()
                    .beginTransaction()
                    .setCustomAnimations(R.anim.slide_from_right, R.anim.slide_to_left, R.anim.slide_from_left, R.anim.slide_to_right)
                    .add(R.id.navListContainer, newInstance(headerImage, navegable.getName(), navegable.getNavegables()))
                    .addToBackStack(null)
                    .commitAllowingStateLoss();
        } else {
            // Leaf entries without a URL do nothing when tapped.
            if (navegable.getUrl() != null) {
                Bundle bundle = new Bundle();
                bundle.putString("name", navegable.getName());
                logAnalytics(bundle);
                BaseItem item = new BaseItem("", navegable.getName(), "webview");
                Bundle argsBundle = new Bundle();
                String finalUrl = navegable.getUrl();
                // A URL containing <bearer> is stored with that marker replaced by <token>, sent
                // as BEARER and given a <token> param. A URL holding only <token> is sent as POST
                // with the same param, and any other URL is a plain GET.
                if (finalUrl.contains("<bearer>")) {
                    item.setUrl(finalUrl.replace("<bearer>", "<token>"));
                    item.setMethod("BEARER");
                    addTokenParam(item);
                } else if (finalUrl.contains("<token>")) {
                    item.setMethod("POST");
                    addTokenParam(item);
                } else {
                    item.setUrl(finalUrl);
                    item.setMethod("GET");
                }

                item.setDestinyType("webview");
                argsBundle.putParcelable("mBaseInfoItem", item);
                // The raw URL, markers included, also travels in the bundle beside the item.
                argsBundle.putString("urlKey", finalUrl);
                argsBundle.putString("nameKey", navegable.getName());
                argsBundle.putString("destKey", "webview");
                argsBundle.putString("sourceKey", "Navegable");

                NavigationManager.navigateToDestiny(getHostActivity(), item, argsBundle);
            }
        }
    }

    private void addTokenParam(BaseItem item) {
        Param param = new Param();
        // The param's name matches the marker kept in the URL.
        param.setName("<token>");
        param.setValue("");
        ArrayList<Param> params = new ArrayList<>();
        params.add(param);
        item.setParams(params);
    }

    private NavListActivity getHostActivity() {
        // Callers assume the fragment lives in NavListActivity; this returns null once the
        // fragment is detached.
        return (NavListActivity) getActivity();
    }

    @Override
    public void onRefreshView(Boolean... params) {
        // A retry from the not-found panel reruns loadContent, which refetches only while no JSON
        // has been parsed.
        loadContent();
    }
}
