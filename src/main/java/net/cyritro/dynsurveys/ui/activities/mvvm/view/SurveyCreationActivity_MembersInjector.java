/*
 * Sets SurveyCreationActivity's viewModelFactory from a Provider. injectMembers asks the provider
 * for a factory on every call and passes it to the static helper, which assigns the field
 * directly. That direct assignment needs the field to be non-private and in this package.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.view;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.cyritro.dynsurveys.di.factories.SurveysViewModelFactory;

public final class SurveyCreationActivity_MembersInjector implements MembersInjector<SurveyCreationActivity> {
  private final Provider<SurveysViewModelFactory> viewModelFactoryProvider;

  public SurveyCreationActivity_MembersInjector(Provider<SurveysViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SurveyCreationActivity> create(
      Provider<SurveysViewModelFactory> viewModelFactoryProvider) {
    return new SurveyCreationActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SurveyCreationActivity instance) {
    // The provider is queried on each injection, so its own scoping decides whether instances are
    // shared.
    injectMViewModelsFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectMViewModelsFactory(SurveyCreationActivity instance,
      SurveysViewModelFactory mViewModelFactory) {
    // Despite the helper's name, the field assigned is viewModelFactory.
    instance.viewModelFactory = mViewModelFactory;
  }
}
