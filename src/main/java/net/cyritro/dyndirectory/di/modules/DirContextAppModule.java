/*
 * Supplies the context given at construction as the component's single Context binding.
 */
package net.cyritro.dyndirectory.di.modules;

import android.content.Context;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class DirContextAppModule {
    private final Context context;

    public DirContextAppModule(Context context) {
        this.context = context;
    }

    @Provides
    @Singleton
    Context provideContext() {
        return context;
    }
}
