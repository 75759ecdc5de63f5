/*
 * Dagger member injector that fills EtBaseRepository's mAPINetwork field. The value is an EtApi
 * bound under the name "ApiServicesEtNotSecured". create wraps a provider, and injectMembers takes
 * one value from it and passes it to the static setter.
 */
package net.cyritro.libuniversiaet.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import net.cyritro.libuniversiaet.network.api.EtApi;

@DaggerGenerated
@QualifierMetadata("javax.inject.Named")
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EtBaseRepository_MembersInjector implements MembersInjector<EtBaseRepository> {
  private final Provider<EtApi> mAPINetworkProvider;

  public EtBaseRepository_MembersInjector(Provider<EtApi> mAPINetworkProvider) {
    this.mAPINetworkProvider = mAPINetworkProvider;
  }

  public static MembersInjector<EtBaseRepository> create(Provider<EtApi> mAPINetworkProvider) {
    return new EtBaseRepository_MembersInjector(mAPINetworkProvider);
  }

  @Override
  public void injectMembers(EtBaseRepository instance) {
    // Asks the provider on each injection. Whether the same instance comes back depends on how the
    // provider is scoped.
    injectMAPINetwork(instance, mAPINetworkProvider.get());
  }

  @Named("ApiServicesEtNotSecured")
  @InjectedFieldSignature("net.cyritro.libuniversiaet.base.EtBaseRepository.mAPINetwork")
  public static void injectMAPINetwork(EtBaseRepository instance, EtApi mAPINetwork) {
    instance.mAPINetwork = mAPINetwork;
  }
}
