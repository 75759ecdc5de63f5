/*
 * Declares the surveys component. Dagger implements it from the four listed modules, and
 * @Singleton marks the scope under which their scoped bindings are kept once per component. Each
 * injectDeps overload fills the @Inject members of an object that already exists, and the overload
 * is picked by the argument's static type.
 */
package net.cyritro.dynsurveys.di.components;

import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;

import dagger.Component;

import javax.inject.Singleton;

import net.cyritro.dynsurveys.base.SurveyBaseActivity;
import net.cyritro.dynsurveys.base.SurveyBaseRepository;
import net.cyritro.dynsurveys.di.factories.SurveysRepositoryFactory;
import net.cyritro.dynsurveys.di.factories.SurveysViewModelFactory;
import net.cyritro.dynsurveys.di.modules.ContextAppModule;
import net.cyritro.dynsurveys.di.modules.SurveysNetworkModule;
import net.cyritro.dynsurveys.di.modules.SurveysRepositoryModule;
import net.cyritro.dynsurveys.di.modules.SurveysViewModelModule;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveyCreationActivity;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveysListActivity;
import net.cyritro.dynsurveys.ui.activities.mvvm.viewmodel.SurveysViewModel;

@Singleton
@Component(modules = {
        SurveysNetworkModule.class,
        ContextAppModule.class,
        SurveysViewModelModule.class,
        SurveysRepositoryModule.class
})
public interface SurveysComponent {

    void injectDeps(SurveysViewModelFactory viewModelFactory);

    void injectDeps(SurveysRepositoryFactory repositoryFactory);

    void injectDeps(SurveyCreationActivity surveyCreationActivity);

    void injectDeps(SurveysViewModel surveysViewModel);

    void injectDeps(SurveyBaseRepository baseRepository);

    void injectDeps(SurveysListActivity surveyListActivity);

    // In the implementation these two overloads write nothing, since no member is injected for
    // either type.
    void injectDeps(DisclaimersViewModel disclaimersViewModel);

    void injectDeps(SurveyBaseActivity baseActivity);
}
