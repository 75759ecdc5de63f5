/*
 * Module that supplies the Context it was given as a singleton binding; LibConnect passes its
 * weakly held context, which may be null.
 */
package net.cyritro.libuniversiaconnect;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
class LibConnectContextAppModule {

    private Context ctx;

    public LibConnectContextAppModule(Context ctx){
        this.ctx = ctx;
    }

    @Provides
    @Singleton
    public Context providesContext(){
        return ctx;
    }

}
