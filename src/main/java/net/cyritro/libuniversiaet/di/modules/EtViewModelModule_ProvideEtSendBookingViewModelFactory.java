/*
 * Supplies an EtSendBookingViewModel upcast to ViewModel, letting callers hold it by the common
 * type. create() wraps the module and get() delegates to the static provideEtSendBookingViewModel.
 * The singleton scope in the metadata is left to the component, since this class stores nothing.
 */
package net.cyritro.libuniversiaet.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtSendBookingViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EtViewModelModule_ProvideEtSendBookingViewModelFactory implements Factory<ViewModel> {
  private final EtViewModelModule module;

  public EtViewModelModule_ProvideEtSendBookingViewModelFactory(EtViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    // Produces a fresh ViewModel on each call.
    return provideEtSendBookingViewModel(module);
  }

  public static EtViewModelModule_ProvideEtSendBookingViewModelFactory create(
      EtViewModelModule module) {
    return new EtViewModelModule_ProvideEtSendBookingViewModelFactory(module);
  }

  public static ViewModel provideEtSendBookingViewModel(EtViewModelModule instance) {
    // The module parameter is ignored, and the null check passes for any new object.
    return Preconditions.checkNotNullFromProvides(new EtSendBookingViewModel());
  }
}
