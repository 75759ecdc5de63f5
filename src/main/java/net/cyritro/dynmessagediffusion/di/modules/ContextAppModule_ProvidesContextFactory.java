/*
 * Provides the module's Context on each get. checkNotNullFromProvides throws if the module's
 * method returns null, because that method is not marked nullable.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextAppModule_ProvidesContextFactory implements Factory<android.content.Context> {
  private final ContextAppModule module;

  public ContextAppModule_ProvidesContextFactory(ContextAppModule module) {
    this.module = module;
  }

  @Override
  public android.content.Context get() {
    return Preconditions.checkNotNullFromProvides(module.providesContext());
  }

  /**
   * Does the same as calling the constructor.
   */
  public static ContextAppModule_ProvidesContextFactory create(ContextAppModule module) {
    return new ContextAppModule_ProvidesContextFactory(module);
  }
}
