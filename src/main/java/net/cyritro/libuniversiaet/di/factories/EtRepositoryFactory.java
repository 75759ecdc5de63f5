/*
 * Gives a view model its repository. The constructor fills the map from the global component when
 * one exists, and getRepository looks up the requesting view model's class.
 */
package net.cyritro.libuniversiaet.di.factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import net.cyritro.libuniversiaet.Et;
import net.cyritro.libuniversiaet.base.EtBaseRepository;

public final class EtRepositoryFactory {

    @Inject
    public Map<Class<? extends ViewModel>, Provider<EtBaseRepository>> mMapRepositories;

    public EtRepositoryFactory() {
        if(Et.getEtComponent() != null)
            Et.getEtComponent().injectDeps(this);
    }

    public EtBaseRepository getRepository(Class<?extends ViewModel> c){
        // Throws NullPointerException when no component existed at construction (map still null)
        // or the class has no entry.
        return mMapRepositories.get(c).get();
    }


}
