/*
 * Supplies the Context given at construction to the graph; singleton scope means every injection
 * receives that same object.
 */
package net.cyritro.dynsymposium.di.modules;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class SymContextAppModule {
    private final Context context;

    public SymContextAppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    public Context providesContext() {
        return context;
    }
}
