/*
 * Supplies the EtApi service by calling createApi on the wrapped module. get() forwards to the
 * static providesRetrofitAPIEt. The singleton scope named in the metadata is not enforced here;
 * this class builds a new Retrofit on every call.
 */
package net.cyritro.libuniversiaet.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.libuniversiaet.network.api.EtApi;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class EtNetworkModule_ProvidesRetrofitAPIEtFactory implements Factory<EtApi> {
  private final EtNetworkModule module;

  public EtNetworkModule_ProvidesRetrofitAPIEtFactory(EtNetworkModule module) {
    this.module = module;
  }

  @Override
  public EtApi get() {
    // Goes through createApi, so each call reads the base URL and client from Et at that moment.
    return providesRetrofitAPIEt(module);
  }

  public static EtNetworkModule_ProvidesRetrofitAPIEtFactory create(EtNetworkModule module) {
    return new EtNetworkModule_ProvidesRetrofitAPIEtFactory(module);
  }

  public static EtApi providesRetrofitAPIEt(EtNetworkModule instance) {
    // Throws NullPointerException if createApi returns null.
    return Preconditions.checkNotNullFromProvides(instance.createApi());
  }
}
