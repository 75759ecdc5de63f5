/*
 * Supplies an AssetManager from AppModule.provideAssets, given the Application drawn from
 * appProvider. get fetches the Application on each call and passes it through the static
 * provideAssets, which adds the null check.
 */
package org.dratalia.mobile.samov.di;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideAssetsFactory implements Factory<AssetManager> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideAssetsFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public AssetManager get() {
    // The scope metadata is empty, unlike the SamovScope factories, so nothing in this class
    // caches the result and every get calls into the module again.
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
