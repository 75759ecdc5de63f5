/*
 * Adapts SurveyPreferences to the shared SigmaModulePreferences type for SurveyModuleConfiguration
 * via AppModule.provideSigmaPreferences. Each get() pulls a SurveyPreferences from
 * preferencesProvider, which is unscoped in the component. This factory, however, is wrapped in
 * DoubleCheck, so only the SurveyPreferences fetched on first use reaches the module, and the
 * returned object is kept for the component's life. LocaleService depends on this binding.
 */
package org.dratalia.mobile.survey.di;

import com.altevel.core.data.preferences.SigmaModulePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.SurveyModuleConfiguration;
import org.dratalia.mobile.survey.data.preferences.SurveyPreferences;

@ScopeMetadata("org.dratalia.mobile.survey.di.SurveyScope")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSigmaPreferencesFactory implements Factory<SigmaModulePreferences<SurveyModuleConfiguration>> {
  private final AppModule module;

  private final Provider<SurveyPreferences> preferencesProvider;

  public AppModule_ProvideSigmaPreferencesFactory(AppModule module,
      Provider<SurveyPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SigmaModulePreferences<SurveyModuleConfiguration> get() {
    return provideSigmaPreferences(module, preferencesProvider.get());
  }

  public static AppModule_ProvideSigmaPreferencesFactory create(AppModule module,
      Provider<SurveyPreferences> preferencesProvider) {
    return new AppModule_ProvideSigmaPreferencesFactory(module, preferencesProvider);
  }

  public static SigmaModulePreferences<SurveyModuleConfiguration> provideSigmaPreferences(
      AppModule instance, SurveyPreferences preferences) {
    // A null result from the module throws NullPointerException here rather than reaching
    // LocaleService.
    return Preconditions.checkNotNullFromProvides(instance.provideSigmaPreferences(preferences));
  }
}
