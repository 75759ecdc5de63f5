/*
 * Dagger factory for the SurveysRepository map entry. get delegates to the static
 * provideSurveysRepo, which calls the module's provideSurveysRepository and passes its result
 * through a not-null check.
 */
package net.cyritro.dynsurveys.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.cyritro.dynsurveys.ui.activities.mvvm.repository.SurveysRepository;

public final class SurveysRepositoryModule_ProvideSurveysRepoFactory implements Factory<SurveysRepository> {
  private final SurveysRepositoryModule module;

  public SurveysRepositoryModule_ProvideSurveysRepoFactory(SurveysRepositoryModule module) {
    this.module = module;
  }

  @Override
  public SurveysRepository get() {
    return provideSurveysRepo(module);
  }

  public static SurveysRepositoryModule_ProvideSurveysRepoFactory create(
      SurveysRepositoryModule module) {
    return new SurveysRepositoryModule_ProvideSurveysRepoFactory(module);
  }

  public static SurveysRepository provideSurveysRepo(SurveysRepositoryModule instance) {
    // A null from SurveysRepository.newInstance would surface here as NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveysRepository());
  }
}
