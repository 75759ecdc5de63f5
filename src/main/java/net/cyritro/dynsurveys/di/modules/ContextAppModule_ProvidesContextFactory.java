/*
 * Dagger factory for the Context binding. get delegates to the static providesContext, which asks
 * the module for the Context it stored and rejects a null result.
 */
package net.cyritro.dynsurveys.di.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextAppModule_ProvidesContextFactory implements Factory<Context> {
  private final ContextAppModule module;

  public ContextAppModule_ProvidesContextFactory(ContextAppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return providesContext(module);
  }

  public static ContextAppModule_ProvidesContextFactory create(ContextAppModule module) {
    return new ContextAppModule_ProvidesContextFactory(module);
  }

  public static Context providesContext(ContextAppModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a module
    // built with a null Context fails at first injection.
    return Preconditions.checkNotNullFromProvides(instance.provideContext());
  }
}
