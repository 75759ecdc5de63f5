/*
 * Dagger Factory that provides a DisclaimersViewModel typed as ViewModel. get() delegates to the
 * static provideDisclaimerViewModel so the same construction path serves both entry points.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;

/**
 * The metadata records a Singleton scope and an empty qualifier list, but get() here caches
 * nothing.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideDisclaimerViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideDisclaimerViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideDisclaimerViewModel(module);
  }

  public static ViewModelModule_ProvideDisclaimerViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideDisclaimerViewModelFactory(module);
  }

  /**
   * Constructs a new DisclaimersViewModel on every call, without arguments.
   */
  public static ViewModel provideDisclaimerViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new DisclaimersViewModel());
  }
}
