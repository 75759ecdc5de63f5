/*
 * Provides a fixed String binding whose value is the literal "MGO". get forwards to the static
 * providesMGO, and create simply wraps the constructor.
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
public final class FragmentModule_ProvidesMGOFactory implements Factory<String> {
  private final FragmentModule module;

  public FragmentModule_ProvidesMGOFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesMGO(module);
  }

  public static FragmentModule_ProvidesMGOFactory create(FragmentModule module) {
    return new FragmentModule_ProvidesMGOFactory(module);
  }

  public static String providesMGO(FragmentModule instance) {
    // The module argument is ignored, and because a literal cannot be null, this not-null check
    // never throws.
    return Preconditions.checkNotNullFromProvides("MGO");
  }
}
