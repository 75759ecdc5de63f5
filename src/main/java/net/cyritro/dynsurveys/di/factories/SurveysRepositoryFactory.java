/*
 * Returns a SurveysRepository chosen by view model class from an injected map of providers.
 */
package net.cyritro.dynsurveys.di.factories;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;

import net.cyritro.dynsurveys.Surveys;
import net.cyritro.dynsurveys.ui.activities.mvvm.repository.SurveysRepository;

public class SurveysRepositoryFactory {

    @Inject Map<
            Class<? extends ViewModel>,
            Provider<SurveysRepository>> repositoryMap;

    public SurveysRepositoryFactory() {
        // With no component available the map stays null, and getRepository then throws
        // NullPointerException.
        if (Surveys.getSurveysComponent() != null) {
            Surveys.getSurveysComponent().injectDeps(this);
        }
    }

    public SurveysRepository getRepository(
            Class<? extends ViewModel> repositoryType) {
        // An unregistered class makes the map's get return null, so the chained get() throws.
        return repositoryMap.get(repositoryType).get();
    }
}
