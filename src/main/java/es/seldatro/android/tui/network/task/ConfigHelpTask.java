/*
 * Fetches help configuration for the screen or form named by the form string and passes the parsed
 * ConfigHelpResponse to the listener on a 200. Other statuses and transport failures both report
 * through LoggedTask's shared handlers with the error_datos_usuario message. The form and listener
 * are supplied through the Builder before runTask is called.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.objects.response.ConfigHelpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigHelpTask extends LoggedTask{

    private static final String TAG = ConfigHelpTask.class.getSimpleName();
    /**
     * Stays null if the builder's form method is not called, and is passed to doConfigHelp
     * unchanged.
     */
    private String form;

    private Listener listener;

    private Call<ConfigHelpResponse> call;

    @Override
    public final void runTask() {
        call = getApiSeldatro().doConfigHelp(form);
        call.enqueue(new Callback<ConfigHelpResponse>() {
            @Override
            public void onResponse(@NonNull Call<ConfigHelpResponse> call, @NonNull Response<ConfigHelpResponse> response) {
                if (response.code() == 200){
                    // The body is not checked, so a 200 with an empty body reaches the listener as
                    // null.
                    ConfigHelpResponse object = response.body();

                    // Without a listener a successful result is discarded silently.
                    if (listener != null)
                        listener.onConfigHelpCompleted(object);
                }
                else {
                    // Any status other than 200, including 204, is treated as an error.
                    handleErrorResponse(response, R.string.error_datos_usuario);
                }
            }
            @Override
            public void onFailure(@NonNull Call<ConfigHelpResponse> call, @NonNull Throwable t) {
                handleFailure(call, t, R.string.error_datos_usuario);
            }
        });
    }

    @Override
    public final BaseListener getBaseListener() {
        return listener;
    }

    @Override
    public final void cancelCall() {
        // call is null before runTask, in which case cancelling does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    public interface Listener extends BaseListener {
        void onConfigHelpCompleted(ConfigHelpResponse response);
    }

    public static class Builder extends BaseBuilder<ConfigHelpTask, ConfigHelpTask.Builder> {

        @Override
        public final ConfigHelpTask createObject() {
            return new ConfigHelpTask();
        }

        @Override
        public final Builder self() {
            return this;
        }

        /**
         * Sets the form identifier sent as the help request's parameter.
         */
        public Builder form(String form) {
            task.form = form;

            return this;
        }

        public Builder listener(Listener listener) {
            task.listener = listener;
            return this;
        }

    }
}
