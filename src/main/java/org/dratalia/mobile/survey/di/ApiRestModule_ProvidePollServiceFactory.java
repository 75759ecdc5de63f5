/*
 * Supplies SurveyServiceApi to the graph by passing a Context and SurveyPreferences to
 * ApiRestModule.providePollService and rejecting a null result. create() builds the factory. The
 * static providePollService lets callers invoke the module directly when they already hold the
 * arguments and need no factory.
 */
package org.dratalia.mobile.survey.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.api.SurveyServiceApi;
import org.dratalia.mobile.survey.data.preferences.SurveyPreferences;

/**
 * The recorded SurveyScope matches the component, which wraps this factory in DoubleCheck, so
 * within one component instance the service is built once.
 */
@ScopeMetadata("org.dratalia.mobile.survey.di.SurveyScope")
@QualifierMetadata
@DaggerGenerated
public final class ApiRestModule_ProvidePollServiceFactory implements Factory<SurveyServiceApi> {
  private final ApiRestModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SurveyPreferences> preferencesProvider;

  public ApiRestModule_ProvidePollServiceFactory(ApiRestModule module,
      Provider<Context> contextProvider, Provider<SurveyPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SurveyServiceApi get() {
    // Providers are resolved at call time in argument order, context before preferences. A null
    // from the module makes checkNotNullFromProvides throw NullPointerException.
    return providePollService(module, contextProvider.get(), preferencesProvider.get());
  }

  public static ApiRestModule_ProvidePollServiceFactory create(ApiRestModule module,
      Provider<Context> contextProvider, Provider<SurveyPreferences> preferencesProvider) {
    return new ApiRestModule_ProvidePollServiceFactory(module, contextProvider, preferencesProvider);
  }

  public static SurveyServiceApi providePollService(ApiRestModule instance, Context context,
      SurveyPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.providePollService(context, preferences));
  }
}
