/*
 * Shows a paginated, filterable list of events backed by the shared events repository.
 * onCreateView builds the list and toolbar, then starts the first load through onLoadMore.
 * onLoadMore calls loadEvents after a short delay, and the repository's callbacks feed showEvents,
 * updateEventsList or the error handling. The isLoading flag is shared between the load path and
 * the category chips, so the filter cannot change while a request is pending. The pagination
 * controller's full-filled state stops further loads once a page reports no next page.
 */
package com.caltemex.features.events.fragments.mvvm.view;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.BlendModeColorFilterCompat;
import androidx.core.graphics.BlendModeCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltemex.R;
import com.caltemex.databinding.FragmentEventsBinding;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.events.activities.view.EventsActivity;
import com.caltemex.features.events.activities.view.EventsDetailActivity;
import com.caltemex.features.events.fragments.adapters.EventsAllAdapter;
import com.caltemex.features.events.fragments.listeners.EventClickListener;
import com.caltemex.features.events.fragments.mvvm.repository.EventsRepository;
import com.caltemex.global.models.CalendarEvent;
import com.caltemex.network.responses.EventCategory;
import com.caltemex.network.responses.EventsResponse;
import com.caltemex.utils.IRefreshListener;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import java.util.ArrayList;
import java.util.List;

import net.cyritro.libuniversiacore.ChipView;
import net.cyritro.libuniversiacore.ChipViewGroup;
import net.cyritro.libuniversiacore.Global;
import net.cyritro.libuniversiacore.InfiniteScrollListener;
import net.cyritro.libuniversiacore.PaginationController;

