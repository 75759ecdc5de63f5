/*
 * Provides a fixed String binding whose value is the literal "FOB". get delegates to the static
 * providesFOB, and create is a static shorthand for the constructor.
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
public final class FragmentModule_ProvidesFOBFactory implements Factory<String> {
  private final FragmentModule module;

  public FragmentModule_ProvidesFOBFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providesFOB(module);
  }

  public static FragmentModule_ProvidesFOBFactory create(FragmentModule module) {
    return new FragmentModule_ProvidesFOBFactory(module);
  }

  public static String providesFOB(FragmentModule instance) {
    // The module instance is ignored; the literal is never null, so checkNotNullFromProvides
    // always returns it unchanged and never throws.
    return Preconditions.checkNotNullFromProvides("FOB");
  }
}
