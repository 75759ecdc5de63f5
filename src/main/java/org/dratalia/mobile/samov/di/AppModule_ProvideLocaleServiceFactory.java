/*
 * Supplies a LocaleService from AppModule.provideLocaleService, combining a Context with the
 * module preferences typed by SamovModuleConfiguration. get resolves both providers, then calls
 * the static provideLocaleService, which throws when the module returns null. SamovComponentImpl
 * wraps this factory in DoubleCheck, so the module method runs at most once per component.
 */
package org.dratalia.mobile.samov.di;

import android.content.Context;

import com.altevel.core.data.preferences.SigmaModulePreferences;
import com.altevel.core.util.LocaleService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.SamovModuleConfiguration;

@ScopeMetadata("org.dratalia.mobile.samov.di.SamovScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvideLocaleServiceFactory implements Factory<LocaleService> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  // In the component, this provider comes from AppModule_ProvideSigmaPreferencesFactory, which
  // derives it from SamovPreferences. Resolving it therefore also builds preferences.
  private final Provider<SigmaModulePreferences<SamovModuleConfiguration>> prefsProvider;

  public AppModule_ProvideLocaleServiceFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<SigmaModulePreferences<SamovModuleConfiguration>> prefsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public LocaleService get() {
    return provideLocaleService(module, contextProvider.get(), prefsProvider.get());
  }

  public static AppModule_ProvideLocaleServiceFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<SigmaModulePreferences<SamovModuleConfiguration>> prefsProvider) {
    return new AppModule_ProvideLocaleServiceFactory(module, contextProvider, prefsProvider);
  }

  public static LocaleService provideLocaleService(AppModule instance, Context context,
      SigmaModulePreferences<SamovModuleConfiguration> prefs) {
    // A null from the module throws here instead of reaching the fragments that receive the
    // service through BaseFragment_MembersInjector.
    return Preconditions.checkNotNullFromProvides(instance.provideLocaleService(context, prefs));
  }
}
