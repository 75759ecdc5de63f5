/*
 * Implements ViewModelProvider.Factory for the directory: create looks up the requested class in a
 * map injected from Directory's component and returns what its provider builds.
 */
package net.cyritro.dyndirectory.di.factories;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import net.cyritro.dyndirectory.Directory;

/**
 * Builds the directory's view models from the map the component injects.
 */
@Singleton
public class DirViewModelFactory implements ViewModelProvider.Factory {
    @Inject Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap;

    /**
     * Injects only if Directory.getInstance has already run; before that, the map stays null.
     */
    public DirViewModelFactory() {
        if (Directory.getDirectoryComponent() != null) {
            Directory.getDirectoryComponent().injectDeps(this);
        }
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The cast is unchecked. For the caller's type to hold, each key must map to an instance
        // of that same class.
        return (T) viewModelMap.get(modelClass).get();
    }
}
