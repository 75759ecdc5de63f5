/*
 * Each call builds a request with the last stored token and enqueues it on the API, so the answer
 * arrives later on a callback, never as a return value. A 200 with a body stores the answer's
 * token and then passes the body on. Any other code goes to onError unchanged, and a transport
 * failure goes to onError as -1.
 */
package net.cyritro.dynmessagediffusion.ui.activities.mvvm.repository;

import java.util.List;

import net.cyritro.dynmessagediffusion.base.MsgDiffBaseRepository;
import net.cyritro.dynmessagediffusion.network.requests.MsgDiffSendRequest;
import net.cyritro.dynmessagediffusion.network.requests.MsgDiffTargetsRequest;
import net.cyritro.dynmessagediffusion.network.responses.MsgDiffSendResponse;
import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;
import net.cyritro.utils.secure.ciphers.AppCrueCryptedPrefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Asks the backend for the targets the user may write to, and sends a message to the chosen ones.
 * Each answer's token is stored before the listener hears of it.
 */
public class MessageDiffusionRepository extends MsgDiffBaseRepository {

    /**
     * getMessageDiffusionAPI comes from the base class. The callback holds the listener until the
     * call completes.
     */
    public void getTargets(Listener<NotificationTargetsResponse> listener) {
        MsgDiffTargetsRequest request = new MsgDiffTargetsRequest(AppCrueCryptedPrefs.getInstance().getLastStoredToken());
        getMessageDiffusionAPI().getNotificationTargets(request).enqueue(new Callback<NotificationTargetsResponse>() {
            @Override
            public void onResponse(Call<NotificationTargetsResponse> call, Response<NotificationTargetsResponse> response) {
                // A 200 with an empty body counts as an error with code 200, giving onError(200).
                if (response.code() == 200 && response.body() != null) {
                    // Saved first, so a listener that makes the next request already uses the new
                    // token.
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(response.body().getAccessToken());
                    listener.onReceived(response.body());
                } else {
                    listener.onError(response.code());
                }
            }

            @Override
            public void onFailure(Call<NotificationTargetsResponse> call, Throwable t) {
                // -1 is not an HTTP code, so listeners can tell a network or parsing failure from
                // a server answer.
                listener.onError(-1);
            }
        });
    }

    public void sendMessage(String title, String message, List<String> targets, Listener<MsgDiffSendResponse> listener) {
        // targets is passed through unchanged, so its order and any duplicates reach the backend.
        MsgDiffSendRequest request = new MsgDiffSendRequest(AppCrueCryptedPrefs.getInstance().getLastStoredToken(), title, message, targets);
        getMessageDiffusionAPI().sendMessage(request).enqueue(new Callback<MsgDiffSendResponse>() {
            @Override
            public void onResponse(Call<MsgDiffSendResponse> call, Response<MsgDiffSendResponse> response) {
                if (response.code() == 200 && response.body() != null) {
                    AppCrueCryptedPrefs.getInstance().saveBackendToken(response.body().getAccessToken());
                    listener.onReceived(response.body());
                } else {
                    listener.onError(response.code());
                }
            }

            @Override
            public void onFailure(Call<MsgDiffSendResponse> call, Throwable t) {
                listener.onError(-1);
            }
        });
    }

    /**
     * For each request, exactly one of the two methods is called: onReceived or onError.
     */
    public interface Listener<T> {
        void onReceived(T response);

        void onError(int code);
    }
}
