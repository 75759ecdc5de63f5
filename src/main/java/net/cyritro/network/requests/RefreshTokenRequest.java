package net.cyritro.network.requests;

/**
 * Adds no fields; the token passed in is sent as the base accessToken.
 */
public class RefreshTokenRequest extends BaseRequest {
    public RefreshTokenRequest(String accessToken) {
        super(accessToken);
    }
}
