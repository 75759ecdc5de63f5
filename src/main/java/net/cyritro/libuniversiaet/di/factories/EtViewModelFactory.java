/*
 * Acts as the ViewModelProvider.Factory for the library. The constructor fills the
 * class-to-provider map from the global component when one is present. create returns the object
 * from the provider registered under the requested class.
 */
package net.cyritro.libuniversiaet.di.factories;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import net.cyritro.libuniversiaet.Et;

@Singleton
public final class EtViewModelFactory implements ViewModelProvider.Factory {

    @Inject
    public Map<Class<? extends ViewModel>, Provider<ViewModel>> mMapViewModels;

    public EtViewModelFactory() {
        if(Et.getEtComponent() != null)
            Et.getEtComponent().injectDeps(this);
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        try {
            // The unchecked cast holds only while each key is registered with a provider of that
            // same class. A missing key or a null map fails on get, and that failure is rethrown
            // as a RuntimeException that keeps only the original message.
            return (T) mMapViewModels.get(modelClass).get();
        } catch(Exception ex) {
            throw new RuntimeException(ex.getMessage());
        }
    }
}
