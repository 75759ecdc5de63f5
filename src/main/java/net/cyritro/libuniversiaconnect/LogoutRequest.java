/*
 * Logout request body; it only forwards the access token to LibConnectBaseRequest.
 */
package net.cyritro.libuniversiaconnect;

@SuppressWarnings("unused")
public final class LogoutRequest extends LibConnectBaseRequest {

    public LogoutRequest(String accessToken) {
        super(accessToken);
    }

}
