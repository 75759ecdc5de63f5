package net.cyritro.network.requests;

/**
 * Adds no fields, so the body holds only the values set in BaseRequest.
 */
public class LogoutRequest extends BaseRequest {
    public LogoutRequest(String accessToken) {
        super(accessToken);
    }
}
