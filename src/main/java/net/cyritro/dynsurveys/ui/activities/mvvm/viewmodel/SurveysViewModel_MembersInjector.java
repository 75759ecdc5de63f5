/*
 * Sets SurveysViewModel's repositoryFactory field from a Dagger provider. The instance only stores
 * the provider; each injectMembers call fetches a value and passes it to the static setter, which
 * assigns the package-visible field directly.
 */
package net.cyritro.dynsurveys.ui.activities.mvvm.viewmodel;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.cyritro.dynsurveys.di.factories.SurveysRepositoryFactory;

public final class SurveysViewModel_MembersInjector implements MembersInjector<SurveysViewModel> {
  private final Provider<SurveysRepositoryFactory> repositoryFactoryProvider;

  public SurveysViewModel_MembersInjector(
      Provider<SurveysRepositoryFactory> repositoryFactoryProvider) {
    this.repositoryFactoryProvider = repositoryFactoryProvider;
  }

  public static MembersInjector<SurveysViewModel> create(
      Provider<SurveysRepositoryFactory> repositoryFactoryProvider) {
    return new SurveysViewModel_MembersInjector(repositoryFactoryProvider);
  }

  @Override
  public void injectMembers(SurveysViewModel instance) {
    injectSurveysRepositoryFactory(instance, repositoryFactoryProvider.get());
  }

  public static void injectSurveysRepositoryFactory(SurveysViewModel instance,
      SurveysRepositoryFactory surveysRepositoryFactory) {
    // If this value is null, the view model gets no repository, because its constructor asks the
    // factory for one only when the field is non-null.
    instance.repositoryFactory = surveysRepositoryFactory;
  }
}
