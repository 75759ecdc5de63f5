/*
 * Dagger Factory that produces the AppCrueInterface API by passing an OkHttpClient to the static
 * NetworkModule.retrofitAPI. get() first pulls a client from the injected provider and then builds
 * the API, so every call asks the provider again.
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
public final class NetworkModule_ProvidesRetrofitAPIFactory implements Factory<AppCrueInterface> {
  private final NetworkModule module;

  /**
   * Supplies the client handed to retrofitAPI. Which OkHttpClient binding it points to is set by
   * whoever calls create.
   */
  private final Provider<OkHttpClient> httpClientProvider;

  public NetworkModule_ProvidesRetrofitAPIFactory(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public AppCrueInterface get() {
    return providesRetrofitAPI(module, httpClientProvider.get());
  }

  public static NetworkModule_ProvidesRetrofitAPIFactory create(NetworkModule module,
      Provider<OkHttpClient> httpClientProvider) {
    return new NetworkModule_ProvidesRetrofitAPIFactory(module, httpClientProvider);
  }

  public static AppCrueInterface providesRetrofitAPI(NetworkModule instance,
      OkHttpClient httpClient) {
    // If retrofitAPI returns null, this throws NullPointerException instead of injecting null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.retrofitAPI(httpClient));
  }
}
