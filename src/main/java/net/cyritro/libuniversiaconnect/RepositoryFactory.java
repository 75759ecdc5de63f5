/*
 * The constructor asks the shared login component to fill context and providers, the latter a
 * one-entry map from LibConnectBaseRepository.class to its cached provider.
 */
package net.cyritro.libuniversiaconnect;

import android.content.Context;

import java.util.Map;

public final class RepositoryFactory {
    public Map providers;
    public Context context;

    public RepositoryFactory() {
        super();
        ((LoginComponentImpl) LibConnect.getInstance(context).getLoginComponent()).
                injectRepositoryFactory(this);
    }

}
