/*
 * Looks up the repository for a view model class in a map the component fills, and creates it
 * through that entry's provider on each request.
 */
package net.cyritro.dynsymposium.di.factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import net.cyritro.dynsymposium.Symposium;
import net.cyritro.dynsymposium.base.SymBaseRepository;

/**
 * Hands each view model the repository bound to its class.
 */
public class SymRepositoryFactory {

    @Inject Map<Class<? extends ViewModel>, Provider<SymBaseRepository>> repositoryMap;

    public SymRepositoryFactory() {
        // Injection happens only once the component exists; before that, repositoryMap stays null.
        if (Symposium.getSymposiumComponent() != null) {
            Symposium.getSymposiumComponent().injectDeps(this);
        }
    }

    public SymBaseRepository getRepository(Class<? extends ViewModel> repositoryType) {
        // A class with no entry makes get return null, and the following get() then throws
        // NullPointerException.
        return repositoryMap.get(repositoryType).get();
    }
}
