/*
 * Downloads the ESC configuration, converts it to the local ESCConfig entity, and stores it
 * through ESCConfigRepository before notifying the listener with the raw response. Non-200
 * statuses report error_datos_usuario through the shared error handler. Transport failures pass
 * the throwable's message instead. Storage errors are swallowed, so a successful download always
 * reaches the listener whether or not the local copy was saved.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.objects.esc.ESCConfigResponse;
import es.seldatro.android.tui.room.objects.ESCConfig;
import es.seldatro.android.tui.room.repository.ESCConfigRepository;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ESCConfigTask extends LoggedTask {

    private static final String TAG = ESCConfigTask.class.getSimpleName();

    private Listener listener;

    private Call<ESCConfigResponse> call;

    @Override
    public final void runTask() {
        call = getApiSeldatro().doGetConfigESC();
        call.enqueue(new Callback<ESCConfigResponse>() {
            @Override
            public void onResponse(@NonNull Call<ESCConfigResponse> call, @NonNull Response<ESCConfigResponse> response) {
                if (response.code() == 200) {
                    ESCConfigResponse object = response.body();

                    // The conversion uses the body directly, so it runs before storage and before
                    // the listener is called.
                    ESCConfig escConfig = object.toESCConfig();
                    // Any exception while saving is ignored, so the listener below is still
                    // notified even if nothing was stored.
                    try {
                        ESCConfigRepository repo = new ESCConfigRepository(context);
                        repo.insert(escConfig);
                    } catch (Exception ignore) {

                    }

                    if (listener != null) {
                        // The listener receives the network response object, not the converted
                        // ESCConfig.
                        listener.onESCConfigCompleted(object);
                    }
                } else {
                    handleErrorResponse(response, R.string.error_datos_usuario);
                }
            }

            @Override
            public void onFailure(@NonNull Call<ESCConfigResponse> call, @NonNull Throwable t) {
                // Reports the throwable's own message, which may be null, rather than a string
                // resource.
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
        // call is null before runTask, so an early cancel is a no-op.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * The callback receives the raw response, so callers do not need to read it back from the
     * repository.
     */
    public interface Listener extends BaseListener {
        void onESCConfigCompleted(ESCConfigResponse response);
    }

    public static class Builder extends BaseBuilder<ESCConfigTask, ESCConfigTask.Builder> {

        @Override
        public final ESCConfigTask createObject() {
            return new ESCConfigTask();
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
