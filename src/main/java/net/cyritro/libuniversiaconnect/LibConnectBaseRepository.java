/*
 * Base for repositories. Its constructor asks the shared login component to fill context and both
 * API clients, so these fields are set before a subclass constructor body runs.
 */
package net.cyritro.libuniversiaconnect;

import android.content.Context;

public class LibConnectBaseRepository {

    public Context context;
    public LoginApi notSecuredApi;
    public LoginApi securedApi;

    public LibConnectBaseRepository() {
        super();
        ((LoginComponentImpl) LibConnect.getInstance(context).getLoginComponent()).
                injectLoginRepository(this);
    }
}
