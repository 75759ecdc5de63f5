/*
 * Static helper that writes a repository factory directly into the view model's field, replacing
 * whatever value it held.
 */
package net.cyritro.dynmessagediffusion.ui.activities.mvvm.viewmodel;

import net.cyritro.dynmessagediffusion.di.factories.MsgDiffRepositoryFactory;

public final class MessageDiffusionViewModel_MembersInjector {
  public static void injectMsgDiffRepositoryFactory(MessageDiffusionViewModel instance, MsgDiffRepositoryFactory msgDiffRepositoryFactory) {
    instance.msgDiffRepositoryFactory = msgDiffRepositoryFactory;
  }
}
