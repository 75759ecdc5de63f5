/*
 * Writes a SymRepositoryFactory into a SymAttendancesListViewModel's package-visible
 * repositoryFactory field. create wraps the factory provider, and injectMembers reads from it
 * before calling the static setter.
 */
package net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.viewmodel;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory;

public final class SymAttendancesListViewModel_MembersInjector implements MembersInjector<SymAttendancesListViewModel> {
  private final Provider<SymRepositoryFactory> repositoryFactoryProvider;

  public SymAttendancesListViewModel_MembersInjector(Provider<SymRepositoryFactory> repositoryFactoryProvider) {
    this.repositoryFactoryProvider = repositoryFactoryProvider;
  }

  public static MembersInjector<SymAttendancesListViewModel> create(Provider<SymRepositoryFactory> repositoryFactoryProvider) {
    return new SymAttendancesListViewModel_MembersInjector(repositoryFactoryProvider);
  }

  @Override
  public void injectMembers(SymAttendancesListViewModel instance) {
    // That factory's map holds SymAttendancesListRepository under this view model's class, so
    // getRepository with SymAttendancesListViewModel.class yields it.
    injectRepositoryFactory(instance, repositoryFactoryProvider.get());
  }

  public static void injectRepositoryFactory(SymAttendancesListViewModel instance, SymRepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
