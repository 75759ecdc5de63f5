/*
 * Gson fills this from the send answer with the number of recipients and an access token, which
 * the repository stores.
 */
package net.cyritro.dynmessagediffusion.network.responses;

import com.google.gson.annotations.SerializedName;

public class MsgDiffSendResponse {

    /**
     * Stays 0 if the answer has no recipients field.
     */
    @SerializedName("recipients")
    private int recipients;

    @SerializedName("accessToken")
    private String accessToken;

    public int getRecipients() {
        return recipients;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
