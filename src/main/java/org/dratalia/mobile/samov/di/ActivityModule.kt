package org.dratalia.mobile.samov.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import org.dratalia.mobile.samov.ui.SamovActivity

/**
 * Generates a SamovActivity injector whose subcomponent installs FragmentBuildersModule, giving
 * the activity's fragments their own injectors.
 */
@Module
@Suppress("unused")
internal abstract class ActivityModule {

    @ContributesAndroidInjector(modules = [FragmentBuildersModule::class])
    abstract fun contributeActivity(): SamovActivity
}
