/*
 * Gives access to session data from two sources: a bound login provider, which is asked first, and
 * the TuiSettings preferences, which serve as the fallback and take every write. Instances come
 * only from the Builder. It stores the settings before binding the provider, because binding
 * already writes the provider's server URL and token into those settings. If no provider was
 * given, the first getter that needs one asks CommonsBase for it and binds the result. Values read
 * from the provider for the known user keys are copied into settings, so later reads still find
 * them when no provider is available.
 */
package es.seldatro.android.tui.network.helpers;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.core.interfaces.ILoginProvider;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.tui.preferences.TuiSettings;

/**
 * Facilita el acceso a la sesión global.
 *
 */
public final class SessionHelper
implements ISessionHelper
{

    private static final String TAG = "SessionHelper";

    /**
     * Clave del documento del usuario.
     */
    public static final String USER_DOCUMENT = "login_provider_user_document";

    /**
     * Clave del email del usuario.
     */
    public static final String USER_EMAIL = "login_provider_user_email";

    /**
     * Clave del identificador del usuario.
     */
    public static final String USER_ID = "login_provider_user_id";

    /**
     * Clave del nombre del usuario.
     */
    public static final String USER_NAME = "login_provider_user_name";

    /**
     * Clave del NIA del usuario.
     */
    public static final String USER_NIA = "login_provider_user_nia";

    /**
     * Stays null until a provider is bound; while it is null, each call to getLoginProvider
     * repeats the CommonsBase lookup.
     */
    private ILoginProvider loginProvider;

    /**
     * Receives every write, so it must be set before a provider is bound or any getter or setter
     * runs.
     */
    private TuiSettings settings;

    /**
     * Constructor oculto.
     */
    private SessionHelper()
    {
        super();
    }

    public static void setSettings(final SessionHelper helper, final TuiSettings preferencias)
    {
        helper.settings = preferencias;
    }

    public static void bindLoginProvider(final SessionHelper helper, final ILoginProvider provider)
    {
        helper.setLoginProvider(provider);
    }

    /**
     * Copies the provider's server URL and token into settings only when each is non-null, so a
     * provider lacking one leaves the previously stored value in place.
     */
    private void setLoginProvider(final ILoginProvider provider)
    {
        loginProvider = provider;
        if (loginProvider != null)
        {
            final String serviceurl = loginProvider.getExtenalServerUrl(1);
            if (serviceurl != null)
            {
                setServiceUrl(serviceurl);
            }
            final String token = loginProvider.getToken();
            if (token != null)
            {
                setApplicationToken(token);
            }
        }
    }

    private ILoginProvider getLoginProvider()
    {
        if (loginProvider == null)
        {
            // When CommonsBase also yields null, the field stays null and this lookup runs again
            // on the next call.
            final ILoginProvider provider = CommonsBase.getLoginProvider();
            setLoginProvider(provider);
        }
        return loginProvider;
    }

    @Override
    public void cleanSession()
    {
        // Clears the four stored values but not the user parameters such as USER_ID. A bound
        // provider can still supply a token and URL afterwards, because the getters ask it before
        // settings.
        setApplicationToken(null);
        setServiceToken(null);
        setServiceRefreshToken(null);
        setServiceUrl(null);
    }

    @Override
    public String getApplicationToken()
    {
        final ILoginProvider provider = getLoginProvider();
        final String token;
        if (provider != null)
        {
            token = getLoginProvider().getToken();
        }
        else
        {
            token = null;
        }
        // The provider's token takes priority; the stored token is returned only when there is no
        // provider or the provider returns null.
        return token != null ? token : settings.readLoginProviderToken();
    }

    @Override
    public String getServiceRefreshToken()
    {
        return settings.readServiceRefreshToken();
    }

    @Override
    public String getServiceToken()
    {
        return settings.readServiceToken();
    }

    @Override
    public String getServiceUrl()
    {
        final ILoginProvider provider = getLoginProvider();
        final String urlserver;
        if (provider != null)
        {
            urlserver = getLoginProvider().getExtenalServerUrl(1);
        }
        else
        {
            urlserver = null;
        }
        // Uses the same priority as the token: the provider's URL first, then the stored URL.
        return urlserver != null ? urlserver : settings.readLoginProviderServerUrl();
    }

    @Override
    public String getSessionParamByName(final String name, final String def)
    {
        final ILoginProvider provider = getLoginProvider();
        final String valor;
        if (provider != null)
        {
            // With a provider bound, name must not be null, since a switch on a null String throws
            // NullPointerException.
            switch (name)
            {
                case USER_NIA:
                    valor = getLoginProvider().getNia();
                    break;
                case USER_NAME:
                    valor = getLoginProvider().getUserName();
                    break;
                case USER_EMAIL:
                    valor = getLoginProvider().getUserEmail();
                    break;
                case USER_DOCUMENT:
                    valor = getLoginProvider().getUserDocument();
                    break;
                case USER_ID:
                    valor = getLoginProvider().getUserId();
                    break;
                // Names other than the five user keys skip the provider and are answered from
                // settings, using the given default.
                default:
                    valor = null;
            }
            if (valor != null)
            {
                // Caches the provider's value. For example, if the provider returns a value for
                // USER_EMAIL, it is written under that key and returned; if it returns null, the
                // method falls through to settings.readSettingByName(name, def).
                setSessionParamByName(name, valor);
            }
        }
        else
        {
            valor = null;
        }
        return valor != null ? valor : settings.readSettingByName(name, def);
    }

    @Override
    public String getUserInSession()
    {
        return getSessionParamByName(USER_ID, null);
    }

    @Override
    public void setApplicationToken(final String token)
    {
        settings.writeLoginProviderToken(token);
    }

    @Override
    public void setServiceRefreshToken(final String refreshToken)
    {
        settings.writeServiceRefreshToken(refreshToken);
    }

    @Override
    public void setServiceToken(final String token)
    {
        settings.writeServiceToken(token);
    }

    @Override
    public void setServiceUrl(final String urlserver)
    {
        settings.writeLoginProviderServerUrl(urlserver);
    }

    @Override
    public void setSessionParamByName(final String name, final String valor)
    {
        settings.writeSettingByName(name, valor);
    }

    @Override
    public void setUserInSession(final String usersession)
    {
        setSessionParamByName(USER_ID, usersession);
    }

    /**
     * Patrón Builder.
     *
     */
    public static class Builder
    {

        /**
         * Preferencias de la aplicación.
         */
        private TuiSettings settings;

        /**
         * Proveedor de login.
         */
        private ILoginProvider loginProvider;

        /**
         * Genera el objeto ISessionHelper
         *
         * @return el objeto generado.
         */
        public ISessionHelper build()
        {
            final SessionHelper result = new SessionHelper();
            // Must come before binding, because bindLoginProvider may write the provider's URL and
            // token into these settings.
            setSettings(result, settings);
            bindLoginProvider(result, loginProvider);
            return result;
        }

        /**
         * Inserta el proveedor de login.
         *
         * @param loginprovider proveedor de login.
         *
         * @return el Builder en curso.
         */
        public Builder loginProvider(final ILoginProvider loginprovider)
        {
            loginProvider = loginprovider;
            return this;
        }

        /**
         * Inserta el gestor de preferencias.
         *
         * @param preferencias gestor de preferencias.
         *
         * @return el Builder en curso.
         */
        public Builder settings(final TuiSettings preferencias)
        {
            settings = preferencias;
            return this;
        }
    }
}
