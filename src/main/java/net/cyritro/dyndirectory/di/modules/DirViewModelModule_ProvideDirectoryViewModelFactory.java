/*
 * Dagger Factory over DirViewModelModule.provideDirectoryViewModel; every get returns a new
 * DirViewModel.
 */
package net.cyritro.dyndirectory.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirViewModelModule_ProvideDirectoryViewModelFactory implements Factory<androidx.lifecycle.ViewModel> {
  private final DirViewModelModule module;

  public DirViewModelModule_ProvideDirectoryViewModelFactory(DirViewModelModule module) {
    this.module = module;
  }

  @Override
  public androidx.lifecycle.ViewModel get() {
    // A constructor call cannot return null, so this null check always passes here.
    return Preconditions.checkNotNullFromProvides(module.provideDirectoryViewModel());
  }

  public static DirViewModelModule_ProvideDirectoryViewModelFactory create(DirViewModelModule module) {
    return new DirViewModelModule_ProvideDirectoryViewModelFactory(module);
  }
}
