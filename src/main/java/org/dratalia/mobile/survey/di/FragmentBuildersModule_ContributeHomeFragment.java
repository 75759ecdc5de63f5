/*
 * Registers a Dagger subcomponent that injects SurveyFragment using HomeFragmentModule. Its
 * factory goes into the map keyed by fragment class, and dagger.android's AndroidInjector looks it
 * up there when the fragment asks to be injected.
 */
package org.dratalia.mobile.survey.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.dratalia.mobile.survey.di.fragments.HomeFragmentModule;
import org.dratalia.mobile.survey.ui.home.SurveyFragment;

/**
 * Module that is linked to the {@link dagger.android.AndroidInjector}
 * class for injecting the fragment
 */
@dagger.Module(
        subcomponents = {FragmentBuildersModule_ContributeHomeFragment.SurveyFragmentSubcomponent.class}
)
public abstract class FragmentBuildersModule_ContributeHomeFragment {
    private FragmentBuildersModule_ContributeHomeFragment() {}

    // SurveyFragment.class is the map key, so binding a second factory under that key is a
    // duplicate-key error in Dagger.
    @Binds
    @IntoMap
    @ClassKey(SurveyFragment.class)
    public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SurveyFragmentSubcomponent.Factory builder);

    @Subcomponent(modules = {HomeFragmentModule.class})
    public interface SurveyFragmentSubcomponent extends AndroidInjector<SurveyFragment> {
        @Subcomponent.Factory
        interface Factory extends AndroidInjector.Factory<SurveyFragment> {}
    }
}
