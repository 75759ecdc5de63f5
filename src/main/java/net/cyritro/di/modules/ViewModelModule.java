/*
 * Dagger module whose instances the ViewModelModule factories receive as their module.
 */
package net.cyritro.di.modules;

import android.app.Application;

import dagger.Module;

@Module
public class ViewModelModule {

    public ViewModelModule(Application application) {}
}
