/*
 * Creates ViewModel instances for a ViewModelProvider by looking up each class in an injected map
 * of providers.
 */
package net.cyritro.dynsurveys.di.factories;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

import net.cyritro.dynsurveys.Surveys;

@Singleton
public class SurveysViewModelFactory implements ViewModelProvider.Factory {

    @Inject Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap;


    public SurveysViewModelFactory() {
        if (Surveys.getSurveysComponent() != null) {
            Surveys.getSurveysComponent().injectDeps(this);
        }
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        try {
            // The cast is unchecked and relies on each key mapping to a provider of that same
            // class.
            return (T) viewModelMap.get(modelClass).get();
        } catch (Exception ex) {
            // Any failure, including a class with no entry, becomes a RuntimeException that keeps
            // only the original message.
            throw new RuntimeException(ex.getMessage());
        }
    }
}
