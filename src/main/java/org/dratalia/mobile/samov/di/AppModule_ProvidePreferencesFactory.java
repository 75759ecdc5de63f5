/*
 * Supplies SamovPreferences from AppModule.providePreferences, which takes a Context and a
 * SamovDao. get pulls both from providers on every call and routes them through the static
 * providePreferences, where a null result throws.
 */
package org.dratalia.mobile.samov.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.db.SamovDao;
import org.dratalia.mobile.samov.data.preferences.SamovPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AppModule_ProvidePreferencesFactory implements Factory<SamovPreferences> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  // In the component, this provider leads to the RoomModule database and DAO factories. Neither is
  // wrapped in DoubleCheck, so each get here calls those module methods again.
  private final Provider<SamovDao> samovDaoProvider;

  public AppModule_ProvidePreferencesFactory(AppModule module, Provider<Context> contextProvider,
      Provider<SamovDao> samovDaoProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.samovDaoProvider = samovDaoProvider;
  }

  @Override
  public SamovPreferences get() {
    return providePreferences(module, contextProvider.get(), samovDaoProvider.get());
  }

  public static AppModule_ProvidePreferencesFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SamovDao> samovDaoProvider) {
    return new AppModule_ProvidePreferencesFactory(module, contextProvider, samovDaoProvider);
  }

  public static SamovPreferences providePreferences(AppModule instance, Context context,
      SamovDao samovDao) {
    // SamovComponentImpl.samovPreferences calls this static form directly with values it already
    // holds, bypassing the provider objects.
    return Preconditions.checkNotNullFromProvides(instance.providePreferences(context, samovDao));
  }
}
