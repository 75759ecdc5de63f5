/*
 * Asks the server to create a one-time code for the card given by idTarjeta. On a 200 the response
 * body is passed to the listener's onOtpCompleted. Other statuses and transport failures are
 * routed to the shared LoggedTask handlers with the error_otp message. The card id and listener
 * are set through the Builder before runTask.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.objects.Code;

import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CodeTask extends LoggedTask {
    private static final String TAG = CodeTask.class.getSimpleName();

    private Call<Code> call;

    private Listener listener;
    /**
     * Defaults to 0 when the builder never sets it, and is sent to doCreateOtp as is.
     */
    private int idTarjeta;

    @Override
    public final void runTask() {
        call = getApiSeldatro().doCreateOtp(idTarjeta);
        call.enqueue(new Callback<Code>() {
            @Override
            public void onResponse(@NonNull Call<Code> call, @NonNull Response<Code> response) {
                if (response.code() == 200){
                    // A 200 with no body throws NullPointerException here instead of handing null
                    // to the listener.
                    Code object = Objects.requireNonNull(response.body());
                    object.getCode();

                    if (listener != null) {
                        // Invoked only when a listener was supplied. Otherwise the fetched code is
                        // dropped.
                        listener.onOtpCompleted(object);
                    }
                }
                else {
                    handleErrorResponse(response, R.string.error_otp);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Code> call, @NonNull Throwable t) {
                handleFailure(call, t, R.string.error_otp);
            }
        });
    }

    @Override
    public final LoggedTask.BaseListener getBaseListener() {
        return listener;
    }

    @Override
    public final void cancelCall() {
        // call is null until runTask, so an early cancel is a no-op.
        if (call != null) {
            call.cancel();
        }
    }

    /**
     * Callers receive the parsed Code on success and errors through the inherited base listener
     * methods.
     */
    public interface Listener extends LoggedTask.BaseListener {
        void onOtpCompleted(Code code);
    }

    public static class Builder extends BaseBuilder<CodeTask, Builder> {

        @Override
        public final CodeTask createObject() {
            return new CodeTask();
        }

        @Override
        public final Builder self() {
            return this;
        }

        public Builder listener(CodeTask.Listener listener) {
            task.listener = listener;
            return this;
        }

        /**
         * Sets the card id sent with the one-time code request. Call this before the task runs.
         */
        public Builder idTarjeta(int idTarjeta) {
            task.idTarjeta = idTarjeta;
            return this;
        }
    }
}
