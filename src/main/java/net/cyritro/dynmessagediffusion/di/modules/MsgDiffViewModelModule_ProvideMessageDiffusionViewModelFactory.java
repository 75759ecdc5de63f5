/*
 * Each get builds a new MessageDiffusionViewModel through the module, typed only as ViewModel. It
 * throws if the module returns null.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MsgDiffViewModelModule_ProvideMessageDiffusionViewModelFactory implements Factory<androidx.lifecycle.ViewModel> {
  private final MsgDiffViewModelModule module;

  public MsgDiffViewModelModule_ProvideMessageDiffusionViewModelFactory(MsgDiffViewModelModule module) {
    this.module = module;
  }

  @Override
  public androidx.lifecycle.ViewModel get() {
    return Preconditions.checkNotNullFromProvides(module.provideMessageDiffusionViewModel());
  }

  /**
   * Static alternative to the constructor.
   */
  public static MsgDiffViewModelModule_ProvideMessageDiffusionViewModelFactory create(MsgDiffViewModelModule module) {
    return new MsgDiffViewModelModule_ProvideMessageDiffusionViewModelFactory(module);
  }
}
