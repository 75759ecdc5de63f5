/*
 * Dagger Factory that produces an AppCrueInterface through the static
 * NetworkModule.retrofitAPISecured, using a client taken from the injected OkHttpClient provider
 * on each get(). It has the same shape as the retrofitAPI factory and differs only in the module
 * method it calls.
 */
package net.cyritro.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import net.cyritro.network.api.AppCrueInterface;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvidesRetrofitAPISecuredFactory implements Factory<AppCrueInterface> {
  private final NetworkModule module;

  /**
   * Source of the client passed to retrofitAPISecured. The caller of create decides which
   * OkHttpClient binding this is.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvidesRetrofitAPISecuredFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AppCrueInterface get() {
    return providesRetrofitAPISecured(module, httpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitAPISecuredFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesRetrofitAPISecuredFactory(module, httpClientProvider);
  }

  public static AppCrueInterface providesRetrofitAPISecured(NetworkModule instance,
      OkHttpClient httpClient) {
    // A null from retrofitAPISecured is turned into a NullPointerException here, so callers never
    // receive a missing API.
    return Preconditions.checkNotNullFromProvides(NetworkModule.retrofitAPISecured(httpClient));
  }
}
