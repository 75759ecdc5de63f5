/*
 * Supplies the Context binding by reading it from the held ContextAppModule. The instance method
 * get and the static providesContext take the same path through getCtx, and create is a static
 * shorthand for the constructor.
 */
package net.cyritro.di.modules;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The Singleton scope is only recorded here; this class keeps no cached value, so each get call
 * asks the module again.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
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
    // If getCtx returns null, for example because the module was built with a null Context,
    // checkNotNullFromProvides throws NullPointerException rather than letting null be injected.
    return Preconditions.checkNotNullFromProvides(instance.getCtx());
  }
}
