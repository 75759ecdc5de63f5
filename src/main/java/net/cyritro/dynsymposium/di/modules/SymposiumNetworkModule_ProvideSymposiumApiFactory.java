/*
 * Wraps SymposiumNetworkModule.provideSymposiumApi as the graph's factory of SymposiumAPI
 * instances.
 */
package net.cyritro.dynsymposium.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.cyritro.dynsymposium.network.api.SymposiumAPI;

public final class SymposiumNetworkModule_ProvideSymposiumApiFactory implements Factory<SymposiumAPI> {
  private final SymposiumNetworkModule module;

  public SymposiumNetworkModule_ProvideSymposiumApiFactory(SymposiumNetworkModule module) {
    this.module = module;
  }

  @Override
  public SymposiumAPI get() {
    // Each get calls the module method again.
    return provideSymposiumApi(module);
  }

  public static SymposiumNetworkModule_ProvideSymposiumApiFactory create(SymposiumNetworkModule module) {
    return new SymposiumNetworkModule_ProvideSymposiumApiFactory(module);
  }

  public static SymposiumAPI provideSymposiumApi(SymposiumNetworkModule instance) {
    // A null from the module method is turned into a NullPointerException here instead of being
    // passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideSymposiumApi());
  }
}
