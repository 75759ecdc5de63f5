/*
 * Writes EtRepositoryFactory's repository map field. injectMembers asks its held provider for a
 * map on each call and passes it on. The static injectMMapRepositories assigns a given map
 * directly, and the component calls it without going through an instance of this class.
 */
package net.cyritro.libuniversiaet.di.factories;

import androidx.lifecycle.ViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import java.util.Map;

import javax.inject.Provider;

import net.cyritro.libuniversiaet.base.EtBaseRepository;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EtRepositoryFactory_MembersInjector implements MembersInjector<EtRepositoryFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<EtBaseRepository>>> mMapRepositoriesProvider;

  public EtRepositoryFactory_MembersInjector(
      Provider<Map<Class<? extends ViewModel>, Provider<EtBaseRepository>>> mMapRepositoriesProvider) {
    this.mMapRepositoriesProvider = mMapRepositoriesProvider;
  }

  public static MembersInjector<EtRepositoryFactory> create(
      Provider<Map<Class<? extends ViewModel>, Provider<EtBaseRepository>>> mMapRepositoriesProvider) {
    return new EtRepositoryFactory_MembersInjector(mMapRepositoriesProvider);
  }

  @Override
  public void injectMembers(EtRepositoryFactory instance) {
    // The provider is asked again on every call, so two injections can receive different map
    // objects.
    injectMMapRepositories(instance, mMapRepositoriesProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.libuniversiaet.di.factories.EtRepositoryFactory.mMapRepositories")
  public static void injectMMapRepositories(EtRepositoryFactory instance,
      Map<Class<? extends ViewModel>, Provider<EtBaseRepository>> mMapRepositories) {
    // Plain field assignment with no null check: it replaces any earlier map, and a null argument
    // is stored as is.
    instance.mMapRepositories = mMapRepositories;
  }
}
