/*
 * Dagger factory for the SurveysViewModelFactory binding. get delegates to the static
 * providesFactoryVM, which calls the module's provider and throws NullPointerException if that
 * returns null.
 */
package net.cyritro.dynsurveys.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import net.cyritro.dynsurveys.di.factories.SurveysViewModelFactory;

public final class SurveysViewModelModule_ProvidesFactoryVMFactory implements Factory<SurveysViewModelFactory> {
  private final SurveysViewModelModule module;

  public SurveysViewModelModule_ProvidesFactoryVMFactory(SurveysViewModelModule module) {
    this.module = module;
  }

  @Override
  public SurveysViewModelFactory get() {
    return providesFactoryVM(module);
  }

  public static SurveysViewModelModule_ProvidesFactoryVMFactory create(SurveysViewModelModule module) {
    return new SurveysViewModelModule_ProvidesFactoryVMFactory(module);
  }

  public static SurveysViewModelFactory providesFactoryVM(SurveysViewModelModule instance) {
    // A new factory is built on every call unless the component caches it.
    return Preconditions.checkNotNullFromProvides(instance.provideSurveysViewModelFactory());
  }
}
