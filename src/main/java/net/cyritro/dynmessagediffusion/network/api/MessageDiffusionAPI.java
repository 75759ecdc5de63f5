/*
 * Two POST calls on the backend, both carrying the access token in the request body. One fetches
 * the notification targets and the other sends a message to the chosen targets.
 */
package net.cyritro.dynmessagediffusion.network.api;

import net.cyritro.dynmessagediffusion.network.requests.MsgDiffSendRequest;
import net.cyritro.dynmessagediffusion.network.requests.MsgDiffTargetsRequest;
import net.cyritro.dynmessagediffusion.network.responses.MsgDiffSendResponse;
import net.cyritro.dynmessagediffusion.network.responses.NotificationTargetsResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface MessageDiffusionAPI {

    /**
     * The path starts with a slash, so Retrofit resolves it from the host of the base URL and
     * drops any path the base URL has.
     */
    @POST("/api/v8/notification_targets")
    Call<NotificationTargetsResponse> getNotificationTargets(@Body MsgDiffTargetsRequest body);

    @POST("/api/v8/notification_targets/send")
    Call<MsgDiffSendResponse> sendMessage(@Body MsgDiffSendRequest body);
}
