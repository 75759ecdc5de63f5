/*
 * Dagger factory that returns the LoginApi from the network module's
 * providesRetrofitAPILoginNotSecured; LoginComponentImpl wraps it as its not-secured API source,
 * and a null result throws.
 */
package net.cyritro.libuniversiaconnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class LoginApiNotSecuredFactory implements Factory<LoginApi> {
    public final LibConnectNetworkModule module;

    public LoginApiNotSecuredFactory(LibConnectNetworkModule module) {
        this.module = module;
    }

    @Override
    public LoginApi get() {
        return Preconditions.checkNotNullFromProvides(module.providesRetrofitAPILoginNotSecured());
    }

}
