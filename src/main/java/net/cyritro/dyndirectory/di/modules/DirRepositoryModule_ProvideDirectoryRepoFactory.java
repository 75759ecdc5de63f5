/*
 * Dagger Factory around DirRepositoryModule.provideDirectoryRepository. It calls the module on
 * every get and keeps nothing, so having a single instance depends on the component's scope.
 */
package net.cyritro.dyndirectory.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.cyritro.dyndirectory.ui.activities.mvvm.repository.DirRepository;

public final class DirRepositoryModule_ProvideDirectoryRepoFactory implements Factory<DirRepository> {
  private final DirRepositoryModule module;

  public DirRepositoryModule_ProvideDirectoryRepoFactory(DirRepositoryModule module) {
    this.module = module;
  }

  @Override
  public DirRepository get() {
    // A null result from DirRepository.newInstance is turned into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.provideDirectoryRepository());
  }

  public static DirRepositoryModule_ProvideDirectoryRepoFactory create(DirRepositoryModule module) {
    return new DirRepositoryModule_ProvideDirectoryRepoFactory(module);
  }
}
