/*
 * Each get calls the module's method, which makes a new MessageDiffusionRepository every time. A
 * null return throws from checkNotNullFromProvides.
 */
package net.cyritro.dynmessagediffusion.di.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.repository.MessageDiffusionRepository;

public final class MsgDiffRepositoryModule_ProvideEventsRepoFactory implements Factory<MessageDiffusionRepository> {
  private final MsgDiffRepositoryModule module;

  public MsgDiffRepositoryModule_ProvideEventsRepoFactory(MsgDiffRepositoryModule module) {
    this.module = module;
  }

  @Override
  public MessageDiffusionRepository get() {
    return Preconditions.checkNotNullFromProvides(module.provideEventsRepo());
  }

  /**
   * Equivalent to the constructor; it only wraps the module.
   */
  public static MsgDiffRepositoryModule_ProvideEventsRepoFactory create(MsgDiffRepositoryModule module) {
    return new MsgDiffRepositoryModule_ProvideEventsRepoFactory(module);
  }
}
