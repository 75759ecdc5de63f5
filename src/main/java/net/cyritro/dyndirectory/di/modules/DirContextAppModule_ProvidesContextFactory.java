/*
 * Adapts DirContextAppModule.provideContext to Dagger's Factory interface. Each get calls the
 * module again, and this class keeps no result.
 */
package net.cyritro.dyndirectory.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DirContextAppModule_ProvidesContextFactory implements Factory<android.content.Context> {
  private final DirContextAppModule module;

  public DirContextAppModule_ProvidesContextFactory(DirContextAppModule module) {
    this.module = module;
  }

  @Override
  public android.content.Context get() {
    // checkNotNullFromProvides throws NullPointerException when the module holds a null context.
    return Preconditions.checkNotNullFromProvides(module.provideContext());
  }

  public static DirContextAppModule_ProvidesContextFactory create(DirContextAppModule module) {
    return new DirContextAppModule_ProvidesContextFactory(module);
  }
}
