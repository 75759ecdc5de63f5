/*
 * Dagger Factory that provides a LessonsViewModel typed as ViewModel. get() routes through the
 * static provideLessonsViewModel.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.lessons.mvvm.model.LessonsViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideLessonsViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideLessonsViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideLessonsViewModel(module);
  }

  public static ViewModelModule_ProvideLessonsViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideLessonsViewModelFactory(module);
  }

  /**
   * Each call creates a new LessonsViewModel without arguments, so two calls yield two objects.
   * The result is never null, and the check only guards the provides contract.
   */
  public static ViewModel provideLessonsViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new LessonsViewModel());
  }
}
