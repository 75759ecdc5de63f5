/*
 * Sets SurveysListActivity's viewModelFactory field from a Dagger provider. create and the
 * constructor only store the provider; each injectMembers call asks it for a value and hands that
 * to the static setter, which assigns the field directly.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.cyritro.dynsurveys.di.factories.SurveysViewModelFactory;

public final class SurveysListActivity_MembersInjector implements MembersInjector<SurveysListActivity> {
  private final Provider<SurveysViewModelFactory> viewModelFactoryProvider;

  public SurveysListActivity_MembersInjector(
      Provider<SurveysViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SurveysListActivity> create(
      Provider<SurveysViewModelFactory> viewModelFactoryProvider) {
    return new SurveysListActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SurveysListActivity instance) {
    injectMViewModelsFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMViewModelsFactory(SurveysListActivity instance,
      SurveysViewModelFactory viewModelFactory) {
    // This is a direct assignment, so the field must stay non-private and in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
