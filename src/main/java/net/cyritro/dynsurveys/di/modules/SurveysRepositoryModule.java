/*
 * Supplies two singletons: a SurveysRepository entered into a ViewModel-class-keyed map, and a
 * SurveysRepositoryFactory. A consumer of that map can look up the repository by a ViewModel
 * class.
 */
package net.cyritro.dynsurveys.di.modules;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

import net.cyritro.dynsurveys.di.factories.SurveysRepositoryFactory;
import net.cyritro.dynsurveys.di.scopes.SurveysViewModelKey;
import net.cyritro.dynsurveys.ui.activities.mvvm.repository.SurveysRepository;
import net.cyritro.dynsurveys.ui.activities.mvvm.viewmodel.SurveysViewModel;

@Module
public class SurveysRepositoryModule {

    @Provides
    @IntoMap
    @Singleton
    @SurveysViewModelKey(SurveysViewModel.class)
    SurveysRepository provideSurveysRepository() {

        return SurveysRepository.newInstance();
    }

    @Provides
    @Singleton
    SurveysRepositoryFactory provideSurveysRepositoryFactory() {

        return new SurveysRepositoryFactory();
    }


}
