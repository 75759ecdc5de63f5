/*
 * Looks up a repository by view model class in a map the component injects, and returns whatever
 * that class's provider gives.
 */
package net.cyritro.dynmessagediffusion.di.factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import net.cyritro.dynmessagediffusion.MessageDiffusion;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.repository.MessageDiffusionRepository;

/**
 * Hands each view model the repository the component maps to its class.
 */
public class MsgDiffRepositoryFactory {
    @Inject Map<Class<? extends ViewModel>, Provider<MessageDiffusionRepository>> mMapRepositories;

    public MsgDiffRepositoryFactory() {
        // When no component exists yet, injection is skipped and the map stays null, so
        // getRepository cannot be used.
        if (MessageDiffusion.getMessageDiffusionComponent() != null) {
            MessageDiffusion.getMessageDiffusionComponent().injectDeps(this);
        }
    }

    /**
     * viewModelType must be a key of the map; the lookup has no fallback.
     */
    public MessageDiffusionRepository getRepository(Class<? extends ViewModel> viewModelType) {
        return mMapRepositories.get(viewModelType).get();
    }
}
