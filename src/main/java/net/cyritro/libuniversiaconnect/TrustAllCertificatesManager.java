/*
 * Trust manager that forwards every client check, server check and issuer query to the platform's
 * default X509 trust manager, so it accepts exactly the chains that manager accepts. The delegate
 * is built once per instance during field initialization. If the platform cannot supply it,
 * construction fails with an IllegalStateException that wraps the cause.
 */
package net.cyritro.libuniversiaconnect;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class TrustAllCertificatesManager implements X509TrustManager {
    // Chains are checked by the platform's default trust manager.
    private final X509TrustManager platformTrustManager = platformTrustManager();

    private static X509TrustManager platformTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            // Assumes the first manager from the default factory is an X509TrustManager; otherwise
            // the cast throws ClassCastException, which is not caught here.
            return (X509TrustManager) factory.getTrustManagers()[0];
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkClientTrusted(chain, authType);
    }
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platformTrustManager.checkServerTrusted(chain, authType);
    }
    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platformTrustManager.getAcceptedIssuers();
    }
}
