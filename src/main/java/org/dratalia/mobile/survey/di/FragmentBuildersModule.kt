/*
 * Declares Android injectors for the home and detail fragments, both built with HomeFragmentModule
 * inside the activity's subcomponent.
 */
package org.dratalia.mobile.survey.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import org.dratalia.mobile.survey.di.fragments.HomeFragmentModule
import org.dratalia.mobile.survey.ui.detail.SurveyDetailFragment
import org.dratalia.mobile.survey.ui.home.SurveyFragment

@Module
abstract class FragmentBuildersModule {

    @ContributesAndroidInjector(
            modules = [HomeFragmentModule::class]
    )
    abstract fun contributeHomeFragment(): SurveyFragment

    /**
     * The detail fragment reuses HomeFragmentModule, so it receives the same extra bindings as the
     * home fragment.
     */
    @ContributesAndroidInjector(
            modules = [HomeFragmentModule::class]
    )
    abstract fun contributeDetailFragment(): SurveyDetailFragment

}
