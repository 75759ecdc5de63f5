/*
 * Fetches the user's cards from the authenticated API and hands the response to a Listener. Before
 * the request, runTask starts the app and ESC configuration tasks with this task's context,
 * client, settings and session helper; their NetworkTaskException is logged and swallowed. The
 * card call is made only when the Builder set a GetCardsRequest. A 200 reaches onLoadCompleted,
 * while other codes and transport failures go through LoggedTask's shared handling with the
 * get-cards error string.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.objects.requests.GetCardsRequest;
import es.seldatro.android.tui.network.objects.response.LoadCardsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoadCardsTask extends LoggedTask {
    private static final String TAG = LoadCardsTask.class.getSimpleName();
    private GetCardsRequest request;

    private Listener listener;
    /**
     * Holds the latest enqueued call so cancelCall can stop it; null until runTask issues a
     * request.
     */
    private Call<LoadCardsResponse> call;

    public static void setRequest(LoadCardsTask loadCardsTask, GetCardsRequest request) {
        loadCardsTask.request = request;
    }

    public static void setListener(LoadCardsTask loadCardsTask, Listener listener) {
        loadCardsTask.listener = listener;
    }

    @Override
    public final BaseListener getBaseListener() {
        return listener;
    }

    @Override
    public final void runTask() {
        // Refresh the app and ESC configuration before requesting the cards
        loadAppConfig();
        loadEscConfig();
        ApiSeldatro client = getApiSeldatro();
        // With no request set, no call is made and the listener hears nothing, neither completion
        // nor error; cancelCall then has nothing to cancel.
        if (this.getRequest() != null){
            call = client.doGetCards(getRequest());
            call.enqueue(new Callback<LoadCardsResponse>() {

                @Override
                public void onResponse(@NonNull Call<LoadCardsResponse> call, @NonNull Response<LoadCardsResponse> response) {
                    int resultCode = response.code();
                    // Any code but 200 is treated as an error, other 2xx codes included. A
                    // rejected session token there makes LoggedTask log in or refresh and run this
                    // whole method again, configuration loads included.
                    if (resultCode == 200) {
                        if (LoadCardsTask.this.listener != null) {
                            LoadCardsTask.this.listener.onLoadCompleted(response.body());
                        }
                    } else {
                        handleErrorResponse(response, R.string.error_get_cards);
                    }
                }

                @Override
                public void onFailure(@NonNull Call<LoadCardsResponse> call, @NonNull Throwable t) {
                    handleFailure(call, t, R.string.error_get_cards);
                }
            });
        }
    }

    public GetCardsRequest getRequest() {
        return request;
    }

    @Override
    public final void cancelCall() {
        if (call != null) {
            call.cancel();
        }
    }

    public interface Listener extends BaseListener {
        String WARNING_CHANGE_DEVICE_EXCEPTION = "WarningChangeDeviceException";

        void onLoadCompleted(LoadCardsResponse response);
    }

    public static class Builder extends LoggedTask.BaseBuilder<LoadCardsTask, Builder> {
        public final Builder self() {
            return this;
        }

        @Override
        public final LoggedTask createObject() {
            return new LoadCardsTask();
        }

        public Builder listener(Listener listener) {
            LoadCardsTask.setListener(task, listener);
            return this;
        }

        public Builder request(GetCardsRequest request) {
            LoadCardsTask.setRequest(task, request);
            return this;
        }
    }
}
