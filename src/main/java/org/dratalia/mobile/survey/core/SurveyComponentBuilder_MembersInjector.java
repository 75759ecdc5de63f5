/*
 * Sets the preferences field of an existing SurveyComponentBuilder, taking the value from
 * preferencesProvider on each injectMembers call. The builder is not constructed here, so callers
 * must create it first and run injection before they rely on its preferences.
 */
package org.dratalia.mobile.survey.core;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class SurveyComponentBuilder_MembersInjector implements MembersInjector<SurveyComponentBuilder> {
  private final Provider<SurveyPreferences> preferencesProvider;

  public SurveyComponentBuilder_MembersInjector(Provider<SurveyPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static MembersInjector<SurveyComponentBuilder> create(
      Provider<SurveyPreferences> preferencesProvider) {
    return new SurveyComponentBuilder_MembersInjector(preferencesProvider);
  }

  @Override
  public void injectMembers(SurveyComponentBuilder instance) {
    injectPreferences(instance, preferencesProvider.get());
  }

  // The signature records that this method writes SurveyComponentBuilder.preferences, and the
  // direct assignment requires that field to be accessible from this package.
  @InjectedFieldSignature("org.dratalia.mobile.survey.core.SurveyComponentBuilder.preferences")
  public static void injectPreferences(SurveyComponentBuilder instance,
      SurveyPreferences preferences) {
    instance.preferences = preferences;
  }
}
