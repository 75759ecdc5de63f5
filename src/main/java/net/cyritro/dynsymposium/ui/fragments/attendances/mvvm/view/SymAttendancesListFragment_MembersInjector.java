/*
 * Supplies a SymAttendancesListFragment with its SymViewModelFactory. The provider held since
 * construction is asked on each injectMembers call, and the result goes straight into the
 * package-visible viewModelFactory field.
 */
package net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.view;

import dagger.MembersInjector;
import javax.inject.Provider;
import net.cyritro.dynsymposium.di.factories.SymViewModelFactory;

public final class SymAttendancesListFragment_MembersInjector implements MembersInjector<SymAttendancesListFragment> {
  private final Provider<SymViewModelFactory> viewModelFactoryProvider;

  public SymAttendancesListFragment_MembersInjector(Provider<SymViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<SymAttendancesListFragment> create(Provider<SymViewModelFactory> viewModelFactoryProvider) {
    return new SymAttendancesListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(SymAttendancesListFragment instance) {
    // The binding in SymViewModelModule is singleton-scoped, so every fragment receives the same
    // factory from one component.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(SymAttendancesListFragment instance, SymViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
