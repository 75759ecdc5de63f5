/*
 * Provides a fixed String binding. get delegates to the static providePrueba, which returns one
 * hard-coded literal, and create is a static shorthand for the constructor.
 */
package net.cyritro.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The empty scope metadata marks the binding as unscoped, so every request goes through get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FragmentModule_ProvidePruebaFactory implements Factory<String> {
  private final FragmentModule module;

  public FragmentModule_ProvidePruebaFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePrueba(module);
  }

  public static FragmentModule_ProvidePruebaFactory create(FragmentModule module) {
    return new FragmentModule_ProvidePruebaFactory(module);
  }

  public static String providePrueba(FragmentModule instance) {
    // The module argument is never read, and a literal can never be null, so this not-null check
    // always passes.
    return Preconditions.checkNotNullFromProvides("Mi Prueba");
  }
}
