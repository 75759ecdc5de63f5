/*
 * Dagger Factory that supplies a FormFragmentViewModel typed as ViewModel. get() calls the static
 * provideFormViewModel with the held module.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.form.fragments.general.mvvm.viewmodel.FormFragmentViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideFormViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideFormViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideFormViewModel(module);
  }

  public static ViewModelModule_ProvideFormViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideFormViewModelFactory(module);
  }

  /**
   * Returns a newly constructed FormFragmentViewModel on each call, built without arguments.
   * Because this factory caches nothing, sharing one instance would need a scoping wrapper
   * elsewhere.
   */
  public static ViewModel provideFormViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new FormFragmentViewModel());
  }
}
