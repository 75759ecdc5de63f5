/*
 * Fetches event lists either from a local database cache or from the backend, and reports the
 * result to an EventsListener. getEvents builds the request and derives a cache key from the
 * prepared call. It then serves a cached copy if one is still fresh, or otherwise enqueues the
 * call. A successful network response is written back to the cache under the same key. All state
 * lives on one shared instance whose single in-flight call can be cancelled with cancelEventsCall.
 */
package com.caltemex.features.events.fragments.mvvm.repository;

import com.caltemex.AppCrueApplication;
import com.caltemex.base.repository.BaseRepository;
import com.caltemex.db.DatabaseManager;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.requests.EventsRequest;
import com.caltemex.network.responses.EventsResponse;
import com.caltemex.utils.logs.AppLog;
import com.caltemex.utils.secure.ciphers.AppCrueCryptedPrefs;

import java.text.DecimalFormat;
import java.util.Calendar;

import net.cyritro.libuniversiacore.DateUtils;
import net.cyritro.libuniversiacore.PaginationController;
import net.cyritro.libuniversiacore.StringUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventsRepository extends BaseRepository {

    public static final String TAG = "EventsRepository";

    /**
     * Created on the first newInstance call and returned by every later one.
     */
    private static EventsRepository repositoryInstance;
    /**
     * Holds only the call built by the latest getEvents; a newer request overwrites it, and
     * cancelling sets it back to null.
     */
    private Call<EventsResponse> eventsCall;

    public interface EventsListener {
        void onEventsReceived(EventsResponse response);
        void onEventsCacheRead(EventsResponse response);
        void onEventsError(Integer errorCode);
    }

    public static EventsRepository newInstance() {
        if(repositoryInstance == null){
            repositoryInstance = new EventsRepository();
        }
        return repositoryInstance;
    }

    public void cancelEventsCall(){
        if(repositoryInstance.eventsCall!=null){
            repositoryInstance.eventsCall.cancel();
            // Clearing the field makes a second cancel a no-op.
            repositoryInstance.eventsCall = null;
        }
    }

    public void getEvents(final PaginationController pagination, String eventType, final boolean loadCategories, String filterBy, final EventsListener listener, Integer month, Integer year){
        EventsRequest eventListRequest = RequestManager.getInstance().getRequest(EventsRequest.class);

        if(pagination!=null){
            eventListRequest.setPaginationParams(pagination.getPagination());
        }
        if(!StringUtils.isEmptyOrNull(filterBy)) {
            eventListRequest.setFilterBy(filterBy);
        }
        eventListRequest.setDestinyType(eventType);
        eventListRequest.setShowCategories(loadCategories);
        repositoryInstance.eventsCall = getAPICrueNetwork().getEvents(eventListRequest);
        // Only the "calendar" type gets a date range. Without both month and year it covers the
        // current month.
        if("calendar".equalsIgnoreCase(eventType)) {
            if(month != null && year != null) {
                eventListRequest.setFromDate(getFirstMonthDateFormated(month, year));
                eventListRequest.setToDate(getLastMonthDateFormated(month, year));
            }
            else{
                eventListRequest.setFromDate(DateUtils.getCurrentFirstMonthDateFormated());
                eventListRequest.setToDate(DateUtils.getCurrentLastMonthDateFormated());
            }
        }
        // The key is taken after the calendar dates are set on the request object, so the same
        // call is later used for both lookup and storage.
        String cachePrimaryKey = getCacheRequestPrimaryKey(repositoryInstance.eventsCall);
        // A timeout of zero or less bypasses the cache entirely: short-circuiting means
        // retrieveDataFromCache is never called and the listener sees no cache callback.
        if(AppCrueApplication.getAppInstance().getAppDatabaseCacheTimeout()<=0 || !retrieveDataFromCache(listener, cachePrimaryKey)) {
            enqueueEventsRequest(listener, cachePrimaryKey);
        }
    }

    /**
     * Calendar months are zero-based, hence month-1 here and +1 when formatting. The result is the
     * year argument followed by a two-digit month and day 01, so month 3 yields the year then
     * "0301". The prefix is always the argument year, not the calendar's.
     */
    public static String getFirstMonthDateFormated(int month, int year) {
        Calendar cal = Calendar.getInstance();
        cal.set(year, month-1, 1);
        DecimalFormat mFormat = new DecimalFormat("00");
        return year +  mFormat.format((cal.get(Calendar.MONTH) + 1))  + mFormat.format(cal.getActualMinimum(Calendar.DAY_OF_MONTH));
    }

    public static String getLastMonthDateFormated(int month, int year) {
        Calendar cal = Calendar.getInstance();
        // Month -1 in the current year is treated as December. getActualMaximum gives that month's
        // real length, e.g. 28 or 29 for February.
        if(month == -1 && year == Calendar.getInstance().get(Calendar.YEAR)) cal.set(year, 11, 1);
        else cal.set(year, month-1, 1);
        DecimalFormat mFormat = new DecimalFormat("00");
        return year + mFormat.format((cal.get(Calendar.MONTH) + 1)) + mFormat.format(cal.getActualMaximum(Calendar.DAY_OF_MONTH));
    }

    public boolean retrieveDataFromCache(EventsListener listener, String eventsRequestPrimaryKey) {
        DatabaseManager.EventsDataObject dbEvents = AppCrueApplication.getAppInstance().getDBManager().getEvents(eventsRequestPrimaryKey);
        if(dbEvents != null && dbEvents.getEvents()!=null && dbEvents.getEvents().getEventList()!=null){
            int eventsSize = dbEvents.getEvents().getEventList().size();
            // Remaining freshness is saved timestamp plus timeout minus now. If it was saved
            // 10,000 ms ago with a 60,000 ms timeout, 50,000 remain: the log shows 50 seconds and
            // the cached copy is used.
            long millisElapsed = (dbEvents.getCacheTimestamp() + AppCrueApplication.getAppInstance().getAppDatabaseCacheTimeout()) - System.currentTimeMillis();
            if(millisElapsed>0){
                AppLog.i(TAG, "getNews: Time to reload news from service -> " + (millisElapsed >= 0 ? millisElapsed / 1000 : 0) + " seconds!!");
                listener.onEventsCacheRead(dbEvents.getEvents());
                return true;
            }
        }
        // A missing entry, a null event list or an expired entry all return false, so the caller
        // goes to the network.
        return false;
    }

    private void enqueueEventsRequest(final EventsListener listener, final String eventsRequestPrimaryKey) {
        AppLog.d(TAG, "getEvents: Calling service...");
        repositoryInstance.eventsCall.enqueue(new Callback<EventsResponse>() {
            @Override
            public void onResponse(Call<EventsResponse> call, Response<EventsResponse> response) {
                // Only HTTP 200 with a non-null body counts as success; any other code, including
                // other 2xx, is passed to onEventsError.
                if(response.code()==200){
                    EventsResponse responseBody = response.body();
                    if(responseBody!=null){
                        if(responseBody.getAccessToken()!=null){
                            AppCrueCryptedPrefs.getInstance().saveBackendToken(responseBody.getAccessToken());
                        }
                        // Stored under the key getEvents looked up, so a repeat request with the
                        // same parameters can be served from cache until the timeout passes.
                        AppCrueApplication.getAppInstance().getDBManager().setEvents(responseBody, eventsRequestPrimaryKey);
                        listener.onEventsReceived(responseBody);
                        clearPendingNotifications();
                        return;
                    }
                }
                listener.onEventsError(response.code());
                clearPendingNotifications();
            }

            @Override
            public void onFailure(Call<EventsResponse> call, Throwable t) {
                clearPendingNotifications();
                AppLog.e(TAG, "onFailure: " + t.getMessage());
                // -1 marks a transport failure, as opposed to an HTTP status code.
                listener.onEventsError(-1);
            }
        });
    }
}
