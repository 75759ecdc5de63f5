/*
 * Registers an injector factory for SurveyDetailFragment in the class-keyed dagger.android map. A
 * dispatching injector can then find this subcomponent and inject the fragment using bindings from
 * HomeFragmentModule.
 */
package org.dratalia.mobile.survey.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.dratalia.mobile.survey.di.fragments.HomeFragmentModule;
import org.dratalia.mobile.survey.ui.detail.SurveyDetailFragment;

@Module(
    subcomponents = FragmentBuildersModule_ContributeDetailFragment.SurveyDetailFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeDetailFragment {
  private FragmentBuildersModule_ContributeDetailFragment() {}

  @Binds
  @IntoMap
  @ClassKey(SurveyDetailFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SurveyDetailFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs HomeFragmentModule, so the detail fragment's extra bindings come
   * from that module rather than from a detail-specific one.
   */
  @Subcomponent(
      modules = HomeFragmentModule.class
  )
  public interface SurveyDetailFragmentSubcomponent extends AndroidInjector<SurveyDetailFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyDetailFragment> {
    }
  }
}
