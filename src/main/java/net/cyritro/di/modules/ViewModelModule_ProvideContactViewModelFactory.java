/*
 * Dagger Factory that exposes a ContactViewModel as a plain ViewModel. get() routes through the
 * static provideContactViewModel, which callers may also invoke without a factory.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.contact.fragments.mvvm.model.ContactViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideContactViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideContactViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideContactViewModel(module);
  }

  public static ViewModelModule_ProvideContactViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideContactViewModelFactory(module);
  }

  /**
   * Each call constructs a new ContactViewModel with no arguments. The factory itself keeps no
   * instance, so any Singleton sharing has to come from the component around it.
   */
  public static ViewModel provideContactViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new ContactViewModel());
  }
}
