/*
 * Gives a SymEventsViewModel its SymRepositoryFactory by writing the provider's result into the
 * package-visible repositoryFactory field. injectMembers fetches from the provider and delegates
 * to the static injectRepositoryFactory.
 */
package net.cyritro.dynsymposium.ui.activities.events.mvvm.viewmodel;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory;

public final class SymEventsViewModel_MembersInjector implements MembersInjector<SymEventsViewModel> {
  private final Provider<SymRepositoryFactory> repositoryFactoryProvider;

  public SymEventsViewModel_MembersInjector(Provider<SymRepositoryFactory> repositoryFactoryProvider) {
    this.repositoryFactoryProvider = repositoryFactoryProvider;
  }

  public static MembersInjector<SymEventsViewModel> create(Provider<SymRepositoryFactory> repositoryFactoryProvider) {
    return new SymEventsViewModel_MembersInjector(repositoryFactoryProvider);
  }

  @Override
  public void injectMembers(SymEventsViewModel instance) {
    // Because SymRepositoryModule binds the factory as a singleton, every view model injected this
    // way shares one factory per component.
    injectRepositoryFactory(instance, repositoryFactoryProvider.get());
  }

  public static void injectRepositoryFactory(SymEventsViewModel instance, SymRepositoryFactory repositoryFactory) {
    instance.repositoryFactory = repositoryFactory;
  }
}
