/*
 * Sets the preferences field of a SamovComponentBuilder from a Provider of SamovPreferences.
 * create or the constructor captures the provider, and each injectMembers call fetches a value
 * from it and passes it to the static injectPreferences, which assigns the field directly.
 */
package org.dratalia.mobile.samov.core;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.preferences.SamovPreferences;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SamovComponentBuilder_MembersInjector implements MembersInjector<SamovComponentBuilder> {
  private final Provider<SamovPreferences> preferencesProvider;

  public SamovComponentBuilder_MembersInjector(Provider<SamovPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SamovComponentBuilder> create(
      Provider<SamovPreferences> preferencesProvider) {
    return new SamovComponentBuilder_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SamovComponentBuilder instance) {
    // The provider is asked again on every call, so whether several instances share one
    // SamovPreferences depends on the provider, not on this class.
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("org.dratalia.mobile.samov.core.SamovComponentBuilder.preferences")
  public static void injectPreferences(SamovComponentBuilder instance,
      SamovPreferences preferences) {
    instance.preferences = preferences;
  }
}
