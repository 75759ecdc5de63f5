/*
 * Generates fragment injectors for the home and qualification screens inside the SamovActivity
 * subcomponent from ActivityModule. Both install HomeFragmentModule, so each fragment's
 * subcomponent gets the same bindings.
 */
package org.dratalia.mobile.samov.di

import dagger.Module
import dagger.android.ContributesAndroidInjector
import org.dratalia.mobile.samov.di.fragments.HomeFragmentModule
import org.dratalia.mobile.samov.ui.home.HomeSamovFragment
import org.dratalia.mobile.samov.ui.qualification.QualificationFragment

@Module
internal abstract class FragmentBuildersModule {

    @ContributesAndroidInjector(modules = [HomeFragmentModule::class])
    abstract fun contributeHomeFragment(): HomeSamovFragment

    @ContributesAndroidInjector(modules = [HomeFragmentModule::class])
    abstract fun contributeQualificationFragment(): QualificationFragment

}
