/*
 * Declares how a SamovActivity gets injected: a subcomponent that installs FragmentBuildersModule
 * is declared here, and its factory is bound into a map keyed by the activity class.
 */
package org.dratalia.mobile.samov.di;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.dratalia.mobile.samov.ui.SamovActivity;

@dagger.Module(
    subcomponents = ActivityModule_ContributeActivity.SamovActivitySubcomponent.class
)
public abstract class ActivityModule_ContributeActivity {
  private ActivityModule_ContributeActivity() {}

  @Binds
  @IntoMap
  @ClassKey(SamovActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      SamovActivitySubcomponent.Factory builder);

  @Subcomponent(modules = FragmentBuildersModule.class)
  public interface SamovActivitySubcomponent extends AndroidInjector<SamovActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SamovActivity> {}
  }
}
