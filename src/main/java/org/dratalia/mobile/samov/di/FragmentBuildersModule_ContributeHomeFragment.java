/*
 * Makes HomeSamovFragment injectable through a class-keyed map. A subcomponent that installs
 * HomeFragmentModule is declared, and its factory is bound into the map under
 * HomeSamovFragment.class.
 */
package org.dratalia.mobile.samov.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.dratalia.mobile.samov.di.fragments.HomeFragmentModule;
import org.dratalia.mobile.samov.ui.home.HomeSamovFragment;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeHomeFragment.HomeSamovFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeHomeFragment {
  /**
   * The private constructor keeps this abstract module from being instantiated.
   */
  private FragmentBuildersModule_ContributeHomeFragment() {}

  /**
   * Adds one map entry; a second binding with the same class key in the same graph would be a
   * duplicate-key error.
   */
  @Binds
  @IntoMap
  @ClassKey(HomeSamovFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      HomeSamovFragmentSubcomponent.Factory builder);

  @Subcomponent(modules = HomeFragmentModule.class)
  public interface HomeSamovFragmentSubcomponent extends AndroidInjector<HomeSamovFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<HomeSamovFragment> {}
  }
}
