/*
 * Supplies android Resources for the Application by handing it to AppModule.provideResources, with
 * a null result rejected. Like the assets factory it records no scope, so every get() calls the
 * module again.
 */
package org.dratalia.mobile.survey.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideResourcesFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    // The Application is resolved from its provider at call time rather than captured at
    // construction.
    return provideResources(module, appProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideResourcesFactory(module, appProvider);
  }

  /**
   * Static form that takes the Application directly, for callers already holding it; a null result
   * throws NullPointerException.
   */
  public static Resources provideResources(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideResources(app));
  }
}
