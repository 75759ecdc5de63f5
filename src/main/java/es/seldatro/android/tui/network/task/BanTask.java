/*
 * Sends a ban request for the current user with no request data. A 200 notifies the listener's
 * onBanCompleted. Any other status and any transport failure go to LoggedTask's shared handlers
 * with the error_renewal message.
 */
package es.seldatro.android.tui.network.task;

import es.seldatro.android.tui.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import androidx.annotation.NonNull;

public class BanTask extends LoggedTask {
    private static final String TAG = BanTask.class.getSimpleName();

    private Call<Void> call;

    private BanTask.Listener listener;

    @Override
    public final void runTask() {
        call = getApiSeldatro().doBanUser();
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // Only 200 counts as success here. A 204 takes the error path, unlike the ESC
                // tasks that also accept 204.
                if (response.code() == 200){
                    if (listener != null) {
                        listener.onBanCompleted();
                    }
                }
                else {
                    handleErrorResponse(response, R.string.error_renewal);
                }
            }

            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                handleFailure(call, t, R.string.error_renewal);
            }
        });
    }

    /**
     * Exposes the listener so the shared error handlers can report to it. It is null when the
     * builder's listener method was never called.
     */
    @Override
    public final LoggedTask.BaseListener getBaseListener() {
        return listener;
    }

    @Override
    public final void cancelCall() {
        // call is null before runTask, so cancelling earlier does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    public interface Listener extends LoggedTask.BaseListener {
        void onBanCompleted();
    }

    public static class Builder extends BaseBuilder<BanTask, Builder> {

        @Override
        public final BanTask createObject() {
            return new BanTask();
        }

        @Override
        public final Builder self() {
            return this;
        }

        /**
         * Stores the listener on the task being built, which the builder holds in its task field.
         */
        public Builder listener(BanTask.Listener listener) {
            task.listener = listener;
            return this;
        }
    }
}
