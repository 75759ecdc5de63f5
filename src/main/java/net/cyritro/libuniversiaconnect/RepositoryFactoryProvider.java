/*
 * Dagger factory that returns the module's providesRepositoryFactory result; LoginComponentImpl
 * caches it through DoubleCheck, and a null result throws instead of being returned.
 */
package net.cyritro.libuniversiaconnect;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class RepositoryFactoryProvider implements Factory<RepositoryFactory> {
    public final LibConnectRepositoryModule module;

    public RepositoryFactoryProvider(
            LibConnectRepositoryModule module) {
        this.module = module;
    }

    @Override
    public RepositoryFactory get() {
        return Preconditions.checkNotNullFromProvides(module.providesRepositoryFactory());
    }

}
