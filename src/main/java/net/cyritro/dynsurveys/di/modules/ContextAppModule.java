/*
 * Keeps the Context given at construction and hands that same object to Dagger as the singleton
 * Context binding.
 */
package net.cyritro.dynsurveys.di.modules;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ContextAppModule {

    private Context context;

    public ContextAppModule(Context context){
        this.context=context;
    }

    @Provides
    @Singleton
    Context provideContext(){
        return context;
    }


}
