/*
 * Supplies the app's Resources from AppModule.provideResources, given the Application from
 * appProvider. get resolves the Application and passes it to the static provideResources, which
 * throws on a null result.
 */
package org.dratalia.mobile.samov.di;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideResourcesFactory implements Factory<Resources> {
  private final AppModule module;

  private final Provider<Application> appProvider;

  public AppModule_ProvideResourcesFactory(AppModule module, Provider<Application> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Resources get() {
    // Scope metadata is empty, so nothing here caches the Resources; each get calls the module
    // once more.
    return provideResources(module, appProvider.get());
  }

  public static AppModule_ProvideResourcesFactory create(AppModule module,
      Provider<Application> appProvider) {
    return new AppModule_ProvideResourcesFactory(module, appProvider);
  }

  public static Resources provideResources(AppModule instance, Application app) {
    // The static form lets a caller that already holds an Application skip the provider.
    return Preconditions.checkNotNullFromProvides(instance.provideResources(app));
  }
}
