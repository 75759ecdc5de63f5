/*
 * Fetches paged event lists and single-event details from the Symposium network service through
 * Retrofit and reports each result asynchronously to a listener. One shared instance keeps the
 * latest call of each kind, so cancelSymEventsCalls can abort them; each new request replaces the
 * stored call of its kind. Both requests send the API key from the app config and the current
 * language, and detail requests also send the stored auth token. A non-200 response is passed on
 * as its HTTP code and a transport failure as -1; for detail requests, 401 and 409 also clear the
 * stored token.
 */
package net.cyritro.dynsymposium.ui.fragments.events.mvvm.repository;

import net.cyritro.global.datamodels.AppInfoDataModel;

import java.net.HttpURLConnection;
import java.util.List;

import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseRepository;
import net.cyritro.dynsymposium.network.responses.SymEventDetailsResponse;
import net.cyritro.dynsymposium.network.responses.SymEventsResponse;
import net.cyritro.libuniversiacore.LocaleHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SymEventsListRepository extends SymBaseRepository {

    public static final String TAG = SymEventsListRepository.class.getSimpleName();

    /**
     * Created on the first newInstance call and reused after that, so every caller shares the same
     * pending calls.
     */
    private static SymEventsListRepository instance;
    private Call<SymEventsResponse> eventsCall;
    private Call<SymEventDetailsResponse> eventDetailsCall;

    /**
     * Private, so instances come only from newInstance; dependency injection runs here, before any
     * request can be made.
     */
    private SymEventsListRepository() {
        Symposium.getSymposiumComponent().injectDeps(this);
    }

    /**
     * Despite the name, this returns the same shared instance after the first call.
     */
    public static SymEventsListRepository newInstance() {
        if (instance == null) {
            instance = new SymEventsListRepository();
        }
        return instance;
    }

    /**
     * Each field is set to null after it is canceled, so a second call in a row does nothing.
     */
    public void cancelSymEventsCalls() {
        if (eventsCall != null) {
            eventsCall.cancel();
            eventsCall = null;
        }
        if (eventDetailsCall != null) {
            eventDetailsCall.cancel();
            eventDetailsCall = null;
        }
    }

    public void getEvents(
            int page,
            int limit,
            String search,
            String locations,
            List<String> namesCategories,
            List<String> namesTypes,
            final EventsListener eventsListener
    ) {
        String key = AppInfoDataModel.getInstance()
                .getAppConfig()
                .getThirdPartyServices()
                .getSymposiumService()
                .getSymposiumApiKey();

        String language = LocaleHelper.getInstance(getContext()).getLanguage();

        // This replaces any earlier stored call, so only the most recent events request can be
        // canceled later.
        eventsCall = getSymposiumNetwork().getEvents(
                key,
                page,
                limit,
                search,
                locations,
                namesCategories,
                namesTypes,
                language
        );

        eventsCall.enqueue(new Callback<SymEventsResponse>() {
            @Override
            public void onResponse(Call<SymEventsResponse> call,
                                   Response<SymEventsResponse> response) {
                // Only an exact 200 counts as success; any other status, for example 204 or 500,
                // reaches the listener as onEventsError with that code.
                if (response.code() == HttpURLConnection.HTTP_OK)
                    eventsListener.onEventsReceived(response.body());
                else
                    eventsListener.onEventsError(response.code());
            }

            @Override
            public void onFailure(Call<SymEventsResponse> call, Throwable t) {
                // -1 marks a transport failure and cannot be confused with an HTTP status.
                if (eventsListener != null) {
                    eventsListener.onEventsError(-1);
                }
            }
        });
    }

    public void getEventDetails(
            String id,
            final EventDetailsListener eventDetailsListener
    ) {
        String key = AppInfoDataModel.getInstance()
                .getAppConfig()
                .getThirdPartyServices()
                .getSymposiumService()
                .getSymposiumApiKey();

        String token = Symposium.getInstance(getContext()).getSymposiumAuthToken();

        String language = LocaleHelper.getInstance(getContext()).getLanguage();

        // Asks the service to include these related collections in the event response.
        String relations = "sponsors,programme,speakers,dates,attendees,notifications";

        eventDetailsCall = getSymposiumNetwork().getEvent(
                id,
                key,
                token,
                relations,
                language
        );

        eventDetailsCall.enqueue(new Callback<SymEventDetailsResponse>() {
            @Override
            public void onResponse(Call<SymEventDetailsResponse> call,
                                   Response<SymEventDetailsResponse> response) {
                // On 401 or 409 the stored token is cleared first, and then the check below still
                // reports that code to the listener.
                if (response.code() == HttpURLConnection.HTTP_OK)
                    eventDetailsListener.onEventReceived(response.body());
                else if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED)
                    Symposium.getInstance(getContext()).setSymposiumAuthToken(null);
                else if (response.code() == HttpURLConnection.HTTP_CONFLICT)
                    Symposium.getInstance(getContext()).setSymposiumAuthToken(null);
                if (response.code() != HttpURLConnection.HTTP_OK)
                    eventDetailsListener.onEventError(response.code());
            }

            @Override
            public void onFailure(Call<SymEventDetailsResponse> call, Throwable t) {
                if (eventDetailsListener != null) {
                    eventDetailsListener.onEventError(-1);
                }
            }
        });
    }

    /**
     * The error value is either the HTTP status of a non-200 response or -1 for a failed call.
     */
    public interface EventsListener {
        void onEventsReceived(SymEventsResponse response);

        void onEventsError(Integer error);
    }

    public interface EventDetailsListener {
        void onEventReceived(SymEventDetailsResponse response);

        void onEventError(Integer error);
    }
}
