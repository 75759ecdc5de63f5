/*
 * Registers the injector factory for QualificationFragment in the class-keyed map, backed by the
 * subcomponent declared here. The lookup key is QualificationFragment.class, so only that exact
 * class matches.
 */
package org.dratalia.mobile.samov.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.dratalia.mobile.samov.di.fragments.HomeFragmentModule;
import org.dratalia.mobile.samov.ui.qualification.QualificationFragment;

@dagger.Module(
    subcomponents = FragmentBuildersModule_ContributeQualificationFragment.QualificationFragmentSubcomponent.class
)
public abstract class FragmentBuildersModule_ContributeQualificationFragment {
  private FragmentBuildersModule_ContributeQualificationFragment() {}

  @Binds
  @IntoMap
  @ClassKey(QualificationFragment.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      QualificationFragmentSubcomponent.Factory builder);

  /**
   * The subcomponent installs HomeFragmentModule, the same module the home fragment's subcomponent
   * uses, so both fragments see the same module bindings.
   */
  @Subcomponent(modules = HomeFragmentModule.class)
  public interface QualificationFragmentSubcomponent extends AndroidInjector<QualificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<QualificationFragment> {}
  }
}
