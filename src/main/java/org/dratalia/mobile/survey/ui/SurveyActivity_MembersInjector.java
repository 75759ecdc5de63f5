/*
 * Fills SurveyActivity's injectable fields after the activity exists. injectMembers first sets the
 * inherited progress bar view model through the base activity's injector, then the preferences
 * field declared on SurveyActivity itself. Each provider is called once per injection, so
 * injecting the same activity twice fetches values again.
 */
package org.dratalia.mobile.survey.ui;

import com.altevel.core.ui.BaseModuleActivity_MembersInjector;
import com.altevel.core.ui.common.viewmodels.ProgressBarViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.survey.data.preferences.SurveyPreferences;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SurveyActivity_MembersInjector implements MembersInjector<SurveyActivity> {
  private final Provider<ProgressBarViewModel> progressBarViewModelProvider;

  private final Provider<SurveyPreferences> preferencesProvider;

  public SurveyActivity_MembersInjector(
      Provider<ProgressBarViewModel> progressBarViewModelProvider,
      Provider<SurveyPreferences> preferencesProvider) {
    this.progressBarViewModelProvider = progressBarViewModelProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SurveyActivity> create(
      Provider<ProgressBarViewModel> progressBarViewModelProvider,
      Provider<SurveyPreferences> preferencesProvider) {
    return new SurveyActivity_MembersInjector(progressBarViewModelProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SurveyActivity instance) {
    // Superclass members are injected before subclass members, matching Dagger's order for
    // inherited injected fields.
    BaseModuleActivity_MembersInjector.injectProgressBarViewModel(instance, progressBarViewModelProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  @InjectedFieldSignature("org.dratalia.mobile.survey.ui.SurveyActivity.preferences")
  public static void injectPreferences(SurveyActivity instance, SurveyPreferences preferences) {
    // A plain field write, so preferences must stay a non-private field of SurveyActivity; the
    // signature annotation above names that field.
    instance.preferences = preferences;
  }
}
