/*
 * Fills the repositoryMap field of a SymRepositoryFactory. It is built with a provider of the
 * class-to-repository map; injectMembers asks that provider for the map and stores it directly in
 * the package-visible field through the static injectRepositoryFactory-style setter.
 */
package net.cyritro.dynsymposium.di.factories;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;

import java.util.Map;

import javax.inject.Provider;
import net.cyritro.dynsymposium.base.SymBaseRepository;

public final class SymRepositoryFactory_MembersInjector implements MembersInjector<SymRepositoryFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<SymBaseRepository>>> repositoryMapProvider;

  public SymRepositoryFactory_MembersInjector(Provider<Map<Class<? extends ViewModel>, Provider<SymBaseRepository>>> repositoryMapProvider) {
    this.repositoryMapProvider = repositoryMapProvider;
  }

  public static MembersInjector<SymRepositoryFactory> create(Provider<Map<Class<? extends ViewModel>, Provider<SymBaseRepository>>> repositoryMapProvider) {
    return new SymRepositoryFactory_MembersInjector(repositoryMapProvider);
  }

  @Override
  public void injectMembers(SymRepositoryFactory instance) {
    // The map is fetched again on every injection, but its entries remain providers, so
    // repositories are only created later, inside getRepository.
    injectRepositoryMap(instance, repositoryMapProvider.get());
  }

  public static void injectRepositoryMap(SymRepositoryFactory instance, Map<Class<? extends ViewModel>, Provider<SymBaseRepository>> repositoryMap) {
    instance.repositoryMap = repositoryMap;
  }
}
