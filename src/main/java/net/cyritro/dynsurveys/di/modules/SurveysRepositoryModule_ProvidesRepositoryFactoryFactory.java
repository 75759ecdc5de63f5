/*
 * Dagger factory for the SurveysRepositoryFactory binding. get delegates to the static
 * providesRepositoryFactory, which asks the module for a new factory object and passes it through
 * a not-null check.
 */
package net.cyritro.dynsurveys.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.cyritro.dynsurveys.di.factories.SurveysRepositoryFactory;

public final class SurveysRepositoryModule_ProvidesRepositoryFactoryFactory implements Factory<SurveysRepositoryFactory> {
  private final SurveysRepositoryModule module;

  public SurveysRepositoryModule_ProvidesRepositoryFactoryFactory(SurveysRepositoryModule module) {
    this.module = module;
  }

  @Override
  public SurveysRepositoryFactory get() {
    return providesRepositoryFactory(module);
  }

  public static SurveysRepositoryModule_ProvidesRepositoryFactoryFactory create(
      SurveysRepositoryModule module) {
    return new SurveysRepositoryModule_ProvidesRepositoryFactoryFactory(module);
  }

  public static SurveysRepositoryFactory providesRepositoryFactory(SurveysRepositoryModule instance) {
    // The module creates a new object on each call; sharing comes only from the component's
    // singleton scoping.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveysRepositoryFactory());
  }
}
