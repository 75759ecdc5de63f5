/*
 * Dagger module for repository bindings; its factory classes construct instances directly.
 */
package net.cyritro.libuniversiaet.di.modules;

import dagger.Module;

@Module
public class EtRepositoryModule {

}
