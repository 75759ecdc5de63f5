/*
 * Lets ViewModelProvider create symposium view models: create looks up the requested class in a
 * map the component fills and calls that entry's provider.
 */
package net.cyritro.dynsymposium.di.factories;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import net.cyritro.dynsymposium.Symposium;

/**
 * Creates the symposium view models from the providers bound to their classes.
 */
@Singleton
public class SymViewModelFactory implements ViewModelProvider.Factory {

    @Inject Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap;

    public SymViewModelFactory() {
        // Without a built component the map is never set.
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // Any failure, including a class with no entry (null from get, then
            // NullPointerException), is rethrown as a RuntimeException with the original message.
            return (T) viewModelMap.get(modelClass).get();
        } catch (Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }
}
