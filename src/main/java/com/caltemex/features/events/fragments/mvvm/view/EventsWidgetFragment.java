/*
 * Shows a horizontal strip of events on a screen. onCreateView inflates the binding and fetches
 * the EventsRepository, then onViewCreated calls loadEvents, which shows the loader and asks the
 * repository for events through the shared eventsListener. Cached and fresh responses both go
 * through showEvents, which stores the response and rebuilds the adapter. Errors either raise a
 * logout or restart event on the host activity or show an error panel whose retry reuses the same
 * listener. Clicking an event logs analytics and opens its detail, and "see all" opens the full
 * events list.
 */
package com.caltemex.features.events.fragments.mvvm.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.caltemex.R;
import com.caltemex.databinding.EventsWidgetLayoutBinding;
import com.caltemex.di.factories.RepositoryFactoryEvolution;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.base.BaseFragment;
import com.caltemex.features.events.activities.view.EventsActivity;
import com.caltemex.features.events.activities.view.EventsDetailActivity;
import com.caltemex.features.events.fragments.adapters.EventsWidgetAdapter;
import com.caltemex.features.events.fragments.listeners.EventClickListener;
import com.caltemex.features.events.fragments.mvvm.repository.EventsRepository;
import com.caltemex.global.models.CalendarEvent;
import com.caltemex.network.responses.EventsResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.navigation.NavigationManager;

import javax.inject.Singleton;

import net.cyritro.libuniversiacore.BaseItem;
import net.cyritro.libuniversiacore.OnSafeClickListener;
import net.cyritro.libuniversiacore.PaginationController;

@Singleton
public class EventsWidgetFragment extends BaseFragment implements EventClickListener {

    public static final String TAG = "EventsWidget";

    private EventsRepository repository;

    private EventsWidgetLayoutBinding binding;

    private EventsResponse eventsResponse;

    /**
     * Set through newInstance or setWidget rather than through the arguments bundle; only its name
     * is read, as the widget title.
     */
    private BaseItem widget;

    /**
     * Shared by the first load and the retry path; the retry passes it through withRestart(true)
     * instead of using it as is.
     */
    private final PaginationController paginationController = new PaginationController(1, 9);

    //Listener to get response from Repository and load the adapter with the events list
    private final EventsRepository.EventsListener eventsListener = new EventsRepository.EventsListener() {
        // Fresh and cached results take the same path, and each callback does nothing when
        // getCompatActivity() returns null, so a late result does not touch the views.
        @Override
        public void onEventsReceived(EventsResponse eventsResponse) {
            if (getCompatActivity() != null) {
                showEvents(eventsResponse);
            }
        }

        // If both the cache read and the network result arrive, each one builds a new adapter, so
        // the later response is the one left on screen.
        @Override
        public void onEventsCacheRead(EventsResponse eventsResponse) {
            if (getCompatActivity() != null) {
                showEvents(eventsResponse);
            }
        }

        // The loader is hidden first, whatever the code, so it never stays visible after a
        // failure.
        @Override
        public void onEventsError(Integer errorCode) {
            if (getCompatActivity() != null) {
                //Change UI
                binding.frameEventsLoader.imgLoader.setVisibility(View.INVISIBLE);
                // A null code counts as no error: the list and the "see all" link are shown again
                // and the error panel is hidden.
                if (errorCode != null) {
                    //Error cases
                    switch (errorCode) {
                        // 401 asks the host to log out. The cast assumes the host extends
                        // BaseActivity and throws ClassCastException if it does not.
                        case 401:
                            ((BaseActivity) getCompatActivity()).launchLogoutEvent(true);
                            break;
                        // 409 asks the host to restart. Only the loader changes here, so the list
                        // views keep their current state.
                        case 409:
                            ((BaseActivity) getCompatActivity()).launchRestartEvent();
                            break;
                        // Any other code, for example 500, shows the error panel with a retry
                        // action, hides "see all" and removes the list from the layout.
                        default: //Any other case
                            binding.frameEventsLoader.rlNotFoundWidgetLayout.setVisibility(View.VISIBLE);
                            binding.frameEventsLoader.rlNotFoundWidgetLayout
                                    .toggleErrorPanel(true, this::retryGetEvents);
                            binding.txtWidgetSeeAllEvents.setVisibility(View.INVISIBLE);
                            binding.rvEvents.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    //No error
                    binding.frameEventsLoader.rlNotFoundWidgetLayout.setVisibility(View.INVISIBLE);
                    binding.txtWidgetSeeAllEvents.setVisibility(View.VISIBLE);
                    binding.rvEvents.setVisibility(View.VISIBLE);
                }
            }
        }

        /**
         * Will retry getting the events from the first page after an error
         * @param booleans Values passed by the error panel, not used
         */
        private void retryGetEvents(Boolean[] booleans) {
            AppLog.d(TAG, "getEvents");
            // The arguments follow the order used in EventsViewModel: event key, cache loading on,
            // no hash, this listener, then no limit or offset. The result returns through the same
            // callbacks.
            repository.getEvents(
                    paginationController.withRestart(true),
                    "events",
                    true,
                    null,
                    eventsListener,
                    null,
                    null);
        }

        /**
         * Will display the events in the recycler
         * @param eventsResponse The events to display
         */
        private void showEvents(EventsResponse eventsResponse) {
            // A null response, or one that fails hasValidEvens, hides the whole widget with GONE
            // instead of showing the error panel.
            if (eventsResponse != null && eventsResponse.hasValidEvens()) {
                if (getCompatActivity() != null) {
                    binding.rlEventsWidget.setVisibility(View.VISIBLE);
                    binding.rvEvents.setVisibility(View.VISIBLE);
                    binding.frameEventsLoader.rlNotFoundWidgetLayout.setVisibility(View.INVISIBLE);
                    // Stored on the fragment because setupAdapter reads the list from this field
                    // rather than from a parameter.
                    EventsWidgetFragment.this.eventsResponse = eventsResponse;
                    setupAdapter();
                }
            } else {
                binding.rlEventsWidget.setVisibility(View.GONE);
            }
            // Reached in both branches, so the loader is hidden whether or not events were shown.
            binding.frameEventsLoader.imgLoader.setVisibility(View.INVISIBLE);
        }

        private void setupAdapter() {
            // A new adapter and layout manager are created on every call, so nothing from an
            // earlier response is reused.
            EventsWidgetAdapter eventsAdapter = new EventsWidgetAdapter(getCompatActivity(), eventsResponse.getEventList());
            eventsAdapter.setEventClickListener(EventsWidgetFragment.this);
            binding.rvEvents.setAdapter(eventsAdapter);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getCompatActivity(),
                    LinearLayoutManager.HORIZONTAL,
                    false);
            // setInitialPrefetchItemCount only matters when this horizontal list is nested inside
            // another RecyclerView; it lets 2 items be prepared before they scroll into view.
            layoutManager.setInitialPrefetchItemCount(2);
            binding.rvEvents.setLayoutManager(layoutManager);

            // The widget title is only replaced when the widget and its name are both non-null.
            // Otherwise the layout's own text stays.
            if(widget != null && widget.getName() != null) {
                binding.txtWidgetTitle.setText(widget.getName());
            }

            // The content description joins the two strings with a space, so screen readers
            // announce the link together with the list title.
            binding.txtWidgetSeeAllEvents.setContentDescription(getString(R.string.MY_PROFILE_NOTIFICATIONS_SEE_MORE) + " " + getString(R.string.EVENT_LIST_TITLE));
            binding.txtWidgetSeeAllEvents.setOnClickListener(new OnSafeClickListener() {
                @Override
                public void onSafeClick(View v) {
                    Bundle extras = new Bundle();
                    // Uses the same "mBaseInfoItem" key that ExamsActivity reads as
                    // BASE_INFO_ITEM.
                    extras.putParcelable("mBaseInfoItem", new BaseItem(null, null, "events"));
                    NavigationManager.navigateToActivity(getCompatActivity(), EventsActivity.class, extras, true);
                }
            });
        }
    };

