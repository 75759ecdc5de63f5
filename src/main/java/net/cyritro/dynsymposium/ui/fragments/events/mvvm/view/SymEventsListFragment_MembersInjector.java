/*
 * Injects a SymEventsListFragment by reading its provider's SymViewModelFactory and storing it in
 * the package-visible viewModelFactory field. The static injectViewModelFactory does the write and
 * can be called with any factory.
 */
package net.cyritro.dynsymposium.ui.fragments.events.mvvm.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.cyritro.dynsymposium.di.factories.SymViewModelFactory;

public final class SymEventsListFragment_MembersInjector implements MembersInjector<SymEventsListFragment> {
  private final Provider<SymViewModelFactory> viewModelFactoryProvider;

  public SymEventsListFragment_MembersInjector(Provider<SymViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SymEventsListFragment> create(Provider<SymViewModelFactory> viewModelFactoryProvider) {
    return new SymEventsListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SymEventsListFragment instance) {
    // The factory is singleton-scoped in SymViewModelModule, so it is the same one the attendances
    // fragment receives.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SymEventsListFragment instance, SymViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
