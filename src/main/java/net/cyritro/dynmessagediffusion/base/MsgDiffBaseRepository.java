/*
 * Base for message diffusion repositories. Its constructor fills the API and context fields from
 * MessageDiffusion's component, and subclasses reach the API through the getter.
 */
package net.cyritro.dynmessagediffusion.base;

import android.content.Context;

import javax.inject.Inject;

import net.cyritro.dynmessagediffusion.MessageDiffusion;
import net.cyritro.dynmessagediffusion.network.api.MessageDiffusionAPI;

/**
 * Holds the module's API and context, injected by the module's component.
 */
public class MsgDiffBaseRepository {
    @Inject MessageDiffusionAPI mMessageDiffusionAPI;
    @Inject Context mContext;

    public MsgDiffBaseRepository() {
        // Before any getInstance call the component is null, so both fields stay null.
        if (MessageDiffusion.getMessageDiffusionComponent() != null) {
            MessageDiffusion.getMessageDiffusionComponent().injectDeps(this);
        }
    }

    public MessageDiffusionAPI getMessageDiffusionAPI() {
        return mMessageDiffusionAPI;
    }
}
