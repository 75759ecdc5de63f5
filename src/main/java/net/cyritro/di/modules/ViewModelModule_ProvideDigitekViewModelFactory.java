/*
 * Dagger Factory that supplies a DigitekViewModel typed as ViewModel. get() calls the static
 * provideDigitekViewModel with the module passed to create or the constructor.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.digitek.activities.mvvm.model.DigitekViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideDigitekViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideDigitekViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideDigitekViewModel(module);
  }

  public static ViewModelModule_ProvideDigitekViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideDigitekViewModelFactory(module);
  }

  /**
   * The result is a fresh DigitekViewModel from its no-argument constructor, so two get() calls
   * give two separate objects. The null check therefore always passes.
   */
  public static ViewModel provideDigitekViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new DigitekViewModel());
  }
}
