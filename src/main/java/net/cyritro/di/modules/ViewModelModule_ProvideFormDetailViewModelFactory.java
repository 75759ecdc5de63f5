/*
 * Dagger Factory that provides a FormDetailFragmentViewModel as a ViewModel. get() delegates to
 * the static provideFormDetailViewModel, which is also callable directly.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.form.fragments.detail.mvvm.viewmodel.FormDetailFragmentViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideFormDetailViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideFormDetailViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideFormDetailViewModel(module);
  }

  public static ViewModelModule_ProvideFormDetailViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideFormDetailViewModelFactory(module);
  }

  /**
   * Each invocation builds a separate FormDetailFragmentViewModel through its no-argument
   * constructor. The not-null precondition cannot fail on a value just created with new.
   */
  public static ViewModel provideFormDetailViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new FormDetailFragmentViewModel());
  }
}
