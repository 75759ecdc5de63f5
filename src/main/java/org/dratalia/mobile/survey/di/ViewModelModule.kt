/*
 * Registers view models in a multibound map keyed by their class, and binds CoreViewModelFactory
 * as the ViewModelProvider.Factory for the survey graph.
 */
package org.dratalia.mobile.survey.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.altevel.core.di.CoreViewModelFactory
import com.altevel.core.di.ViewModelKey
import com.altevel.core.ui.common.viewmodels.ProgressBarViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import org.dratalia.mobile.survey.ui.home.SurveyViewModel

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(cpFactory: CoreViewModelFactory): ViewModelProvider.Factory

    /**
     * Each new view model needs an entry like this one. A view model without such an entry is
     * missing from the injected map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SurveyViewModel::class)
    abstract fun bindHomeViewModel(surveyViewModel: SurveyViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ProgressBarViewModel::class)
    abstract fun bindProgressBarViewModel(progressBarViewModel: ProgressBarViewModel): ViewModel
}
