/*
 * Dagger factory that supplies the Context by calling the module's providesContext; a null result
 * raises an exception instead of being returned.
 */
package net.cyritro.libuniversiaconnect;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class ContextFactory implements Factory<Context> {
    public final LibConnectContextAppModule module;

    public ContextFactory(LibConnectContextAppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        return Preconditions.checkNotNullFromProvides(module.providesContext());
    }

}
