/*
 * Dagger factory for the DisclaimersViewModel map entry. get delegates to the static
 * provideDisclaimersViewModel, which has the module construct a new view model and passes it
 * through a not-null check.
 */
package net.cyritro.dynsurveys.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveysViewModelModule_ProvideDisclaimersViewModelFactory implements Factory<ViewModel> {
  private final SurveysViewModelModule module;

  public SurveysViewModelModule_ProvideDisclaimersViewModelFactory(SurveysViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideDisclaimersViewModel(module);
  }

  public static SurveysViewModelModule_ProvideDisclaimersViewModelFactory create(
      SurveysViewModelModule module) {
    return new SurveysViewModelModule_ProvideDisclaimersViewModelFactory(module);
  }

  public static ViewModel provideDisclaimersViewModel(SurveysViewModelModule instance) {
    // Because the binding is unscoped, every get returns a fresh instance.
    return Preconditions.checkNotNullFromProvides(instance.provideDisclaimersViewModel());
  }
}
