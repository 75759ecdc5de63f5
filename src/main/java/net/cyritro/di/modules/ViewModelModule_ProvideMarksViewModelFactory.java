/*
 * Dagger Factory that supplies a MarksViewModel typed as ViewModel. get() delegates to the static
 * provideMarksViewModel using the module passed to create.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.marks.fragments.mvvm.model.MarksViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideMarksViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideMarksViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideMarksViewModel(module);
  }

  public static ViewModelModule_ProvideMarksViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideMarksViewModelFactory(module);
  }

  /**
   * Produces a fresh MarksViewModel from its no-argument constructor each time, so repeated calls
   * never share state. The null check cannot fail on this new object.
   */
  public static ViewModel provideMarksViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new MarksViewModel());
  }
}
