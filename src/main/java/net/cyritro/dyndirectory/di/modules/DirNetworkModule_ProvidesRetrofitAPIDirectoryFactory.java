/*
 * Exposes DirNetworkModule.provideRetrofitApiDirectory as a Dagger Factory. This class caches
 * nothing, so each get builds a new Retrofit API.
 */
package net.cyritro.dyndirectory.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.cyritro.dyndirectory.network.api.DirectoryApi;

public final class DirNetworkModule_ProvidesRetrofitAPIDirectoryFactory implements Factory<DirectoryApi> {
  private final DirNetworkModule module;

  public DirNetworkModule_ProvidesRetrofitAPIDirectoryFactory(DirNetworkModule module) {
    this.module = module;
  }

  @Override
  public DirectoryApi get() {
    // A null API from the module becomes a NullPointerException here, not at the injection site.
    return Preconditions.checkNotNullFromProvides(module.provideRetrofitApiDirectory());
  }

  public static DirNetworkModule_ProvidesRetrofitAPIDirectoryFactory create(DirNetworkModule module) {
    return new DirNetworkModule_ProvidesRetrofitAPIDirectoryFactory(module);
  }
}
