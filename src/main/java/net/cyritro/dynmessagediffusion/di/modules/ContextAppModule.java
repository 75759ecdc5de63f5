/*
 * Hands the component the Context it was built with, as a single instance for the component's
 * lifetime.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class ContextAppModule {
    private final Context context;

    public ContextAppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context providesContext() {
        return context;
    }
}
