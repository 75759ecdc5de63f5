/*
 * Each get returns a new MsgDiffRepositoryFactory from the module. That constructor injects itself
 * from the component, so each call also fills a new factory's map. A null return throws.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffRepositoryFactory;

public final class MsgDiffRepositoryModule_ProvidesRepositoryFactoryFactory implements Factory<MsgDiffRepositoryFactory> {
  private final MsgDiffRepositoryModule module;

  public MsgDiffRepositoryModule_ProvidesRepositoryFactoryFactory(MsgDiffRepositoryModule module) {
    this.module = module;
  }

  @Override
  public MsgDiffRepositoryFactory get() {
    return Preconditions.checkNotNullFromProvides(module.providesRepositoryFactory());
  }

  public static MsgDiffRepositoryModule_ProvidesRepositoryFactoryFactory create(MsgDiffRepositoryModule module) {
    return new MsgDiffRepositoryModule_ProvidesRepositoryFactoryFactory(module);
  }
}
