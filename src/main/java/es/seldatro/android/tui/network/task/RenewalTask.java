/*
 * Sends one renewal request and hands the returned Validity to a listener. The Builder puts the
 * listener and the request on a new task. runTask loads the app and ESC configuration, gets the
 * API and queues the call asynchronously. An HTTP 200 reply reaches onRenewalCompleted, while any
 * other status or a transport failure goes to the inherited handlers with the renewal error
 * message. The queued call is kept so cancelCall can stop it.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.objects.Validity;
import es.seldatro.android.tui.network.objects.requests.RenewalRequest;

import java.net.HttpURLConnection;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenewalTask extends LoggedTask {
    /** Etiqueta para los logs */
    @SuppressWarnings({"unused", "FieldCanBeLocal"})
    private static final String TAG = "RenewalTask";

    public interface Listener extends BaseListener {
        /**
         * Se llama cuando se ha completado la petición
         * @param validity data
         */
        void onRenewalCompleted(Validity validity);
    }

    private Listener listener;
    private RenewalRequest request;
    private Call<Validity> call;

    @Override
    public final void runTask() {
        loadAppConfig();
        loadEscConfig();
        ApiSeldatro api = getApiSeldatro();
        // With no request set, nothing is sent and no callback of any kind fires.
        if (getRequest() != null) {
            call = api.doRenewal(getRequest());
            call.enqueue(new Callback<Validity>() {
                @Override
                public void onFailure(@NonNull Call<Validity> call, @NonNull Throwable t) {
                    handleFailure(call, t, R.string.error_renewal);
                }

                @Override
                public void onResponse(@NonNull Call<Validity> call, @NonNull Response<Validity> response) {
                    switch (response.code()) {
                        case HttpURLConnection.HTTP_OK:
                            Validity data = response.body();
                            // A 200 reply without a body throws a NullPointerException here, so
                            // the listener is not notified.
                            Objects.requireNonNull(data);
                            // Calling toString on the creation date makes a reply without one
                            // throw here, so the listener only gets data that has a creation date.
                            data.getCreation().toString();
                            // The listener is optional, and the result is dropped when none was
                            // given.
                            if (listener != null) {
                                listener.onRenewalCompleted(data);
                            }
                            break;
                        // Every status except 200 lands here, including other 2xx codes.
                        default:
                            handleErrorResponse(response, R.string.error_renewal);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public final BaseListener getBaseListener() {
        return listener;
    }

    /**
     * Recupera la información del request almacenado.
     *
     * @return {@link RenewalRequest}
     */
    public RenewalRequest getRequest() {
        return request;
    }

    @Override
    public final void cancelCall() {
        // This does nothing if runTask has not queued a call, for example when the request was
        // null.
        if (call != null) {
            call.cancel();
        }
    }

    public static class Builder extends BaseBuilder<RenewalTask, Builder> {
        @Override
        public final RenewalTask createObject() {
            return new RenewalTask();
        }

        /**
         * Listener del paso de renovacion.
         *
         * @param listener {@link Listener}
         * @return {@link Builder}
         */
        public Builder listener(Listener listener) {
            // This writes straight into the task made by createObject, so each Builder sets up a
            // single task.
            task.listener = listener;
            return this;
        }

        /** Request de la operación. */
        public Builder request(RenewalRequest request) {
            task.request = request;
            return this;
        }

        @Override
        public final Builder self() {
            return this;
        }
    }
}
