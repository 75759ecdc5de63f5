/*
 * Supplies the AssetManager for an Application by passing the Application from appProvider to
 * AppModule.provideAssets and rejecting a null result. No scope is recorded, so each get() runs
 * the module method again rather than caching a result.
 */
package org.dratalia.mobile.survey.di;

import android.app.Application;
import android.content.res.AssetManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideAssetsFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAssetsFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AssetManager get() {
    // The Application is fetched from its provider only when get() runs, not at construction, so
    // building this factory does not touch the Application.
    return provideAssets(module, appProvider.get());
  }

  public static AppModule_ProvideAssetsFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideAssetsFactory(module, appProvider);
  }

  public static AssetManager provideAssets(AppModule instance, Application app) {
    return Preconditions.checkNotNullFromProvides(instance.provideAssets(app));
  }
}
