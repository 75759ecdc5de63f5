/*
 * Fills a map of ViewModel instances keyed by ViewModel class, with SurveysViewModel and
 * DisclaimersViewModel as the two entries. It also supplies a singleton SurveysViewModelFactory.
 */
package net.cyritro.dynsurveys.di.modules;

import androidx.lifecycle.ViewModel;

import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;

import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;

import javax.inject.Singleton;

import net.cyritro.dynsurveys.di.factories.SurveysViewModelFactory;
import net.cyritro.dynsurveys.di.scopes.SurveysViewModelKey;
import net.cyritro.dynsurveys.ui.activities.mvvm.viewmodel.SurveysViewModel;

@Module
public class SurveysViewModelModule {


    /**
     * This binding has no scope, so each time the map value is requested a new SurveysViewModel is
     * created.
     */
    @Provides
    @IntoMap
    @SurveysViewModelKey(SurveysViewModel.class)
    ViewModel provideSurveysViewModel() {

        return new SurveysViewModel();
    }

    /**
     * This entry is likewise unscoped, and it is keyed by DisclaimersViewModel.class.
     */
    @Provides
    @IntoMap
    @SurveysViewModelKey(DisclaimersViewModel.class)
    ViewModel provideDisclaimersViewModel() {

        return new DisclaimersViewModel();
    }


    @Provides
    @Singleton
    SurveysViewModelFactory provideSurveysViewModelFactory() {

        return new SurveysViewModelFactory();
    }


}
