/*
 * Assigns the API and context straight into MsgDiffBaseRepository's fields, which is why they are
 * package-visible. Each method sets one field, and neither depends on the other.
 */
package net.cyritro.dynmessagediffusion.base;

import android.content.Context;

import net.cyritro.dynmessagediffusion.network.api.MessageDiffusionAPI;

public final class MsgDiffBaseRepository_MembersInjector {
  public static void injectMMessageDiffusionAPI(MsgDiffBaseRepository instance, MessageDiffusionAPI mMessageDiffusionAPI) {
    instance.mMessageDiffusionAPI = mMessageDiffusionAPI;
  }

  public static void injectMContext(MsgDiffBaseRepository instance, Context mContext) {
    instance.mContext = mContext;
  }
}
