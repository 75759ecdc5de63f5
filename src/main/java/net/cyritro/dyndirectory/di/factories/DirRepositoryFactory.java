/*
 * Finds the repository for a view model by looking up that view model's class in a provider map,
 * injected from Directory's component.
 */
package net.cyritro.dyndirectory.di.factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import net.cyritro.dyndirectory.Directory;
import net.cyritro.dyndirectory.ui.activities.mvvm.repository.DirRepository;

/**
 * Hands each directory view model its repository, from the map the component injects.
 */
public class DirRepositoryFactory {
    @Inject Map<Class<? extends ViewModel>, Provider<DirRepository>> repositoryMap;

    /**
     * Injects only when the component already exists; otherwise repositoryMap stays null.
     */
    public DirRepositoryFactory() {
        if (Directory.getDirectoryComponent() != null) {
            Directory.getDirectoryComponent().injectDeps(this);
        }
    }

    /**
     * The key is a view model class, and it must be present in the map.
     */
    public DirRepository getRepository(Class<? extends ViewModel> repositoryType) {
        return repositoryMap.get(repositoryType).get();
    }
}
