/*
 * Dagger factory for the SurveysViewModel map entry. get delegates to the static
 * provideSurveysViewModel, which has the module construct a new view model and passes it through a
 * not-null check.
 */
package net.cyritro.dynsurveys.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SurveysViewModelModule_ProvideSurveysViewModelFactory implements Factory<ViewModel> {
  private final SurveysViewModelModule module;

  public SurveysViewModelModule_ProvideSurveysViewModelFactory(SurveysViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideSurveysViewModel(module);
  }

  public static SurveysViewModelModule_ProvideSurveysViewModelFactory create(
      SurveysViewModelModule module) {
    return new SurveysViewModelModule_ProvideSurveysViewModelFactory(module);
  }

  public static ViewModel provideSurveysViewModel(SurveysViewModelModule instance) {
    // This binding is unscoped, so each call yields a separate instance.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveysViewModel());
  }
}
