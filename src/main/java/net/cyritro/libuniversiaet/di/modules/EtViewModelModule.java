/*
 * Dagger module for ViewModel bindings; its factory classes build instances directly.
 */
package net.cyritro.libuniversiaet.di.modules;

import dagger.Module;

@Module
public final class EtViewModelModule {

}
