/*
 * Signs the terms and conditions by sending the user's one-time code wrapped in an OtpCode request
 * object. A 200 or 204 calls the listener's onESCSignTermsCompleted. Other statuses report
 * error_conexion through the shared handler. Transport failures pass the throwable's message
 * instead. The code and listener are set through the Builder before runTask.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.objects.requests.OtpCode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ESCSignTermsTask extends LoggedTask {
    private static final String TAG = ESCSignTermsTask.class.getSimpleName();

    private Listener listener;

    private Call<Void> call;
    /**
     * Set only through the builder. If it is unset, a null code is still wrapped and sent.
     */
    private String code;

    @Override
    public final void runTask() {
        // The code is wrapped at send time, so changing it after runTask has no effect on this
        // request.
        call = getApiSeldatro().doSignTermsAndConditions(new OtpCode(code));
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // 204 is accepted alongside 200 because no response body is expected.
                if (response.code() == 200 || response.code() == 204) {
                    if (listener != null) {
                        listener.onESCSignTermsCompleted();
                    }
                } else {
                    handleErrorResponse(response, R.string.error_conexion);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // Uses the throwable's message, which may be null, instead of a string resource.
                handleFailureWithMessage(call, t, t.getMessage());
            }
        });
    }

    @Override
    public final BaseListener getBaseListener() {
        return listener;
    }

    /**
     * Returns the code supplied to the builder, unchanged.
     */
    public String getCode() {
        return code;
    }

    @Override
    public final void cancelCall() {
        // call is null until runTask has run.
        if (call != null) {
            call.cancel();
        }
    }

    public interface Listener extends BaseListener {
        void onESCSignTermsCompleted();
    }

    public static class Builder extends BaseBuilder<ESCSignTermsTask, ESCSignTermsTask.Builder> {

        @Override
        public final ESCSignTermsTask createObject() {
            return new ESCSignTermsTask();
        }

        @Override
        public final Builder self() {
            return this;
        }

        public Builder listener(Listener listener) {
            task.listener = listener;
            return this;
        }

        /**
         * Sets the one-time code that runTask wraps in an OtpCode.
         */
        public Builder code(String code) {
            task.code = code;
            return this;
        }
    }

}
