/*
 * Posts an event described by an EventRequest to the server. A 200 calls the listener's
 * onEventCompleted, which takes no arguments because the response has no body. Other statuses and
 * transport failures report through LoggedTask's shared handlers with the error_help message. The
 * request and listener are supplied through the Builder before runTask is called.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.objects.requests.EventRequest;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventTask extends LoggedTask {

    private static final String TAG = EventTask.class.getSimpleName();

    /**
     * Stays null unless the builder's request method is called, and is passed to doEventAdd
     * unchanged.
     */
    private EventRequest eventRequest;

    private Listener listener;

    private Call<Void> call;


    @Override
    public final void runTask() {
        call = getApiSeldatro().doEventAdd(eventRequest);
        call.enqueue(new Callback<Void>() {
            @Override
            public void onResponse(@NonNull Call<Void> call, @NonNull Response<Void> response) {
                // Only 200 counts as success. A 204 goes to the error handler, unlike the ESC
                // tasks.
                if (response.code() == 200){

                    // With no listener, a successful post is silent.
                    if (listener != null)
                        listener.onEventCompleted();
                }
                else {
                    handleErrorResponse(response, R.string.error_help);
                }
            }
            @Override
            public void onFailure(@NonNull Call<Void> call, @NonNull Throwable t) {
                // Failures use the same error_help message as error statuses.
                handleFailure(call, t, R.string.error_help);
            }
        });
    }

    @Override
    public final BaseListener getBaseListener() {
        return listener;
    }

    @Override
    public final void cancelCall() {
        // call is null before runTask, so an early cancel does nothing.
        if (call != null) {
            call.cancel();
        }
    }

    public interface Listener extends BaseListener {
        void onEventCompleted();
    }

    public static class Builder extends BaseBuilder<EventTask, Builder> {

        @Override
        public final EventTask createObject() {
            return new EventTask();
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
         * Stores the event payload posted by runTask. It must be set before the task runs.
         */
        public Builder request(EventRequest request) {
            task.eventRequest = request;

            return this;
        }

    }
}
