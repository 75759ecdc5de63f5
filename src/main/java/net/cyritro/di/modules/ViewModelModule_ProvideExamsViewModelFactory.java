/*
 * Dagger Factory that supplies an ExamsViewModel under the ViewModel type. get() runs the static
 * provideExamsViewModel with the module given at construction.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.exams.fragments.mvvm.viewmodel.ExamsViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideExamsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideExamsViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideExamsViewModel(module);
  }

  public static ViewModelModule_ProvideExamsViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideExamsViewModelFactory(module);
  }

  /**
   * A new ExamsViewModel comes from its no-argument constructor on every call. No instance is
   * retained in this class, so reuse depends on the surrounding component.
   */
  public static ViewModel provideExamsViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new ExamsViewModel());
  }
}
