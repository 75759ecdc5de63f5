/*
 * Dagger Factory that supplies an EventsDetailViewModel as a ViewModel. get() hands the held
 * module to the static provideEventsDetailViewModel, which builds the value.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.events.activities.viewmodel.EventsDetailViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideEventsDetailViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideEventsDetailViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideEventsDetailViewModel(module);
  }

  public static ViewModelModule_ProvideEventsDetailViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideEventsDetailViewModelFactory(module);
  }

  /**
   * Uses EventsDetailViewModel's no-argument constructor each time, so repeated calls never return
   * the same object. Because the object is newly created, Dagger's null precondition cannot
   * trigger.
   */
  public static ViewModel provideEventsDetailViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new EventsDetailViewModel());
  }
}
