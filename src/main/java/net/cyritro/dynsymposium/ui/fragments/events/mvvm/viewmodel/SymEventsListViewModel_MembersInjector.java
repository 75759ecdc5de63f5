/*
 * Stores a SymRepositoryFactory in a SymEventsListViewModel's package-visible repositoryFactory
 * field, taking it from the provider passed to create or the constructor on each injectMembers
 * call.
 */
package net.cyritro.dynsymposium.ui.fragments.events.mvvm.viewmodel;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory;

public final class SymEventsListViewModel_MembersInjector implements MembersInjector<SymEventsListViewModel> {
  private final Provider<SymRepositoryFactory> repositoryFactoryProvider;

  public SymEventsListViewModel_MembersInjector(Provider<SymRepositoryFactory> repositoryFactoryProvider) {
    this.repositoryFactoryProvider = repositoryFactoryProvider;
  }

  public static MembersInjector<SymEventsListViewModel> create(Provider<SymRepositoryFactory> repositoryFactoryProvider) {
    return new SymEventsListViewModel_MembersInjector(repositoryFactoryProvider);
  }

  @Override
  public void injectMembers(SymEventsListViewModel instance) {
    // Under SymEventsListViewModel.class, that factory's map holds the provider returning
    // SymEventsListRepository.newInstance(), so each getRepository with that key calls it again.
    injectRepositoryFactory(instance, repositoryFactoryProvider.get());
  }

  public static void injectRepositoryFactory(SymEventsListViewModel instance, SymRepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
