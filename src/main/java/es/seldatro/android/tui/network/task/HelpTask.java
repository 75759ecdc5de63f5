/*
 * Sends a help request for a given form through the authenticated API and reports the result to a
 * Listener. The nested Builder creates the task and fills the form, request and listener through
 * the static setters. It inherits context, client and session options from LoggedTask.BaseBuilder.
 * LoggedTask.execute decides whether a login must come first and then calls runTask, which
 * enqueues the call. A 200 goes to onHelpCompleted; any other code or a transport failure goes
 * through the shared LoggedTask error handling, with the help error string as the fallback
 * message.
 */
package es.seldatro.android.tui.network.task;

import androidx.annotation.NonNull;

import es.seldatro.android.tui.R;
import es.seldatro.android.tui.network.ApiSeldatro;
import es.seldatro.android.tui.network.objects.requests.HelpRequest;
import es.seldatro.android.tui.network.objects.response.HelpResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HelpTask extends LoggedTask {
    private static final String TAG = HelpTask.class.getSimpleName();

    private String form;
    private HelpRequest helpRequest;
    private Listener listener;
    /**
     * Kept so cancelCall can stop the request in flight; runTask replaces it each time, including
     * reruns after a login.
     */
    private Call<HelpResponse> call;

    public static void setForm(HelpTask helpTask, String form) {
        helpTask.form = form;
    }

    public static void setHelpRequest(HelpTask helpTask, HelpRequest helpRequest) {
        helpTask.helpRequest = helpRequest;
    }

    public static void setListener(HelpTask helpTask, Listener listener) {
        helpTask.listener = listener;
    }

    @Override
    public final BaseListener getBaseListener() {
        return listener;
    }

    @Override
    public final void runTask() {
        ApiSeldatro client = getApiSeldatro();
        call = client.doHelp(form, helpRequest);
        call.enqueue(new Callback<HelpResponse>() {

            @Override
            public void onResponse(@NonNull Call<HelpResponse> call, @NonNull Response<HelpResponse> response) {
                // Only an exact 200 counts as success, so other 2xx codes also reach
                // handleErrorResponse, which may log in again and rerun this task when the session
                // token is rejected.
                if (response.code() == 200) {
                    if (HelpTask.this.listener != null)
                        HelpTask.this.listener.onHelpCompleted(response.body());
                } else
                    handleErrorResponse(response, R.string.error_help);
            }

            @Override
            public void onFailure(@NonNull Call<HelpResponse> call, @NonNull Throwable t) {
                handleFailure(call, t, R.string.error_help);
            }
        });
    }

    @Override
    public final void cancelCall() {
        if (call != null)
            call.cancel();
    }

    public interface Listener extends BaseListener {

        void onHelpCompleted(HelpResponse response);
    }

    public static class Builder extends LoggedTask.BaseBuilder<HelpTask, Builder> {
        @Override
        public final Builder self() {
            return this;
        }

        @Override
        public final LoggedTask createObject() {
            return new HelpTask();
        }

        public Builder listener(Listener listener) {
            HelpTask.setListener(task, listener);
            return this;
        }

        public Builder helpRequest(HelpRequest helpRequest){
            HelpTask.setHelpRequest(task, helpRequest);
            return this;
        }

        public Builder form(String form){
            HelpTask.setForm(task, form);
            return this;
        }
    }
}
