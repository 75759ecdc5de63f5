/*
 * Supplies LocaleService from a Context and the survey module's SigmaModulePreferences by
 * delegating to AppModule.provideLocaleService. In the component, prefsProvider is itself built
 * from SurveyPreferences, so the first LocaleService request resolves that whole chain. The result
 * is checked for null. The SurveyScope tag matches the component's DoubleCheck wrapping, which
 * gives one instance per component.
 */
package org.dratalia.mobile.survey.di;

import android.content.Context;

import com.altevel.core.data.preferences.SigmaModulePreferences;
import com.altevel.core.util.LocaleService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.SurveyModuleConfiguration;

@ScopeMetadata("org.dratalia.mobile.survey.di.SurveyScope")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideLocaleServiceFactory implements Factory<LocaleService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * Typed to SurveyModuleConfiguration, so a provider for a different configuration type will not
   * fit here.
   */
  private final Provider<SigmaModulePreferences<SurveyModuleConfiguration>> prefsProvider;

  public AppModule_ProvideLocaleServiceFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<SigmaModulePreferences<SurveyModuleConfiguration>> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocaleService get() {
    // Both dependencies are pulled only when get() runs, context first and then preferences.
    return provideLocaleService(module, contextProvider.get(), prefsProvider.get());
  }

  public static AppModule_ProvideLocaleServiceFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<SigmaModulePreferences<SurveyModuleConfiguration>> prefsProvider) {
    return new AppModule_ProvideLocaleServiceFactory(module, contextProvider, prefsProvider);
  }

  public static LocaleService provideLocaleService(AppModule instance, Context context,
      SigmaModulePreferences<SurveyModuleConfiguration> prefs) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleService(context, prefs));
  }
}
