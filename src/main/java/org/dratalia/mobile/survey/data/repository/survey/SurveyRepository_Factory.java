/*
 * Supplies SurveyRepository objects to Dagger. It keeps four Providers, one per constructor
 * dependency, and asks them for values only when get() is called. create() wraps the providers in
 * a factory, newInstance() builds a repository from dependencies the caller already holds, and
 * get() is newInstance() fed from the providers. The factory stores no repository, so every get()
 * call constructs a new one.
 */
package org.dratalia.mobile.survey.data.repository.survey;

import com.altevel.core.util.AppExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.api.SurveyServiceApi;
import org.dratalia.mobile.survey.data.db.SurveyDao;
import org.dratalia.mobile.survey.data.db.SurveyDetailDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SurveyRepository_Factory implements Factory<SurveyRepository> {
  /**
   * Each provider field is resolved inside get(), never in the constructor, so building the
   * factory builds none of the dependencies.
   */
  private final Provider<AppExecutors> appExecutorsProvider;

  private final Provider<SurveyServiceApi> surveyServiceApiProvider;

  private final Provider<SurveyDao> surveyDaoProvider;

  private final Provider<SurveyDetailDao> surveyDetailDaoProvider;

  public SurveyRepository_Factory(Provider<AppExecutors> appExecutorsProvider,
      Provider<SurveyServiceApi> surveyServiceApiProvider, Provider<SurveyDao> surveyDaoProvider,
      Provider<SurveyDetailDao> surveyDetailDaoProvider) {
    this.appExecutorsProvider = appExecutorsProvider;
    this.surveyServiceApiProvider = surveyServiceApiProvider;
    this.surveyDaoProvider = surveyDaoProvider;
    this.surveyDetailDaoProvider = surveyDetailDaoProvider;
  }

  @Override
  public SurveyRepository get() {
    // The providers are queried in argument order on every call. Whether two repositories share an
    // executor, API or DAO depends only on what each provider returns.
    return newInstance(appExecutorsProvider.get(), surveyServiceApiProvider.get(), surveyDaoProvider.get(), surveyDetailDaoProvider.get());
  }

  public static SurveyRepository_Factory create(Provider<AppExecutors> appExecutorsProvider,
      Provider<SurveyServiceApi> surveyServiceApiProvider, Provider<SurveyDao> surveyDaoProvider,
      Provider<SurveyDetailDao> surveyDetailDaoProvider) {
    return new SurveyRepository_Factory(appExecutorsProvider, surveyServiceApiProvider, surveyDaoProvider, surveyDetailDaoProvider);
  }

  public static SurveyRepository newInstance(AppExecutors appExecutors,
      SurveyServiceApi surveyServiceApi, SurveyDao surveyDao, SurveyDetailDao surveyDetailDao) {
    return new SurveyRepository(appExecutors, surveyServiceApi, surveyDao, surveyDetailDao);
  }
}
