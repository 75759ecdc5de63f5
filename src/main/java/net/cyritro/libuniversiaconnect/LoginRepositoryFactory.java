/*
 * Dagger factory that returns the repository from the module's provideLoginRepo;
 * LoginComponentImpl caches it through DoubleCheck, and a null result throws instead of being
 * returned.
 */
package net.cyritro.libuniversiaconnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class LoginRepositoryFactory
        implements Factory<LibConnectBaseRepository> {
    public final LibConnectRepositoryModule module;

    public LoginRepositoryFactory(LibConnectRepositoryModule module) {
        this.module = module;
    }

    @Override
    public LibConnectBaseRepository get() {
        return Preconditions.checkNotNullFromProvides(module.provideLoginRepo());
    }

}
