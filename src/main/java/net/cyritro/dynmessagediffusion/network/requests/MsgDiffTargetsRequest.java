package net.cyritro.dynmessagediffusion.network.requests;

import net.cyritro.network.requests.BaseRequest;

/**
 * Asks for the targets the user may write to.
 */
public class MsgDiffTargetsRequest extends BaseRequest {

    public MsgDiffTargetsRequest(String accessToken) {
        super(accessToken);
    }
}
