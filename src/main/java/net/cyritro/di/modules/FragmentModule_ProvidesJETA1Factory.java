/*
 * Provides a fixed String binding whose value is the literal "JETA1". get forwards to the static
 * providesJETA1, and create simply wraps the constructor.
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
public final class FragmentModule_ProvidesJETA1Factory implements Factory<String> {
  private final FragmentModule module;

  public FragmentModule_ProvidesJETA1Factory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesJETA1(module);
  }

  public static FragmentModule_ProvidesJETA1Factory create(FragmentModule module) {
    return new FragmentModule_ProvidesJETA1Factory(module);
  }

  public static String providesJETA1(FragmentModule instance) {
    // The FragmentModule argument is unused here, and a string literal can never be null, so the
    // not-null check always passes without throwing.
    return Preconditions.checkNotNullFromProvides("JETA1");
  }
}
