/*
 * Binds CoreViewModelFactory as the ViewModelProvider.Factory. It also registers the home and
 * progress-bar view models in a class-keyed map multibinding that the injected factory can
 * consult.
 */
package org.dratalia.mobile.samov.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.altevel.core.di.CoreViewModelFactory
import com.altevel.core.di.ViewModelKey
import com.altevel.core.ui.common.viewmodels.ProgressBarViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import org.dratalia.mobile.samov.ui.home.HomeSamovViewModel

@Module
abstract class ViewModelModule {

    @Binds
    abstract fun bindViewModelFactory(factory: CoreViewModelFactory): ViewModelProvider.Factory

    @Binds
    @IntoMap
    @ViewModelKey(HomeSamovViewModel::class)
    abstract fun bindHomeViewModel(viewModel: HomeSamovViewModel): ViewModel

    /**
     * ProgressBarViewModel comes from the core library, yet it has to be added here to appear in
     * this component's map.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ProgressBarViewModel::class)
    abstract fun bindProgressBarViewModel(viewModel: ProgressBarViewModel): ViewModel
}
