/*
 * Runs the contact directory search screen. A submitted query of at least three characters clears
 * the list and the paging, then onLoadMore posts a delayed loadContacts, which asks DirViewModel
 * for a LiveData of contacts built from the shared paginator and query. Each response either
 * appends a page to DirContactsAdapter and advances page, or shows the no-data or no-connection
 * panel. A separately observed error code can instead send the user to login or restart the app.
 * InfiniteScrollListener holds this activity as its load-more callback and can call onLoadMore
 * again for the next block, and the loading flag raised around each request makes contact clicks
 * wait until it clears.
 */
package net.cyritro.dyndirectory.ui.activities.mvvm.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.appbar.AppBarLayout;
import net.cyritro.features.base.FeaturesDataProvider;
import net.cyritro.utils.global.BaseAnalytics;
import net.cyritro.utils.navigation.NavigationManager;

import javax.inject.Inject;

import net.cyritro.dyndirectory.Directory;
import net.cyritro.dyndirectory.R;
import net.cyritro.dyndirectory.base.DirBaseActivity;
import net.cyritro.dyndirectory.databinding.DirActivityDirectoryBinding;
import net.cyritro.dyndirectory.di.factories.DirViewModelFactory;
import net.cyritro.dyndirectory.network.responses.DirContact;
import net.cyritro.dyndirectory.network.responses.DirContactsResponse;
import net.cyritro.dyndirectory.ui.activities.adapter.DirContactsAdapter;
import net.cyritro.dyndirectory.ui.activities.mvvm.viewmodel.DirViewModel;
import net.cyritro.dyndirectory.utils.DirectoryNavigationManager;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.InfiniteScrollListener;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.StringUtils;

