/*
 * Dagger Factory that supplies a CashbackViewModel under the general ViewModel type. get() passes
 * the held module to the static provideCashbackViewModel.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.cashback.mvvm.viewmodel.CashbackViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideCashbackViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideCashbackViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideCashbackViewModel(module);
  }

  public static ViewModelModule_ProvideCashbackViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideCashbackViewModelFactory(module);
  }

  /**
   * Built with CashbackViewModel's no-argument constructor, so every call returns a distinct
   * object. The not-null check cannot fail on a freshly constructed value.
   */
  public static ViewModel provideCashbackViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new CashbackViewModel());
  }
}
