/*
 * Writes a class-to-repository-provider map into a SurveysRepositoryFactory. It does this either
 * from a stored map provider through injectMembers or directly through the static method that the
 * component calls.
 */
package net.cyritro.dynsurveys.di.factories;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;

import net.cyritro.dynsurveys.ui.activities.mvvm.repository.SurveysRepository;

@SuppressWarnings("rawtypes")
public final class SurveysRepositoryFactory_MembersInjector implements MembersInjector<SurveysRepositoryFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<SurveysRepository>>> repositoryMapProvider;

  public SurveysRepositoryFactory_MembersInjector(
      Provider<Map<Class<? extends ViewModel>, Provider<SurveysRepository>>> repositoryMapProvider) {
    this.repositoryMapProvider = repositoryMapProvider;
  }

  public static MembersInjector<SurveysRepositoryFactory> create(
      Provider<Map<Class<? extends ViewModel>, Provider<SurveysRepository>>> repositoryMapProvider) {
    return new SurveysRepositoryFactory_MembersInjector(repositoryMapProvider);
  }

  @Override
  public void injectMembers(SurveysRepositoryFactory instance) {
    // Each call asks the provider for a map, so whether instances share a map depends on that
    // provider.
    injectMMapRepositories(instance, repositoryMapProvider.get());
  }

  public static void injectMMapRepositories(SurveysRepositoryFactory instance,
      Map<Class<? extends ViewModel>, Provider<SurveysRepository>> mMapRepositories) {
    // Assigns the package-private field directly and replaces any map already set.
    instance.repositoryMap = mMapRepositories;
  }
}
