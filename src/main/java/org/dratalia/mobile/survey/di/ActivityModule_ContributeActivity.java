/*
 * Registers an injector factory for SurveyActivity in the class-keyed dagger.android map. A
 * dispatching injector can then find the SurveyActivity subcomponent factory and build a
 * subcomponent that carries the fragment bindings from FragmentBuildersModule.
 */
package org.dratalia.mobile.survey.di;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import org.dratalia.mobile.survey.ui.SurveyActivity;

@Module(subcomponents = ActivityModule_ContributeActivity.SurveyActivitySubcomponent.class)
public abstract class ActivityModule_ContributeActivity {
  private ActivityModule_ContributeActivity() {}

  /**
   * The bound Factory is stored under the SurveyActivity.class key, and a second binding under the
   * same key would be a duplicate map entry that fails the graph.
   */
  @Binds
  @IntoMap
  @ClassKey(SurveyActivity.class)
  public abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SurveyActivitySubcomponent.Factory builder);

  @Subcomponent(modules = {FragmentBuildersModule.class})
  public interface SurveyActivitySubcomponent extends AndroidInjector<SurveyActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<SurveyActivity> {
    }
  }
}
