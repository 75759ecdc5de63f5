/*
 * Provides an EtResidencesViewModel typed as the base ViewModel, so it can sit beside other
 * ViewModels in one binding type. get() forwards to the static provideEtResidencesViewModel, and
 * create() wraps the module. Singleton scope appears only in the metadata, because no instance is
 * retained here.
 */
package net.cyritro.libuniversiaet.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtResidencesViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EtViewModelModule_ProvideEtResidencesViewModelFactory implements Factory<ViewModel> {
  private final EtViewModelModule module;

  public EtViewModelModule_ProvideEtResidencesViewModelFactory(EtViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    // Every call constructs a new ViewModel.
    return provideEtResidencesViewModel(module);
  }

  public static EtViewModelModule_ProvideEtResidencesViewModelFactory create(
      EtViewModelModule module) {
    return new EtViewModelModule_ProvideEtResidencesViewModelFactory(module);
  }

  public static ViewModel provideEtResidencesViewModel(EtViewModelModule instance) {
    // The module is not consulted; a new instance never fails the null check.
    return Preconditions.checkNotNullFromProvides(new EtResidencesViewModel());
  }
}
