/*
 * Creates HomeSamovViewModel instances from a SamovPreferences and a SamovRepository, each taken
 * from its provider when get runs. The scope metadata names SamovScope, which records the
 * binding's scope for the component. This class keeps no instance itself and builds a new view
 * model on every get. create and newInstance let callers build the factory, or the view model,
 * without going through get.
 */
package org.dratalia.mobile.samov.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.dratalia.mobile.samov.data.preferences.SamovPreferences;
import org.dratalia.mobile.samov.data.repository.qualifications.SamovRepository;

@ScopeMetadata("org.dratalia.mobile.samov.di.SamovScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class HomeSamovViewModel_Factory implements Factory<HomeSamovViewModel> {
  private final Provider<SamovPreferences> samovPreferencesProvider;

  private final Provider<SamovRepository> repositoryRequestProvider;

  public HomeSamovViewModel_Factory(Provider<SamovPreferences> samovPreferencesProvider,
      Provider<SamovRepository> repositoryRequestProvider) {
    this.samovPreferencesProvider = samovPreferencesProvider;
    this.repositoryRequestProvider = repositoryRequestProvider;
  }

  @Override
  public HomeSamovViewModel get() {
    // Java evaluates arguments left to right, so preferences are obtained before the repository,
    // and both reach the constructor in that order.
    return newInstance(samovPreferencesProvider.get(), repositoryRequestProvider.get());
  }

  public static HomeSamovViewModel_Factory create(
      Provider<SamovPreferences> samovPreferencesProvider,
      Provider<SamovRepository> repositoryRequestProvider) {
    return new HomeSamovViewModel_Factory(samovPreferencesProvider, repositoryRequestProvider);
  }

  public static HomeSamovViewModel newInstance(SamovPreferences samovPreferences,
      SamovRepository repositoryRequest) {
    return new HomeSamovViewModel(samovPreferences, repositoryRequest);
  }
}
