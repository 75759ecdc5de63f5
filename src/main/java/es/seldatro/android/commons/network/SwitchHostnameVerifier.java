/*
 * Chooses the hostname check by mode: 0 calls ApiClientBase.trustAllHostnames, 1 calls
 * HttpClientProvider.trustAnyHostname, and any other value calls
 * HttpClientProvider.acceptAnyHostname, each given the same hostname and session.
 */
package es.seldatro.android.commons.network;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

import net.cyritro.libuniversiaconnect.HttpClientProvider;

public final class SwitchHostnameVerifier implements HostnameVerifier {

    public final int mode;

    public SwitchHostnameVerifier(int mode) {
        this.mode = mode;
    }

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        switch (this.mode) {
            case 0:
                return ApiClientBase.trustAllHostnames(hostname, session);

            case 1:
                return HttpClientProvider.trustAnyHostname(hostname, session);

            default:
                return HttpClientProvider.acceptAnyHostname(hostname, session);
        }
    }
}