    public static EventsWidgetFragment newInstance(BaseItem baseItem) {
        EventsWidgetFragment eventsFragment = new EventsWidgetFragment();
        eventsFragment.setWidget(baseItem);
        return eventsFragment;
    }

    public void setWidget(BaseItem widget) {
        this.widget = widget;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container.
        binding = DataBindingUtil
                .inflate(layoutInflater, R.layout.events_widget_layout, container, false);

        // Fetched here so the repository exists before onViewCreated calls loadEvents.
        repository = RepositoryFactoryEvolution.getInstance().getRepository(EventsRepository.class);

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Clears any error panel left from the layout before the first request.
        binding.frameEventsLoader.rlNotFoundWidgetLayout.setVisibility(View.INVISIBLE);

        //Load the events list
        loadEvents();
    }

    /**
     * Will request the events to be displayed
     */
    private void loadEvents(){
        // Shown here and hidden again by showEvents or onEventsError.
        binding.frameEventsLoader.imgLoader.setVisibility(View.VISIBLE);
        AppLog.d(TAG, "getEvents");
        //Get the events
        repository.getEvents(
                paginationController,
                "events",
                true,
                null,
                eventsListener,
                null,
                null);
    }

    private void trackEventWatch(CalendarEvent event) {
        Bundle params = new Bundle();
        // The id is converted with String.valueOf because the bundle stores it as a string.
        params.putString("identifier", String.valueOf(event.getId()));
        params.putString("access", "widget");
        params.putString("screenName", "eventDetail");
        params.putString("name", event.getTitle());
        logAnalytics(params, "watchEvent");
    }

    @Override
    public void onEventClick(CalendarEvent event) {
        // Tracking runs before navigation, so the event is logged even if the detail screen fails
        // to open.
        trackEventWatch(event);
        Bundle extras = new Bundle();
        // The whole event is passed as a Parcelable, and the origin tag tells the detail screen
        // the click came from this widget.
        extras.putParcelable("EVENT_DETAIL_KEY", event);
        extras.putString("EVENT_ORIGIN", "eventsWidget");
        NavigationManager.navigateToActivity(getCompatActivity(), EventsDetailActivity.class, extras, true);
    }

    @Override
    public void onEventWidgetClick() {
        //Do nothing
    }
}
