/*
 * Shows a paged, searchable and filterable list of events in a RecyclerView and opens a details
 * screen when an event is tapped. Infinite scroll, retry, search and filter changes all end in
 * loadNextPage, which sets the current page on the shared PaginationController and asks
 * SymEventsListViewModel for events. The LiveData observed in observeViewModel hands results to
 * handleEventsResponse and error codes to handleError. The page counter moves on only after a page
 * is appended, and resetPagination restarts it and empties the adapter before a new query.
 * Categories and types from a response are passed to the host activity as filter choices, and
 * selected filter names are turned back into ids.
 */
package net.cyritro.dynsymposium.ui.fragments.events.mvvm.view;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import net.cyritro.utils.logs.AppLog;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.cyritro.dynsymposium.R;
import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.databinding.SymFragmentEventsListBinding;
import net.cyritro.dynsymposium.di.factories.SymViewModelFactory;
import net.cyritro.dynsymposium.global.models.SymEvent;
import net.cyritro.dynsymposium.global.models.SymEventCategory;
import net.cyritro.dynsymposium.global.models.SymEventType;
import net.cyritro.dynsymposium.network.responses.SymEventDetailsResponse;
import net.cyritro.dynsymposium.network.responses.SymEventsResponse;
import net.cyritro.dynsymposium.network.responses.SymResponseCode;
import net.cyritro.dynsymposium.ui.activities.eventDetails.mvvm.view.SymEventDetailsActivity;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.view.SymEventsActivity;
import net.cyritro.dynsymposium.ui.fragments.events.adapters.SymEventsListAdapter;
import net.cyritro.dynsymposium.ui.fragments.events.interfaces.SymISearchListener;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.viewmodel.SymEventsListViewModel;
import net.cyritro.dynsymposium.utils.navigation.SymNavigationManager;
import net.cyritro.libuniversiacore.InfiniteScrollListener;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.StringUtils;

