/*
 * Dagger factory for the named SurveysAPI binding. get delegates to the static
 * providesRetrofitAPISurveys, which makes the module build the Retrofit service and rejects a null
 * result.
 */
package net.cyritro.dynsurveys.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.cyritro.dynsurveys.network.api.SurveysAPI;

public final class SurveysNetworkModule_ProvidesRetrofitAPISurveysFactory implements Factory<SurveysAPI> {
  private final SurveysNetworkModule module;

  public SurveysNetworkModule_ProvidesRetrofitAPISurveysFactory(SurveysNetworkModule module) {
    this.module = module;
  }

  @Override
  public SurveysAPI get() {
    return providesRetrofitAPISurveys(module);
  }

  public static SurveysNetworkModule_ProvidesRetrofitAPISurveysFactory create(SurveysNetworkModule module) {
    return new SurveysNetworkModule_ProvidesRetrofitAPISurveysFactory(module);
  }

  public static SurveysAPI providesRetrofitAPISurveys(SurveysNetworkModule instance) {
    // Each call here builds a new Retrofit and service; only the component's singleton scope keeps
    // this to one instance.
    return Preconditions.checkNotNullFromProvides(instance.provideRetrofitApiSurveys());
  }
}
