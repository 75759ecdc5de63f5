/*
 * Dagger Factory whose static provideEventsWidgetViewModel yields an EventsViewModel typed as
 * ViewModel. get() simply forwards the stored module to that method.
 */
package net.cyritro.di.modules;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.features.events.fragments.mvvm.viewmodel.EventsViewModel;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ViewModelModule_ProvideEventsWidgetViewModelFactory implements Factory<ViewModel> {
  private final ViewModelModule module;

  public ViewModelModule_ProvideEventsWidgetViewModelFactory(ViewModelModule module) {
    this.module = module;
  }

  @Override
  public ViewModel get() {
    return provideEventsWidgetViewModel(module);
  }

  public static ViewModelModule_ProvideEventsWidgetViewModelFactory create(ViewModelModule module) {
    return new ViewModelModule_ProvideEventsWidgetViewModelFactory(module);
  }

  /**
   * The binding name says widget, but the object built is EventsViewModel, created fresh with no
   * arguments on each call. It is never null, so the check passes.
   */
  public static ViewModel provideEventsWidgetViewModel(ViewModelModule instance) {
    return Preconditions.checkNotNullFromProvides(new EventsViewModel());
  }
}
