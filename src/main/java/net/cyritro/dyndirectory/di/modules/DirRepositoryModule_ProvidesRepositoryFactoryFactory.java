/*
 * Dagger Factory around DirRepositoryModule.provideDirRepositoryFactory. Each get calls the module
 * again, and nothing is cached here.
 */
package net.cyritro.dyndirectory.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.cyritro.dyndirectory.di.factories.DirRepositoryFactory;

public final class DirRepositoryModule_ProvidesRepositoryFactoryFactory implements Factory<DirRepositoryFactory> {
  private final DirRepositoryModule module;

  public DirRepositoryModule_ProvidesRepositoryFactoryFactory(DirRepositoryModule module) {
    this.module = module;
  }

  @Override
  public DirRepositoryFactory get() {
    // Each module call constructs a new DirRepositoryFactory, which injects itself from
    // Directory's component; checkNotNullFromProvides rejects a null result.
    return Preconditions.checkNotNullFromProvides(module.provideDirRepositoryFactory());
  }

  public static DirRepositoryModule_ProvidesRepositoryFactoryFactory create(DirRepositoryModule module) {
    return new DirRepositoryModule_ProvidesRepositoryFactoryFactory(module);
  }
}
