/*
 * Each get builds a new MsgDiffViewModelFactory through the module. That factory's constructor
 * then injects its map from the component, if one exists. A null return throws.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffViewModelFactory;

public final class MsgDiffViewModelModule_ProvidesFactoryVMFactory implements Factory<MsgDiffViewModelFactory> {
  private final MsgDiffViewModelModule module;

  public MsgDiffViewModelModule_ProvidesFactoryVMFactory(MsgDiffViewModelModule module) {
    this.module = module;
  }

  @Override
  public MsgDiffViewModelFactory get() {
    return Preconditions.checkNotNullFromProvides(module.providesFactoryVM());
  }

  public static MsgDiffViewModelModule_ProvidesFactoryVMFactory create(MsgDiffViewModelModule module) {
    return new MsgDiffViewModelModule_ProvidesFactoryVMFactory(module);
  }
}
