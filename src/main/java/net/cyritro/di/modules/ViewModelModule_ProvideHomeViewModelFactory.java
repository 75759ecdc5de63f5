/*
 * Dagger Factory that exposes a HomeViewModel as a plain ViewModel. get() forwards the stored
 * module to the static provideHomeViewModel.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.home.activities.mvvm.model.HomeViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideHomeViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideHomeViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideHomeViewModel(module);
  }

  public static ViewModelModule_ProvideHomeViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideHomeViewModelFactory(module);
  }

  /**
   * Builds a distinct HomeViewModel with its no-argument constructor every time. The value is
   * fresh, so Dagger's null precondition always passes.
   */
  public static ViewModel provideHomeViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new HomeViewModel());
  }
}
