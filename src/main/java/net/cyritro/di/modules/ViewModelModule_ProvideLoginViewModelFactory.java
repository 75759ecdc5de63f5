/*
 * Dagger Factory bound under the login name that supplies a UserDataViewModel as a ViewModel.
 * get() calls the static provideLoginViewModel with the held module.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.login.activities.mvvm.viewmodel.UserDataViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideLoginViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideLoginViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideLoginViewModel(module);
  }

  public static ViewModelModule_ProvideLoginViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideLoginViewModelFactory(module);
  }

  /**
   * Constructs a new UserDataViewModel with no arguments on every call. This class holds no
   * instance, so a shared one depends on the component's scoping.
   */
  public static ViewModel provideLoginViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new UserDataViewModel());
  }
}
