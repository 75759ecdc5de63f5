/*
 * Fills the injected fields of a SamovActivity. injectMembers first sets the progress bar view
 * model through the base activity's injector, then sets the preferences field. Both values are
 * fetched from their providers at injection time, once per call. injectPreferences assigns the
 * activity's field directly, so that field must be visible to this class.
 */
package org.dratalia.mobile.samov.ui;

import com.altevel.core.ui.BaseModuleActivity_MembersInjector;
import com.altevel.core.ui.common.viewmodels.ProgressBarViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.preferences.SamovPreferences;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SamovActivity_MembersInjector implements MembersInjector<SamovActivity> {
  private final Provider<ProgressBarViewModel> progressBarViewModelProvider;

  private final Provider<SamovPreferences> preferencesProvider;

  public SamovActivity_MembersInjector(
      Provider<ProgressBarViewModel> progressBarViewModelProvider,
      Provider<SamovPreferences> preferencesProvider) {
    this.progressBarViewModelProvider = progressBarViewModelProvider;
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SamovActivity> create(
      Provider<ProgressBarViewModel> progressBarViewModelProvider,
      Provider<SamovPreferences> preferencesProvider) {
    return new SamovActivity_MembersInjector(progressBarViewModelProvider, preferencesProvider);
  }

  @Override
  public void injectMembers(SamovActivity instance) {
    // The inherited field is filled before the subclass field, using the helper of the base
    // activity's injector rather than code in this class.
    BaseModuleActivity_MembersInjector.injectProgressBarViewModel(instance, progressBarViewModelProvider.get());
    injectPreferences(instance, preferencesProvider.get());
  }

  // The signature string names the field that this method writes, SamovActivity.preferences.
  @InjectedFieldSignature("org.dratalia.mobile.samov.ui.SamovActivity.preferences")
  public static void injectPreferences(SamovActivity instance, SamovPreferences preferences) {
    instance.preferences = preferences;
  }
}