public class SymEventsListFragment extends SymBaseFragment
        implements SymEventsListAdapter.IEventsClickListener,
        SymISearchListener,
        InfiniteScrollListener.OnLoadMoreListener {

    public final String TAG = SymEventsListFragment.class.getSimpleName();

    @Inject
    SymViewModelFactory viewModelFactory;
    private SymEventsListAdapter adapter;
    private InfiniteScrollListener scrollListener;
    private SymFragmentEventsListBinding binding;
    /**
     * Next page to request; appendEvents increments it only after a successful page.
     */
    private int page = 1;
    /**
     * The same controller object goes to every viewModel.getEvents call, and its block is set to
     * the page before each request.
     */
    private final PaginationController paginationController = new PaginationController(page, 6);
    private String query = null;
    private List<SymEventCategory> categories;
    /**
     * Ids sent with each request; they are rebuilt from scratch whenever the category selection
     * changes.
     */
    private final List<String> selectedCategoryIds = new ArrayList<>();
    private List<SymEventType> eventTypes;
    private final List<String> selectedTypeIds = new ArrayList<>();
    private SymEventsListViewModel viewModel;
    /**
     * Kept as a field so onDestroy can remove delayed reloads that are still pending.
     */
    private final Handler reloadHandler = new Handler();

    public SymEventsListFragment() {
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    public static SymEventsListFragment newInstance() {
        return new SymEventsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);

        categories = new ArrayList<>();
        eventTypes = new ArrayList<>();

        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(SymEventsListViewModel.class);

        viewModel.reset();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.sym_fragment_events_list,
                container,
                false
        );

        // setupRecyclerView must run before observeViewModel, because the response handlers use
        // adapter and scrollListener.
        setupNoConnectionViews();
        setupRecyclerView();
        observeViewModel();

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // Cancels both pending repository requests when the fragment leaves its activity.
        if (getCompatActivity() != null) {
            if (viewModel != null)
                viewModel.getSympEventsRepository().cancelSymEventsCalls();
        }
    }

    private void setupNoConnectionViews() {
        binding.ivNotConnection.setBackgroundResource(R.drawable.img_no_internet);
        binding.tvTitleNoConnection.setTextColor(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons));
        binding.ivRetry.setBackgroundTintList(ColorStateList.valueOf(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons)));
        binding.ivRetry.setBackgroundResource(R.drawable.ic_retry);
        binding.tvSubitleNoConnection.setTextColor(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons));
        binding.tvTitleNoData.setTextColor(getCompatActivity().getColor(net.cyritro.ucomillas.R.color.appCrueColorTextAndIcons));

        binding.lltapToRetry.setOnClickListener(new OnSafeClickListener() {
            @Override
            public void onSafeClick(View v) {
                reloadEvents();
            }
        });
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        scrollListener = new InfiniteScrollListener(layoutManager, this);
        scrollListener.setLoaded();
        binding.rvNextEventsItems.setLayoutManager(layoutManager);
        binding.rvNextEventsItems.addOnScrollListener(scrollListener);

        adapter = new SymEventsListAdapter(getActivity(), this);
        binding.rvNextEventsItems.setAdapter(adapter);
    }

    /**
     * setBlock(page++) stores the page just loaded and then advances the counter: after page 1
     * arrives, the block is 1 and page becomes 2 for the next loadNextPage. The server total is
     * passed to the scroll listener.
     */
    private void appendEvents(SymEventsResponse response) {
        showContent();
        paginationController.setBlock(page++);
        adapter.addEvents(response.getEvents());
        scrollListener.setLoaded();
        scrollListener.setTotalItems(response.getTotal());
    }

    private void loadNextPage() {
        updateLoadingState(true);
        // Scrolls to the last row, which is the loading placeholder when onLoadMore added one.
        binding.rvNextEventsItems.scrollToPosition(adapter.getItemCount() - 1);
        paginationController.setBlock(page);
        viewModel.getEvents(paginationController, query, null, selectedTypeIds, selectedCategoryIds);
    }

    private void observeViewModel() {
        // Registers the observer on the LiveData this first request returns, tied to the view
        // lifecycle so updates stop when the view is destroyed.
        viewModel.getEvents(paginationController,
                query,
                null,
                selectedTypeIds,
                selectedCategoryIds).observe(getViewLifecycleOwner(), this::handleEventsResponse);

        viewModel.getLoading().observe(getViewLifecycleOwner(), this::showLoader);

        viewModel.getError().observe(getViewLifecycleOwner(), this::handleError);
    }

    private void handleEventsResponse(SymEventsResponse response) {
        showLoader(false);
        updateLoadingState(false);
        // Drops the placeholder row that onLoadMore added before the new events are appended.
        adapter.removeNull();
        handleEventsData(response);
    }

    /**
     * Null values are ignored. Otherwise the error clears the loading flags and placeholder and
     * marks the scroll listener loaded so scrolling can trigger another load.
     */
    private void handleError(Integer error) {
        if (error != null) {
            AppLog.e(TAG, String.format("Error %d: %s", error,
                    SymResponseCode.getErrorMessage(getContext(), error.intValue())));
            showLoader(false);
            updateLoadingState(false);
            adapter.removeNull();
            scrollListener.setLoaded();
            handleErrorCode(error.intValue());
        }
    }

    /**
     * A null body shows the no-connection view. A body without valid events shows the empty view,
     * and filters are still updated from it.
     */
    private void handleEventsData(SymEventsResponse response) {
        if (response == null) {
            showNoConnectionState();
            return;
        }

        if (response.hasValidEvents()) {
            appendEvents(response);
        } else {
            showEmptyState();
        }

        if (response.hasValidCategories() || response.hasValidEventTypes()) {
            updateFilters(response);
        }
    }

    /**
     * -1 shows no connection, 401 goes to login and 409 restarts the app. Any other code shows the
     * empty view if nothing is listed yet, and otherwise the no-connection view with retry: a 500
     * on page 1 shows "no data", while a 500 on page 3 shows retry.
     */
    private void handleErrorCode(int error) {
        if (error == -1) {
            showNoConnectionState();
        } else if (error == HttpURLConnection.HTTP_UNAUTHORIZED) {
            SymNavigationManager.getInstance(getCompatActivity()).goToLogin(getCompatActivity());
        } else if (error == HttpURLConnection.HTTP_CONFLICT) {
            SymNavigationManager.getInstance(getCompatActivity()).restartApp(getCompatActivity());
        } else if (adapter.getItemCount() == 0) {
            showEmptyState();
        } else {
            showNoConnectionState();
        }
    }

    /**
     * Each list is filled only while it is still empty, so the first response that carries
     * categories or types sets them and later ones do not replace them. The host is updated only
     * when it is a SymEventsActivity.
     */
    private void updateFilters(SymEventsResponse response) {
        if (categories == null || categories.size() == 0) {
            categories = response.getEventCategories();
        }

        if (eventTypes == null || eventTypes.size() == 0) {
            eventTypes = response.getEventTypes();
        }

        if (getActivity() instanceof SymEventsActivity) {
            SymEventsActivity eventsActivity = (SymEventsActivity) getActivity();
            eventsActivity.setFilters(categories, eventTypes);
        }
    }

    private void resetPagination() {
        // The page counter is read back from the controller after the restart, so it follows
        // whatever block the restart sets.
        paginationController.withRestart(true);
        page = paginationController.getPagination().getBlock();
        adapter.removesAll();
    }

    private void reloadEvents() {
        showContent();
        showLoader(true);
        // Waits 500 ms before loading; it is posted on reloadHandler so onDestroy can remove it.
        reloadHandler.postDelayed(this::loadNextPage, 500);
    }

    private void showEmptyState() {
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        binding.rlNoData.setVisibility(View.VISIBLE);
        binding.rlNoConnection.setVisibility(View.GONE);
        binding.rvNextEventsItems.setVisibility(View.GONE);
    }

    private void showNoConnectionState() {
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        binding.rlNoConnection.setVisibility(View.VISIBLE);
        binding.rlNoData.setVisibility(View.GONE);
        binding.rvNextEventsItems.setVisibility(View.GONE);
    }

    private void showContent() {
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        binding.rvNextEventsItems.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClickEvent(SymEvent symEvent) {
        // Taps are ignored while a page is loading. Each accepted tap observes a new LiveData for
        // that event's details.
        if (allowClick() && !isFlagLoadingState()) {
            viewModel.getEventDetails(String.valueOf(symEvent.getId()))
                    .observe(getViewLifecycleOwner(), this::openEventDetails);
        }
    }

    private void openEventDetails(SymEventDetailsResponse response) {
        // Only the first event in the details response is passed on, under the "event" key.
        if (response != null && response.events.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("event", response.events.get(0));

            SymNavigationManager.getInstance(getActivity())
                    .navigateToActivity(getCompatActivity(), SymEventDetailsActivity.class, bundle);
        }
    }

    @Override
    public void onLoadMore() {
        updateLoadingState(true);
        // The placeholder row is added only when the list already has items, and the page is
        // requested after 1 second.
        if (adapter.getItemCount() != 0)
            adapter.addNullData();
        binding.rvNextEventsItems.scrollToPosition(adapter.getItemCount() - 1);
        new Handler().postDelayed(this::loadNextPage, 1000);
    }

    @Override
    public void onAllItemsLoaded() {
    }

    private void updateLoadingState(boolean isLoading) {
        setFlagLoadingState(isLoading);
    }

    @Override
    public void onSearch(String search) {
        // An empty string clears the query and reloads everything. Three or more characters start
        // a new search, and one or two characters only show a help toast, leaving the query and
        // list unchanged.
        if (search.length() == 0 || (search.length() >= 3)) {
            query = StringUtils.isEmptyOrNull(search) ? null : search;
            binding.rlNoData.setVisibility(View.VISIBLE);
            binding.tvTitleNoData.setText(!StringUtils.isEmptyOrNull(query) ?
                    getString(net.cyritro.ucomillas.R.string.SYMP2_NO_RESULTS) : getString(net.cyritro.ucomillas.R.string.SYMP2_NO_EVENTS));
            resetPagination();
            reloadEvents();
        } else {
            SymNavigationManager
                    .getInstance(getActivity())
                    .showCustomToast(
                            getCompatActivity(),
                            getString(net.cyritro.ucomillas.R.string.SYMP2_HELP),
                            1500);
        }
    }

    @Override
    public void onChangeCategoriesSelected(List<String> selectedCategories) {
        selectedCategoryIds.clear();
        for (SymEventCategory category : categories) {
            if (selectedCategories.contains(category.getName()))
                selectedCategoryIds.add(category.getId());
        }
        resetPagination();
        reloadEvents();
    }

    @Override
    public void onChangeTypesSelected(List<String> selectedTypes) {
        selectedTypeIds.clear();
        // Type ids are converted to strings so they can be sent the same way as category ids.
        for (SymEventType type : eventTypes) {
            if (selectedTypes.contains(type.getName()))
                selectedTypeIds.add(String.valueOf(type.getId()));
        }
        resetPagination();
        reloadEvents();
    }

    /**
     * Empties and detaches the adapter and clears the lists and view model reference.
     */
    private void releaseResources() {
        if (binding != null) {
            if (binding.rvNextEventsItems.getAdapter() != null) {
                ((SymEventsListAdapter) binding.rvNextEventsItems.getAdapter()).removesAll();
                binding.rvNextEventsItems.setAdapter(null);
            }
        }

        categories = null;
        eventTypes = null;
        viewModel = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending reloads are removed before releaseResources clears viewModel, because a delayed
        // loadNextPage uses it.
        reloadHandler.removeCallbacksAndMessages(null);
        releaseResources();
    }
}
