/*
 * Asks the server to delete the user's ESC data with a request that has no body. A 200 or 204
 * calls the listener's onESCDeleteCompleted. Other statuses go to the shared error handler with
 * error_conexion. Transport failures pass the throwable's message to handleFailureWithMessage.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ESCDeleteTask extends LoggedTask {
    private static final String TAG = ESCDeleteTask.class.getSimpleName();

    private Listener listener;

    private Call<Void> call;


    @Override
    public final void runTask() {
        call = getApiSeldatro().doDeleteESC();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // 204 counts as success alongside 200 since a Void response expects no content.
                if (response.code() == 200 || response.code() == 204) {
                    if (listener != null) {
                        listener.onESCDeleteCompleted();
                    }
                } else {
                    // Every other status, including other 2xx codes, takes this error path.
                    handleErrorResponse(response, R.string.error_conexion);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // t.getMessage() can be null for exceptions without a message.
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
        // call is null until runTask, so cancelling first does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    public interface Listener extends BaseListener {
        void onESCDeleteCompleted();
    }

    public static class Builder extends BaseBuilder<ESCDeleteTask, ESCDeleteTask.Builder> {

        @Override
        public final ESCDeleteTask createObject() {
            return new ESCDeleteTask();
        }

        @Override
        public final Builder self() {
            return this;
        }

        /**
         * Registers the callback for both success and the inherited error notifications.
         */
        public Builder listener(Listener listener) {
            task.listener = listener;
            return this;
        }
    }
}
