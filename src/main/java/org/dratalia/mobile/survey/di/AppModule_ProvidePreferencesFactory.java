/*
 * Supplies SurveyPreferences from a Context and the two DAOs by calling
 * AppModule.providePreferences. The scope tag is empty and the component does not wrap this
 * factory in DoubleCheck. As a result, every get() builds a new SurveyPreferences and resolves
 * both DAO providers again. The poll service, the view model and the sigma preferences all read
 * from this provider.
 */
package org.dratalia.mobile.survey.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.db.SurveyDao;
import org.dratalia.mobile.survey.data.db.SurveyDetailDao;
import org.dratalia.mobile.survey.data.preferences.SurveyPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvidePreferencesFactory implements Factory<SurveyPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SurveyDao> surveyDaoProvider;

  private final Provider<SurveyDetailDao> surveyDetailDaoProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SurveyDao> surveyDaoProvider, Provider<SurveyDetailDao> surveyDetailDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.surveyDaoProvider = surveyDaoProvider;
    this.surveyDetailDaoProvider = surveyDetailDaoProvider;
  }

  @Override
  public SurveyPreferences get() {
    // Argument order is context, surveyDao, surveyDetailDao, matching the module method, and each
    // provider is resolved again on every call.
    return providePreferences(module, contextProvider.get(), surveyDaoProvider.get(), surveyDetailDaoProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SurveyDao> surveyDaoProvider,
      Provider<SurveyDetailDao> surveyDetailDaoProvider) {
    return new AppModule_ProvidePreferencesFactory(module, contextProvider, surveyDaoProvider, surveyDetailDaoProvider);
  }

  /**
   * Static path that the component calls directly in surveyPreferences(), when it holds plain
   * instances rather than providers.
   */
  public static SurveyPreferences providePreferences(AppModule instance, Context context,
      SurveyDao surveyDao, SurveyDetailDao surveyDetailDao) {
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context, surveyDao, surveyDetailDao));
  }
}
