/*
 * Fills the two injectable fields of a SurveyBaseRepository from a pair of providers. create and
 * the constructor only store the providers. Each injectMembers call then asks both providers for a
 * value and writes it into the given instance.
 */
package net.cyritro.dynsurveys.base;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Named;
import javax.inject.Provider;

import net.cyritro.dynsurveys.network.api.SurveysAPI;

public final class SurveyBaseRepository_MembersInjector implements MembersInjector<SurveyBaseRepository> {
  private final Provider<SurveysAPI> surveysAPIProvider;

  private final Provider<Context> contextProvider;

  public SurveyBaseRepository_MembersInjector(Provider<SurveysAPI> surveysAPIProvider,
      Provider<Context> contextProvider) {
    this.surveysAPIProvider = surveysAPIProvider;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SurveyBaseRepository> create(
      Provider<SurveysAPI> surveysAPIProvider, Provider<Context> contextProvider) {
    return new SurveyBaseRepository_MembersInjector(surveysAPIProvider, contextProvider);
  }

  @Override
  public void injectMembers(SurveyBaseRepository instance) {
    // Each call fetches fresh values from the providers, so whether instances are shared depends
    // on each provider's scope.
    injectMSurveysAPI(instance, surveysAPIProvider.get());
    injectMContext(instance, contextProvider.get());
  }

  @Named("ApiServicesSurveysSecured")
  public static void injectMSurveysAPI(SurveyBaseRepository instance,
      SurveysAPI mSurveysAPI) {
    // Writes the package-private field directly, which works because this class is in the
    // repository's package.
    instance.surveysAPI = mSurveysAPI;
  }

  public static void injectMContext(SurveyBaseRepository instance, Context mContext) {
    instance.context = mContext;
  }
}
