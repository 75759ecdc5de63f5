/*
 * Supplies a SamovServiceApi by calling ApiRestModule.provideLoginService with a Context and a
 * SamovPreferences taken from two providers. get resolves both providers on every call and passes
 * the values to the static provideLoginService, which rejects a null result. create is the static
 * way to build the factory.
 */
package org.dratalia.mobile.samov.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.api.SamovServiceApi;
import org.dratalia.mobile.samov.data.preferences.SamovPreferences;

@ScopeMetadata("org.dratalia.mobile.samov.di.SamovScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiRestModule_ProvideLoginServiceFactory implements Factory<SamovServiceApi> {
  private final ApiRestModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SamovPreferences> preferencesProvider;

  public ApiRestModule_ProvideLoginServiceFactory(ApiRestModule module,
      Provider<Context> contextProvider, Provider<SamovPreferences> preferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SamovServiceApi get() {
    // Both providers are asked afresh on each call; in SamovComponentImpl this factory is wrapped
    // in DoubleCheck, so the body runs only once per component.
    return provideLoginService(module, contextProvider.get(), preferencesProvider.get());
  }

  public static ApiRestModule_ProvideLoginServiceFactory create(ApiRestModule module,
      Provider<Context> contextProvider, Provider<SamovPreferences> preferencesProvider) {
    return new ApiRestModule_ProvideLoginServiceFactory(module, contextProvider, preferencesProvider);
  }

  // Being static, this can be called directly by code that already holds a context and
  // preferences, without building a factory.
  public static SamovServiceApi provideLoginService(ApiRestModule instance, Context context,
      SamovPreferences preferences) {
    // checkNotNullFromProvides throws if the module method returns null, so callers never receive
    // a null service.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginService(context, preferences));
  }
}
