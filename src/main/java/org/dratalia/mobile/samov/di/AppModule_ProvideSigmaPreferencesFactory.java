/*
 * Exposes SamovPreferences as SigmaModulePreferences<SamovModuleConfiguration> by handing it to
 * AppModule.provideSigmaPreferences. get takes a preferences instance from preferencesProvider on
 * each call, and the static provideSigmaPreferences rejects a null result. The class keeps no
 * state beyond the module and that provider.
 */
package org.dratalia.mobile.samov.di;

import com.altevel.core.data.preferences.SigmaModulePreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.SamovModuleConfiguration;
import org.dratalia.mobile.samov.data.preferences.SamovPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideSigmaPreferencesFactory implements Factory<SigmaModulePreferences<SamovModuleConfiguration>> {
  private final AppModule module;

  // In the component this is providePreferencesProvider, which is not cached, so each get may
  // assemble new preferences along with their DAO.
  private final Provider<SamovPreferences> preferencesProvider;

  public AppModule_ProvideSigmaPreferencesFactory(AppModule module,
      Provider<SamovPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SigmaModulePreferences<SamovModuleConfiguration> get() {
    return provideSigmaPreferences(module, preferencesProvider.get());
  }

  public static AppModule_ProvideSigmaPreferencesFactory create(AppModule module,
      Provider<SamovPreferences> preferencesProvider) {
    return new AppModule_ProvideSigmaPreferencesFactory(module, preferencesProvider);
  }

  public static SigmaModulePreferences<SamovModuleConfiguration> provideSigmaPreferences(
      AppModule instance, SamovPreferences preferences) {
    // Throws rather than returning null, so the LocaleService factory that consumes this value
    // always receives a preferences object.
    return Preconditions.checkNotNullFromProvides(instance.provideSigmaPreferences(preferences));
  }
}
