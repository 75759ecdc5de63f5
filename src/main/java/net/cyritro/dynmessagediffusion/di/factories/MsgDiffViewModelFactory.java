/*
 * Serves as the ViewModelProvider factory. create looks up the requested class in an injected map
 * of providers and returns the view model that provider gives.
 */
package net.cyritro.dynmessagediffusion.di.factories;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import net.cyritro.dynmessagediffusion.MessageDiffusion;

/**
 * Creates the module's view models from the providers the component maps to their classes.
 */
@Singleton
public class MsgDiffViewModelFactory implements ViewModelProvider.Factory {
    @Inject Map<Class<? extends ViewModel>, Provider<ViewModel>> mMapViewModels;

    public MsgDiffViewModelFactory() {
        // Injection needs the component to exist; without one the map stays null.
        if (MessageDiffusion.getMessageDiffusionComponent() != null) {
            MessageDiffusion.getMessageDiffusionComponent().injectDeps(this);
        }
    }

    /**
     * The unchecked cast holds only if each key's provider yields an instance of that key's class.
     * A class absent from the map leaves no provider to call.
     */
    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        return (T) mMapViewModels.get(modelClass).get();
    }
}
