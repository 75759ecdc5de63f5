/*
 * Tells the server the user accepts the terms and conditions, with no request data. A 200 or 204
 * counts as success and calls the listener's onESCAcceptTermsCompleted. Other statuses go to the
 * shared error handler with error_conexion. Transport failures are reported with the throwable's
 * own message instead of a string resource.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ESCAcceptTermsTask extends LoggedTask {

    private static final String TAG = ESCAcceptTermsTask.class.getSimpleName();

    private Listener listener;

    private Call<Void> call;

    @Override
    public final void runTask() {
        call = getApiSeldatro().doAcceptTermsAndConditions();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // 204 is accepted as well as 200 because the response type is Void and no content
                // is expected.
                if (response.code() == 200 || response.code() == 204) {
                    if (listener != null) {
                        listener.onESCAcceptTermsCompleted();
                    }
                } else {
                    handleErrorResponse(response, R.string.error_conexion);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // Passes the exception's message, which can be null for throwables created without
                // one.
                handleFailureWithMessage(call, t, t.getMessage());
            }
        });
    }

    @Override
    public final BaseListener getBaseListener() {
        return listener;
    }

    @Override
    public final void cancelCall() {
        // call is null until runTask has run.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Success carries no data, so the callback takes no arguments.
     */
    public interface Listener extends BaseListener {
        void onESCAcceptTermsCompleted();
    }

    public static class Builder extends BaseBuilder<ESCAcceptTermsTask, ESCAcceptTermsTask.Builder> {

        @Override
        public final ESCAcceptTermsTask createObject() {
            return new ESCAcceptTermsTask();
        }

        @Override
        public final Builder self() {
            return this;
        }

        public Builder listener(Listener listener) {
            task.listener = listener;
            return this;
        }
    }
}
