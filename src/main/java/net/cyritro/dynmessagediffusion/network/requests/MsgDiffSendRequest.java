package net.cyritro.dynmessagediffusion.network.requests;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.cyritro.network.requests.BaseRequest;

/**
 * A message for the chosen targets: its title, its text and the targets' ids.
 */
public class MsgDiffSendRequest extends BaseRequest {

    @SerializedName("title")
    private final String title;

    @SerializedName("message")
    private final String message;

    @SerializedName("targets")
    private final List<String> targets;

    public MsgDiffSendRequest(String accessToken, String title, String message, List<String> targets) {
        super(accessToken);
        this.title = title;
        this.message = message;
        this.targets = targets;
    }
}
