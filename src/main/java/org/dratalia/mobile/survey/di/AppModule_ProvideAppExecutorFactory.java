/*
 * Supplies AppExecutors by calling AppModule.provideAppExecutor, which needs no other
 * dependencies, and throws if the module returns null. DaggerSurveyComponent wraps this factory in
 * DoubleCheck, so one executor set is shared for the component's life.
 */
package org.dratalia.mobile.survey.di;

import com.altevel.core.util.AppExecutors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("org.dratalia.mobile.survey.di.SurveyScope")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAppExecutorFactory implements Factory<AppExecutors> {
  private final AppModule module;

  public AppModule_ProvideAppExecutorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public AppExecutors get() {
    return provideAppExecutor(module);
  }

  public static AppModule_ProvideAppExecutorFactory create(AppModule module) {
    return new AppModule_ProvideAppExecutorFactory(module);
  }

  /**
   * Static path with the same null check, usable without a factory instance.
   */
  public static AppExecutors provideAppExecutor(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppExecutor());
  }
}