public class EventsListFragment extends BaseFragment implements EventClickListener, IRefreshListener,
        InfiniteScrollListener.OnLoadMoreListener {

    public static final String TAG = "EventsListFragment";

    private FragmentEventsBinding binding;
    private EventsAllAdapter eventsAdapter;
    private EventsRepository repository;

    private InfiniteScrollListener scrollListener;

    /**
     * Set when a load starts and reset once its result or error is handled. While it is true, chip
     * clicks are undone.
     */
    private boolean isLoading;
    /**
     * Passed to the repository for each request. Marked full-filled when a response has no next
     * page, and reset when the filter changes.
     */
    private final PaginationController pagination = new PaginationController(1, 9);
    /**
     * The latest response, read by updateEventsList and setupCategories.
     */
    private EventsResponse eventsResponse;

    private String filterBy;

    /**
     * Filled once from the first response that has valid events; chips are built from it only
     * while it is empty.
     */
    private List<EventCategory> categories = new ArrayList<>();

    public static EventsListFragment newInstance() {
        return new EventsListFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logScreenOpened();
        // The full-screen loader appears before the view exists and is hidden by showEvents or
        // onEventsError.
        getEventsActivity().showLoader(true);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if(getEventsActivity() !=null){
            // Cancels the shared repository's pending call so no result arrives for this fragment
            // after detach.
            repository.cancelEventsCall();
        }
    }

    private void logScreenOpened() {
        Bundle analyticBundle = new Bundle();
        analyticBundle.putString("screenName", "eventsList");
        logAnalytics(analyticBundle, "openScreen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_events, container, false);
        repository = RepositoryFactoryEvolution.getInstance().getRepository(EventsRepository.class);
        setupViews();
        // Must follow setupViews, since onLoadMore uses the adapter and scroll listener it
        // creates.
        onLoadMore();
        return binding.getRoot();
    }

    private void showEvents(EventsResponse eventsResponse) {
        setLoadingState(false);
        // The scroll listener is kept open-ended; the real end of data is tracked by
        // pagination.isFullFilled, which onLoadMore checks.
        scrollListener.setTotalItems(1000);
        scrollListener.setHasNextPage(true);
        scrollListener.setLoaded();
        if(eventsResponse!=null){
            this.eventsResponse = eventsResponse;
            updateEventsList();
        }
        else {
            showNoData();
            // Reset only on this branch, because updateEventsList already resets it on the other.
            isLoading = false;
        }
        getEventsActivity().showLoader(false);
    }

    private void loadEvents() {
        // Nothing is requested once the fragment has lost its activity or all pages are loaded.
        if(getEventsActivity()!=null && !pagination.isFullFilled()){
            AppLog.d(TAG, "getEvents from list fragment");
            EventsRepository.EventsListener eventsListener = new EventsRepository.EventsListener() {

                @Override
                public void onEventsReceived(EventsResponse response) {
                    if(getEventsActivity()!=null){
                        showEvents(response);
                    } else {
                        AppLog.e(TAG, "onEventsReceived: EventsActivity is NULL");
                    }
                }

                @Override
                public void onEventsCacheRead(EventsResponse response) {
                    if(getEventsActivity()!=null){
                        showEvents(response);
                    } else {
                        AppLog.e(TAG, "onEventsCacheRead: EventsActivity is NULL");
                    }
                }

                @Override
                public void onEventsError(Integer errorCode) {
                    if(getEventsActivity()!=null){
                        isLoading = false;
                        // 401 triggers logout and 409 triggers a restart. Any other code,
                        // including -1 for a transport failure, hides the chip bar and shows the
                        // connection-error panel; a null code shows no panel.
                        if(errorCode != null && errorCode == 401) {
                            getEventsActivity().launchLogoutEvent(true);
                        } else if(errorCode != null && errorCode == 409) {
                            getEventsActivity().launchRestartEvent();
                        } else {
                            binding.appBarPublicEvents.setVisibility(View.GONE);
                            setLoadingState(false);
                            if(errorCode != null)showConnectionError();
                            getEventsActivity().setFlagLoadingState(false);
                        }
                        getEventsActivity().showLoader(false);
                    } else {
                        AppLog.e(TAG, "onEventsError: EventsActivity is NULL");
                    }
                }
            };
            // Month and year are null and the type is "events", so the repository applies no date
            // range.
            repository.getEvents(pagination, "events", true, filterBy, eventsListener, null, null);
        }
    }

    private void updateEventsList() {
        setLoadingState(false);
        // A null next page means this is the last page, which blocks further onLoadMore calls.
        if(eventsResponse != null && eventsResponse.hasValidEvens()) {
            if(eventsResponse.getPagination().getNextPage()==null) {
                pagination.setFullFilled(true);
            }
            // Each page is appended, so the list grows page by page until the filter resets it.
            eventsAdapter.addEventsData(eventsResponse.getEventList());
            setupCategories();
        } else {
            eventsAdapter.resetEvents();
        }
        scrollListener.setLoaded();
        if(eventsAdapter.getItemCount()==0){
            showNoData();
        }
        isLoading = false;
    }

    private void setupCategories() {
        // Chips are built once; later pages do not add duplicates. If the first response has no
        // category list, categories becomes null and the next response tries again.
        if(categories == null || categories.size()==0) {
            categories = eventsResponse.getListCategories();
            setupChips(this.categories);
        }
    }

    private void setupViews() {
        setupRecyclerView();
        setupToolbar();
    }

    private void setupChips(List<EventCategory> categories) {
        if (categories != null) {
            binding.appBarPublicEvents.setExpanded(true);
            for (EventCategory object : categories) {
                ChipView chipView = new ChipView(getEventsActivity().getApplicationContext());
                chipView.setChipText(object.getName());
                chipView.setChipBackgroundColorEnabled(object.getColor());
                chipView.setChipBackgroundColorDisabled("#32000000");
                binding.chipLayout.chipGroup.addChipItem(chipView);
            }
            // Only one category can be selected at a time.
            binding.chipLayout.chipGroup.setMultiselectEnabled(false);
            binding.chipLayout.chipGroup.setItemClickListener(new ChipViewGroup.OnChipItemClickListener() {
                @Override
                public void onChipClicked(ChipView chipView) {
                    AppLog.d(TAG, "onChipClicked: Is loading: " + isLoading);
                    if (!isLoading) {
                        chipView.setEnabled(!chipView.isEnabled());
                        chipView.setContentDescription(chipView.isEnabled() ? getEventsActivity().getResources().getString(R.string.ACCESSIBILITY_ITEM_SELECTED) + " " + chipView.getChipText() : chipView.getChipText());
                    } else {
                        // While a load is pending the click is undone, so the selected chip always
                        // matches the data being shown.
                        binding.chipLayout.chipGroup.invalidateLastClick();
                    }
                }

                @Override
                public void onChipsEnabledChanged(List<ChipView> enabledChips) {
                    if (!isLoading) {
                        // Set before reloading so further chip changes are ignored until the load
                        // result clears it.
                        isLoading = true;
                        onChipsChanged(enabledChips);
                    }
                }
            });
        } else {
            binding.appBarPublicEvents.setExpanded(false);
        }
    }

    private void onChipsChanged(List<ChipView> enabledChips) {
        hideNoData();
        // Selected chip texts are joined with "|" and the trailing one is trimmed: "Music" and
        // "Sports" give "Music|Sports", and no selection leaves an empty string.
        filterBy = "";
        resetPagination();
        if(enabledChips != null && enabledChips.size() > 0){
            for(ChipView chip : enabledChips){
                filterBy += chip.getChipText() + "|";
            }
        }
        if(filterBy.endsWith("|")){
            filterBy = filterBy.substring(0, filterBy.length()-1);
        }
        ((EventsAllAdapter)binding.rvEventsItems.getAdapter()).clearData();
        onLoadMore();
    }

    private void resetPagination() {
        pagination.withRestart(true);
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        // Without clearing full-filled, onLoadMore would return immediately after the last page of
        // the previous filter.
        pagination.setFullFilled(false);
    }

    private void setupToolbar() {
        getEventsActivity().setSupportActionBar(binding.tbEventsToolbar);
        ActionBar actionBar = getEventsActivity().getSupportActionBar();
        binding.tbEventsToolbar.setNavigationOnClickListener(this::onBackClicked);
        actionBar.setHomeButtonEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle(getString(R.string.EVENT_LIST_TITLE).toUpperCase());
        Drawable arrow = ContextCompat.getDrawable(getEventsActivity(), R.drawable.abc_ic_ab_back_material);
        assert arrow != null;
        arrow.setColorFilter(BlendModeColorFilterCompat.createBlendModeColorFilterCompat(getEventsActivity().getColor(R.color.appCrueColorTextAndIcons), BlendModeCompat.SRC_ATOP));
        actionBar.setHomeAsUpIndicator(arrow);
        if (Global.isDarkModeEnabled(getEventsActivity())) {
            binding.tbEventsToolbar.setTitleTextColor(Color.WHITE);
        } else {
            binding.tbEventsToolbar.setTitleTextColor(Color.BLACK);
        }
    }

    private void onBackClicked(View v) {
        getEventsActivity().onBackPressed();
    }

    @Override
    public void onAllItemsLoaded() {
        //Not used in this view
    }

    @Override
    public void onLoadMore() {
        if(pagination.isFullFilled()){
            return;
        }
        isLoading = true;
        // If items are already shown, a footer placeholder is used; an empty list uses the
        // full-screen loader instead.
        if(eventsAdapter.getItemCount() != 0) {
            setLoadingState(true);
        } else {
            getEventsActivity().showLoader(true);
        }
        binding.rvEventsItems.scrollToPosition(eventsAdapter.getItemCount() - 1);
        // The request starts 500 ms later on the thread's main looper; isLoading is already true,
        // so chip changes are blocked during the wait.
        new Handler().postDelayed(this::loadEvents, 500);
    }

    private void setupRecyclerView() {
        if(getEventsActivity() != null){
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getEventsActivity(), RecyclerView.VERTICAL, false);
            binding.rlNotFoundLayout.setVisibility(View.GONE);
            binding.rvEventsItems.setVisibility(View.VISIBLE);
            // The listener calls back into this fragment's onLoadMore when scrolling needs more
            // data.
            scrollListener = new InfiniteScrollListener(mLayoutManager, this);
            scrollListener.setLoaded();
            binding.rvEventsItems.setLayoutManager(mLayoutManager);
            binding.rvEventsItems.addOnScrollListener(scrollListener);
            eventsAdapter = new EventsAllAdapter();
            eventsAdapter.setItemClickListener(this);
            binding.rvEventsItems.setAdapter(eventsAdapter);
        }
    }

    @Override
    public void onEventWidgetClick() {
        // Not used interface method
    }

    private void showNoData() {
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        binding.rlNotFoundLayout.toggleNoDataPanel(true);
        binding.rvEventsItems.setVisibility(View.GONE);
        AppLog.d(TAG, "setupRecyclerView: Events data empty!!");
    }

    private void hideNoData() {
        binding.rlNotFoundLayout.setVisibility(View.GONE);
        binding.rlNotFoundLayout.toggleNoDataPanel(false);
        binding.rvEventsItems.setVisibility(View.VISIBLE);
    }

    private void showConnectionError() {
        binding.rlNotFoundLayout.setVisibility(View.VISIBLE);
        binding.rlNotFoundLayout.toggleNoConnectionPanel(true, this);
        binding.rvEventsItems.setVisibility(View.GONE);
        AppLog.w(TAG, "setupRecyclerView: Connection Error");
    }

    private void logEventWatched(CalendarEvent event) {
        Bundle analyticBundle = new Bundle();
        analyticBundle.putString("identifier",String.valueOf(event.getId()));
        analyticBundle.putString("access", "list");
        analyticBundle.putString("screenName", "eventDetail");
        analyticBundle.putString("name", event.getTitle());
        logAnalytics(analyticBundle, "watchEvent");
    }

    @Override
    public void onEventClick(CalendarEvent event) {
        // Clicks are ignored while the activity's loading flag, set by setLoadingState, is on.
        if(getEventsActivity().allowClick() && !getEventsActivity().isFlagLoadingState()){
            logEventWatched(event);
            Bundle bundle = new Bundle();
            bundle.putParcelable("EVENT_DETAIL_KEY", event);
            bundle.putString("EVENT_ORIGIN", "eventsList");
            NavigationManager.navigateToActivity(getEventsActivity(), EventsDetailActivity.class, bundle, true);

        }
    }

    @Override
    public void onRefreshView(Boolean... showLoader) {
        // Triggered from the no-connection panel, which receives this fragment as its refresh
        // listener. It restores the chip bar hidden by the error path and reloads at once, without
        // the onLoadMore delay or loader.
        binding.appBarPublicEvents.setVisibility(View.VISIBLE);
        hideNoData();
        loadEvents();
    }

    private EventsActivity getEventsActivity() {
        // Returns null once the fragment is detached, which is why the callbacks check it first.
        return (EventsActivity) getActivity();
    }

    /**
     * True appends a null placeholder row to the adapter and false removes it. The activity flag
     * it also sets blocks event clicks while loading.
     */
    private void setLoadingState(boolean state) {
        if (state) {
            eventsAdapter.addNullData();
        } else {
            eventsAdapter.removeNull();
        }
        if(getEventsActivity()!=null){
            getEventsActivity().setFlagLoadingState(state);
        }
    }
}
