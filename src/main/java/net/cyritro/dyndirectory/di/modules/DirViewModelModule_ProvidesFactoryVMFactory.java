/*
 * Dagger Factory over DirViewModelModule.provideDirViewModelFactory. Each get constructs a new
 * DirViewModelFactory, which injects its map from Directory's component, so any caching must
 * happen outside this class.
 */
package net.cyritro.dyndirectory.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.cyritro.dyndirectory.di.factories.DirViewModelFactory;

public final class DirViewModelModule_ProvidesFactoryVMFactory implements Factory<DirViewModelFactory> {
  private final DirViewModelModule module;

  public DirViewModelModule_ProvidesFactoryVMFactory(DirViewModelModule module) {
    this.module = module;
  }

  @Override
  public DirViewModelFactory get() {
    return Preconditions.checkNotNullFromProvides(module.provideDirViewModelFactory());
  }

  public static DirViewModelModule_ProvidesFactoryVMFactory create(DirViewModelModule module) {
    return new DirViewModelModule_ProvidesFactoryVMFactory(module);
  }
}
