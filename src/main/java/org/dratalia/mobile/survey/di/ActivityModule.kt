/*
 * Registers SurveyActivity for Android injection, with the fragment injectors from
 * FragmentBuildersModule installed in its generated subcomponent.
 */
package org.dratalia.mobile.survey.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import org.dratalia.mobile.survey.ui.SurveyActivity

@Module
abstract class ActivityModule {

    @ContributesAndroidInjector(
            modules = [(FragmentBuildersModule::class)]
    )
    abstract fun contributeActivity(): SurveyActivity
}
