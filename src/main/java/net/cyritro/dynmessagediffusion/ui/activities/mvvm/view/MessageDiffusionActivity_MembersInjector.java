/*
 * Writes the view-model factory directly into the activity's field through a static helper, so
 * that field must be visible from this package.
 */
package net.cyritro.dynmessagediffusion.ui.activities.mvvm.view;

import net.cyritro.dynmessagediffusion.di.factories.MsgDiffViewModelFactory;

public final class MessageDiffusionActivity_MembersInjector {
  public static void injectMViewModelFactory(MessageDiffusionActivity instance, MsgDiffViewModelFactory mViewModelFactory) {
    instance.mViewModelFactory = mViewModelFactory;
  }
}