public class DirSearchActivity extends DirBaseActivity
        implements SearchView.OnQueryTextListener,
        DirContactsAdapter.ContactsAdapterListener, InfiniteScrollListener.OnLoadMoreListener {

    /**
     * Supplied by the Directory component's injectDeps in onCreate, and it must be set before the
     * ViewModelProvider lookup that uses it.
     */
    @Inject DirViewModelFactory viewModelFactory;
    private DirViewModel viewModel;
    public final static String TAG = "DirSearchActivity";
    /**
     * Trimmed text of the last accepted query; while it stays empty, onLoadMore posts no request.
     */
    private String query = "";
    /**
     * Next block to request; showContacts advances it after each page that arrives, e.g. the first
     * page records block 1 and leaves page at 2, so the next loadContacts asks for block 2.
     */
    private int page = 1;
    /**
     * Passed to the view model on every load; loadContacts, showContacts and resetPagination all
     * write its block.
     */
    private final PaginationController paginator = new PaginationController(page, 12);
    private DirActivityDirectoryBinding binding;
    private DirContactsAdapter contactsAdapter;
    private InfiniteScrollListener scrollListener;
    /**
     * LiveData of the latest request, kept so that its observer can be removed before the next
     * request is observed.
     */
    private LiveData<DirContactsResponse> contactsData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection has to come first, since viewModelFactory is read on the next line.
        Directory.getDirectoryComponent().injectDeps(this);

        viewModel = new ViewModelProvider(this, viewModelFactory).get(DirViewModel.class);
        binding = DirActivityDirectoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setupToolbar();
        // Creates the recycler's layout manager, scroll listener and adapter, which must exist
        // before the onLoadMore call below uses the adapter.
        restartApplication();
        setupSearchView();
        registerDownloadReceiver();
        hideSystemUi();
        // The query is still empty here, so this call only raises the loading flag and scrolls; no
        // request is posted until a query is submitted.
        onLoadMore();
        initActivity();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancels the repository's directory request whenever the screen stops.
        viewModel.getDirRepository().cancelDirectoryCall();
    }

    private void initActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", "directory");
        logAnalytics(bundle, "openScreen");
    }

    @Override
    public void logAnalytics(Bundle bundle, String... topCategory) {
        if (bundle != null && topCategory != null && topCategory.length > 0) {
            BaseAnalytics.Companion.getInstance(this).logEvent(topCategory[0], bundle);
        }
    }

    private void unregisterAllReceivers() {
        // Logs a directorySearch event with an empty bundle; onQueryTextSubmit calls this for each
        // accepted query.
        logAnalytics(new Bundle(), "directorySearch");
    }

    private void hideSystemUi() {
        // Replaces the help text only when a non-empty message is configured; otherwise the
        // layout's own text remains.
        String helpMessage = FeaturesDataProvider.getInstance().getHelpMessage(
                getApplicationContext());
        if (!StringUtils.isEmptyOrNull(helpMessage)) {
            binding.tvHelp.setText(helpMessage);
        }
    }

    private void registerDownloadReceiver() {

        // Styles the no-connection panel, with a white retry tint in dark mode and the app text
        // colour otherwise, and wires its retry area to refresh.
        binding.ivNotConnection.setBackgroundResource(R.drawable.img_no_internet);

        if (Global.isDarkModeEnabled(this)) {
            binding.ivRetry.setBackgroundTintList(ColorStateList.valueOf(Color.WHITE));

        } else {
            int textColor = getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons);
            binding.ivRetry.setBackgroundTintList(ColorStateList.valueOf(textColor));
            binding.tvTitleNoConnection.setTextColor(getColor(
                    net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons));
            binding.tvTitleNoData.setTextColor(textColor);
            binding.tvSubitleNoConnection.setTextColor(textColor);
        }

        binding.ivRetry.setBackgroundResource(R.drawable.ic_retry);
        binding.lltapToRetry.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View view) {
                refresh();
            }
        });
    }

    private void restartApplication() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The scroll listener shares this layout manager and reports back to this activity as its
        // load-more listener; setLoaded is called before any request, as showContacts does after
        // each page.
        scrollListener = new InfiniteScrollListener(linearLayoutManager, this);
        scrollListener.setLoaded();
        binding.rvContacts.setLayoutManager(linearLayoutManager);
        binding.rvContacts.addOnScrollListener(scrollListener);
        contactsAdapter = new DirContactsAdapter(this, this);
        binding.rvContacts.setAdapter(contactsAdapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is handled by onBackPressed but the item is still passed to super, so the returned
        // value comes from the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    private void setupToolbar() {
        // The back arrow is tinted with the app text colour in both themes, while the help text
        // takes that colour only outside dark mode.
        int colorTextIconPocket = getColor(
                net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons);
        if (!Global.isDarkModeEnabled(this)) {
            binding.tvHelp.setTextColor(colorTextIconPocket);
        }

        setSupportActionBar(binding.tbDirectory);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setTitle(getResources().getString(
                    net.cyritro.ucomillas.R.string.DIRECTORY_TITLE));
            Drawable drawable = ResourcesCompat.getDrawable(getResources(),
                    androidx.appcompat.R.drawable.abc_ic_ab_back_material, getTheme());
            assert drawable != null;
            drawable.setColorFilter(BlendModeColorFilterCompat
                    .createBlendModeColorFilterCompat(
                            colorTextIconPocket,
                            BlendModeCompat.SRC_ATOP));

            getSupportActionBar().setHomeAsUpIndicator(drawable);

            binding.tbDirectory.setNavigationOnClickListener(this::onNavigationClick);
        }
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    private void setupSearchView() {
        // Focuses the search field on open and routes both submit and change events to this
        // activity.
        binding.dirSearchView.searchView.requestFocus();
        binding.dirSearchView.searchView.setOnQueryTextListener(this);
        binding.dirSearchView.searchView.setQueryHint(getString(
                net.cyritro.ucomillas.R.string.DIRECTORY_FILTER_HINT));
    }

    private void showContacts(DirContactsResponse contactsResponse) {
        showLoader(false);
        binding.rvContacts.setVisibility(View.VISIBLE);
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        binding.tvHelp.setVisibility(View.GONE);
        toggleNoConnectionPanel(false);
        toggleNoDataPanel(false);
        // Records the block just loaded and moves page on, so the next loadContacts requests the
        // following block.
        paginator.setBlock(page++);
        // Removes the null placeholder row that onLoadMore added, before the new contacts are
        // appended.
        contactsAdapter.removeNull();
        AppBarLayout.LayoutParams params = (AppBarLayout.LayoutParams) binding.dirSearchView
                .clSearchCollapsing.getLayoutParams();
        // The search bar scrolls off with the list and reappears as soon as the user scrolls back.
        params.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS);
        binding.dirSearchView.clSearchCollapsing.setLayoutParams(params);
        contactsAdapter.addContacts(contactsResponse.getContacts());
        scrollListener.setLoaded();
        scrollListener.setTotalItems(contactsResponse.getTotalItems());
        // The subtitle counts rows shown against the total, e.g. 24 rows in the adapter and a
        // total of 50 give "24 <shown text> 50".
        String subtitleToolbar =
                (contactsResponse.getContacts().size() > 0) ?
                        String.format("%d %s %d", contactsAdapter.getItemCount(),
                                getResources().getString(net.cyritro.ucomillas.R.string.DIRECTORY_CONTACTS_SHOWN),
                                contactsResponse.getTotalItems())
                        : "";

        binding.tbDirectory.setSubtitle(subtitleToolbar);
        binding.tbDirectory.setSubtitleTextAppearance(
                getApplicationContext(),
                net.cyritro.ucomillas.R.style.ToolbarSubtitleAppearance);
        if (Global.isDarkModeEnabled(this)) {
            binding.tbDirectory.setSubtitleTextColor(Color.WHITE);
        } else {
            binding.tbDirectory.setSubtitleTextColor(Color.BLACK);
        }
        setLoadingState(false);
    }

    private void loadContacts() {
        // The block is set from page, and page only advances on success, so a retry via refresh
        // repeats the block that failed rather than skipping it.
        paginator.setBlock(page);
        observeContacts();
        observeErrors();
    }

    private void observeContacts() {
        // Drops the observer on the previous request's LiveData, so an old request cannot feed
        // handleContactsResponse alongside the new one.
        if (contactsData != null) {
            contactsData.removeObservers(this);
        }
        contactsData = viewModel.getDirectoryContactsResponse(paginator, query);
        contactsData.observe(this, this::handleContactsResponse);
    }

    private void handleContactsResponse(DirContactsResponse contactsResponse) {
        // A null response or a null list shows the no-connection panel, a present but empty list
        // shows the no-data panel, and anything else is a page to show.
        if (contactsResponse == null || contactsResponse.getContacts() == null
                || contactsResponse.getContacts().size() <= 0) {
            showLoader(false);
            contactsAdapter.removeNull();
            setLoadingState(false);
            binding.rvContacts.setVisibility(View.GONE);
            binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
            binding.tvHelp.setVisibility(View.GONE);
            if (contactsResponse != null && contactsResponse.getContacts() != null) {
                toggleNoDataPanel(true);
            } else {
                toggleNoConnectionPanel(true);
            }
        } else {
            showContacts(contactsResponse);
        }
    }

    private void observeErrors() {
        // The error LiveData is shared across loads, so its observer is added once instead of once
        // per loadContacts call.
        if (!viewModel.getError().hasObservers()) {
            viewModel.getError().observe(this, this::handleError);
        }
    }

    private void handleError(Integer error) {
        // Null codes are ignored; 401 goes to login, 409 restarts the app through
        // DirectoryNavigationManager, and any other code shows the no-connection state.
        if (error == null) {
            return;
        }

        DirectoryNavigationManager instance = DirectoryNavigationManager.getInstance();
        if (error == 401) {
            instance.goToLogin(this);

        } else if (error == 409) {
            instance.restartApp(this);

        } else {
            showNoConnectionState();
        }
    }

    /**
     * Same layout as a response with no list in handleContactsResponse, used when the view model
     * reports an error code.
     */
    private void showNoConnectionState() {
        showLoader(false);
        contactsAdapter.removeNull();
        setLoadingState(false);
        binding.rvContacts.setVisibility(View.GONE);
        binding.tvHelp.setVisibility(View.GONE);
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        toggleNoConnectionPanel(true);
    }

    @Override
    public boolean onQueryTextSubmit(String newText) {
        // Paging restarts only for an accepted query, so a rejected query leaves paging as it is.
        // Length is checked before trimming, so at least 3 characters are needed, spaces included.
        // If trimming leaves nothing, no load is started.
        if (!newText.isEmpty() && newText.length() >= 3) {
            unregisterAllReceivers();
            resetPagination();
            contactsAdapter.removesAll();
            binding.rlNotFoundLayout.setVisibility(View.GONE);
            binding.rlNoData.setVisibility(View.GONE);
            binding.rlNoConnection.setVisibility(View.GONE);
            // The adapter was just emptied, so the full-screen loader stands in for the
            // placeholder row that onLoadMore adds only to a non-empty list.
            if (contactsAdapter.getItemCount() == 0) {
                showLoader(true);
            }
            binding.tbDirectory.setSubtitle("");
            query = newText.trim();
            if (!query.equals("")) {
                onLoadMore();
            }
            // Clearing focus ends editing in the search field once a query has been accepted.
            binding.dirSearchView.searchView.clearFocus();
            return true;
        } else {
            // A rejected query shows the help text as a short toast near the bottom, and returning
            // false leaves the submit to SearchView's default handling.
            Toast toast = Toast.makeText(getApplicationContext(),
                    getResources().getString(net.cyritro.ucomillas.R.string.DIRECTORY_HELP),
                    Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 120);
            toast.show();
            return false;
        }
    }

    private void resetPagination() {
        // Restarts the paginator and takes page from the block it then reports, so page and
        // paginator agree before the first load of the new query.
        paginator.withRestart(true);
        page = paginator.getPagination().getBlock();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onListItemClicked(DirContact contact) {
        // Clicks are ignored while a load is running or when allowClick refuses; otherwise the
        // contact opens in DirContactDetailActivity under the contact_key extra.
        if (allowClick() && !isFlagLoadingState()) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("contact_key", contact);
            NavigationManager.navigateToActivity(this, DirContactDetailActivity.class, bundle);
        }
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing alone never starts a search; only a submit does.
        return false;
    }

    @Override
    public void onLoadMore() {
        // Each call raises the loading flag, which showContacts and the empty and error paths
        // lower again.
        setLoadingState(true);
        // A null item serves as the loading row at the end of the list, added only when the list
        // already has rows.
        if (contactsAdapter.getItemCount() != 0) {
            contactsAdapter.addNullData();
        }
        binding.rvContacts.scrollToPosition(contactsAdapter.getItemCount() - 1);
        if (!query.equals("")) {
            // The request starts a second later through a Handler on the calling thread, and only
            // when a query has been accepted.
            new Handler().postDelayed(this::loadContacts, 1000);
        }
    }

    @Override
    public void onAllItemsLoaded() {

    }

    public void refresh() {
        // Retry path: clears the status panels, shows the loader and reloads the current block and
        // query after half a second, without resetting paging.
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        binding.rlNoConnection.setVisibility(View.GONE);
        showLoader(true);

        new Handler().postDelayed(this::loadContacts, 500);
    }

    public void toggleNoConnectionPanel(boolean no_connection) {
        // Shows one of the two status panels at a time: true shows no-connection and hides
        // no-data, false does the reverse.
        binding.rlNoConnection.setVisibility(no_connection ? View.VISIBLE : View.GONE);
        binding.rlNoData.setVisibility(no_connection ? View.GONE : View.VISIBLE);
    }

    public void toggleNoDataPanel(boolean no_data) {
        // Mirror of toggleNoConnectionPanel: true shows no-data and hides no-connection, false
        // does the reverse.
        binding.rlNoData.setVisibility(no_data ? View.VISIBLE : View.GONE);
        binding.rlNoConnection.setVisibility(no_data ? View.GONE : View.VISIBLE);
    }

    private void setLoadingState(boolean flagLoadingState) {
        // Sets the base-class flag that onListItemClicked checks before opening a contact.
        setFlagLoadingState(flagLoadingState);
    }
}
