/*
 * Declares the session store used by the network clients: a getter and setter pair for the
 * application token, service token, service refresh token, service URL, user in session and named
 * session parameters, plus cleanSession.
 */
package es.seldatro.android.commons.network.helpers;

/**
 * Acceso a la sesión: tokens, URL del servicio y datos del usuario.
 */
public interface ISessionHelper {

    void cleanSession();

    String getApplicationToken();

    String getServiceRefreshToken();

    String getServiceToken();

    String getServiceUrl();

    String getSessionParamByName(String name, String def);

    String getUserInSession();

    void setApplicationToken(String token);

    void setServiceRefreshToken(String refreshToken);

    void setServiceToken(String token);

    void setServiceUrl(String urlserver);

    void setSessionParamByName(String name, String valor);

    void setUserInSession(String usersession);
}
