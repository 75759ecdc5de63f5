/*
 * Each get calls the module's method again and so builds a new Retrofit instance and a new API. A
 * null result throws from checkNotNullFromProvides.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.cyritro.dynmessagediffusion.network.api.MessageDiffusionAPI;

public final class MsgDiffNetworkModule_ProvidesRetrofitAPIMsgDiffFactory implements Factory<MessageDiffusionAPI> {
  private final MsgDiffNetworkModule module;

  public MsgDiffNetworkModule_ProvidesRetrofitAPIMsgDiffFactory(MsgDiffNetworkModule module) {
    this.module = module;
  }

  @Override
  public MessageDiffusionAPI get() {
    return Preconditions.checkNotNullFromProvides(module.providesRetrofitAPIMsgDiff());
  }

  /**
   * Static shortcut for the constructor.
   */
  public static MsgDiffNetworkModule_ProvidesRetrofitAPIMsgDiffFactory create(MsgDiffNetworkModule module) {
    return new MsgDiffNetworkModule_ProvidesRetrofitAPIMsgDiffFactory(module);
  }
}
