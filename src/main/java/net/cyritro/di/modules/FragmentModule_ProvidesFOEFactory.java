/*
 * Provides a fixed String binding whose value is the literal "FOE". get forwards to the static
 * providesFOE, and create simply wraps the constructor.
 */
package net.cyritro.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvidesFOEFactory implements Factory<String> {
  private final FragmentModule module;

  public FragmentModule_ProvidesFOEFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesFOE(module);
  }

  public static FragmentModule_ProvidesFOEFactory create(FragmentModule module) {
    return new FragmentModule_ProvidesFOEFactory(module);
  }

  public static String providesFOE(FragmentModule instance) {
    // The FragmentModule passed in is never used, and since a string literal cannot be null, the
    // not-null check here always succeeds.
    return Preconditions.checkNotNullFromProvides("FOE");
  }
}
