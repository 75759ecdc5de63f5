/*
 * Installs and removes the virtual authentication objects in the shared CommonsAuth singleton.
 * initAuthCommons fills each of three slots only while it is still null: a synchronous auth task,
 * an asynchronous auth task and a session helper. Each is built from TuiSettings over the given
 * context. finalizeAuthCommons empties all three slots. Each task gets its own session helper and
 * ApiClient, and passes that client's no-auth ApiSeldatro client to its builder.
 */
package es.seldatro.android.tui;

import android.content.Context;

import es.seldatro.android.commons.core.CommonsBase;
import es.seldatro.android.commons.network.ApiClientBase;
import es.seldatro.android.commons.network.auth.CommonsAuth;
import es.seldatro.android.commons.network.auth.IAuthAsyncTask;
import es.seldatro.android.commons.network.auth.IAuthTask;
import es.seldatro.android.commons.network.helpers.ISessionHelper;
import es.seldatro.android.tui.network.ApiClient;
import es.seldatro.android.tui.network.auth.VirtualAuthAsyncTask;
import es.seldatro.android.tui.network.auth.VirtualAuthTask;
import es.seldatro.android.tui.network.helpers.SessionHelper;
import es.seldatro.android.tui.preferences.TuiSettings;

public class TuiAuthInitialization {

    // AUTH INITIALIZATION

    public static void initAuthCommons(Context context) {
        CommonsAuth auth = CommonsAuth.INSTANCE;
        // The null checks keep anything registered earlier, by this class or by other code, from
        // being replaced, so repeated calls leave the first objects in place.
        if( auth.getAuthTask() == null ) {
            auth.setAuthTask( crearLoginProviderVirtual(context) );
        }
        if( auth.getAuthAsyncTask() == null ) {
            auth.setAuthAsyncTask( crearLoginProviderAsyncVirtual(context) );
        }
        if(auth.getAuthSessionHelper() == null ) {
            auth.setAuthSessionHelper( crearSesionVirtual(context) );
        }
    }
    public static void finalizeAuthCommons() {
        CommonsAuth auth = CommonsAuth.INSTANCE;

        // The checks only skip redundant setter calls. Afterwards all three slots are null, and
        // the next initAuthCommons builds fresh objects.
        if( auth.getAuthTask() != null) {
            auth.setAuthTask(null);
        }
        if( auth.getAuthAsyncTask() != null) {
            auth.setAuthAsyncTask( null);
        }
        if(auth.getAuthSessionHelper() != null) {
            auth.setAuthSessionHelper(null);
        }
    }

    // HELPERS

    /**
     * @return Login provider virtual.
     */
    private static IAuthTask crearLoginProviderVirtual(Context context) {
        // The same session helper instance goes both into the API client and into the task built
        // below.
        ISessionHelper sessionHelper = crearSesionVirtual(context);

        ApiClient apiSeldatro = crearApiClientSeldatro(sessionHelper);

        return new VirtualAuthTask.Builder()
                .context(context)
                .sessionHelper(sessionHelper)
                .apiSeldatro(apiSeldatro.getNoAuthClient())
                .build();
    }
    /**
     * @return session helper virtual.
     */
    private static ISessionHelper crearSesionVirtual(Context context) {
        return new SessionHelper.Builder().settings( new TuiSettings(context)).build();
    }

    /**
     * @return cliente del API.
     */
    private static ApiClient crearApiClientSeldatro(ISessionHelper sessionHelper) {
        // The untrusted-server flag is read from CommonsBase when the client is built, so later
        // changes to that setting do not reach an existing client.
        return new ApiClient.Builder()
                .sessionHelper(sessionHelper)
                .loggingLevel(ApiClientBase.LoggingLevel.BASIC)
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
                .build();
    }

    /**
     * @return Login provider asíncrono virtual.
     */
    private static IAuthAsyncTask crearLoginProviderAsyncVirtual(Context context) {
        // Builds a separate session helper and API client from those of the synchronous task, so
        // the two tasks never hold the same instances.
        ISessionHelper sessionHelper = crearSesionVirtual(context);

        ApiClient apiSeldatro = crearApiClientSeldatro(sessionHelper);

        return new VirtualAuthAsyncTask.Builder()
                .context(context)
                .sessionHelper(sessionHelper)
                .settings( new TuiSettings(context))
                .apiSeldatro(apiSeldatro.getNoAuthClient())
                .allowUntrustedServer(CommonsBase.isAllowUntrustedServerEnabled())
                .build();
    }
}
