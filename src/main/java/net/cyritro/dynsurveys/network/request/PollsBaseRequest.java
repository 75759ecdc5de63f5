/*
 * Base for the survey requests. Every instance starts with its request content cleared, and it can
 * optionally take an access token.
 */
package net.cyritro.dynsurveys.network.request;

import net.cyritro.network.requests.BaseRequest;

public class PollsBaseRequest extends BaseRequest {

    public PollsBaseRequest() {
        super();
        this.clearRequestContent();
    }

    public PollsBaseRequest(String accessToken) {
        this();
        this.setAccessToken(accessToken);
    }
}
