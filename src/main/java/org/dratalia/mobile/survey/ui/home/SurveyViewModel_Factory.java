/*
 * Builds SurveyViewModel from SurveyPreferences and SurveyRepository providers. get() resolves
 * both providers on every call and passes the values to newInstance, which calls the constructor.
 * Each get() therefore yields a new view model. The scope metadata records SurveyScope, and
 * holding one instance per scope is left to the component's wrapping provider.
 */
package org.dratalia.mobile.survey.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.preferences.SurveyPreferences;
import org.dratalia.mobile.survey.data.repository.survey.SurveyRepository;

@ScopeMetadata("org.dratalia.mobile.survey.di.SurveyScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SurveyViewModel_Factory implements Factory<SurveyViewModel> {
  private final Provider<SurveyPreferences> surveyPreferencesProvider;

  private final Provider<SurveyRepository> surveyRepositoryProvider;

  public SurveyViewModel_Factory(Provider<SurveyPreferences> surveyPreferencesProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    this.surveyPreferencesProvider = surveyPreferencesProvider;
    this.surveyRepositoryProvider = surveyRepositoryProvider;
  }

  @Override
  public SurveyViewModel get() {
    return newInstance(surveyPreferencesProvider.get(), surveyRepositoryProvider.get());
  }

  public static SurveyViewModel_Factory create(
      Provider<SurveyPreferences> surveyPreferencesProvider,
      Provider<SurveyRepository> surveyRepositoryProvider) {
    return new SurveyViewModel_Factory(surveyPreferencesProvider, surveyRepositoryProvider);
  }

  // Static entry point for callers that already hold both dependencies; arguments go to the
  // constructor in the same order, preferences then repository.
  public static SurveyViewModel newInstance(SurveyPreferences surveyPreferences,
      SurveyRepository surveyRepository) {
    return new SurveyViewModel(surveyPreferences, surveyRepository);
  }
}
