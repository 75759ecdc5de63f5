/*
 * Supplies SamovPreferences instances to dependency injection. get() asks both providers for a
 * Context and a SamovDao on every call and hands them to newInstance, which constructs a new
 * SamovPreferences each time; create builds the factory from the two providers.
 */
package org.dratalia.mobile.samov.data.preferences;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.db.SamovDao;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SamovPreferences_Factory implements Factory<SamovPreferences> {
  private final Provider<Context> contextProvider;

  private final Provider<SamovDao> samovDaoProvider;

  public SamovPreferences_Factory(Provider<Context> contextProvider,
      Provider<SamovDao> samovDaoProvider) {
    this.contextProvider = contextProvider;
    this.samovDaoProvider = samovDaoProvider;
  }

  @Override
  public SamovPreferences get() {
    // Providers are read here rather than in the constructor, so both dependencies are resolved on
    // each call.
    return newInstance(contextProvider.get(), samovDaoProvider.get());
  }

  public static SamovPreferences_Factory create(Provider<Context> contextProvider,
      Provider<SamovDao> samovDaoProvider) {
    return new SamovPreferences_Factory(contextProvider, samovDaoProvider);
  }

  /**
   * Bypasses providers entirely, for callers that already hold both dependencies.
   */
  public static SamovPreferences newInstance(Context context, SamovDao samovDao) {
    return new SamovPreferences(context, samovDao);
  }
}
