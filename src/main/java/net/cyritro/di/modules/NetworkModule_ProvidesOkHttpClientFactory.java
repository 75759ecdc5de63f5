/*
 * Dagger Factory that supplies an OkHttpClient by calling okHttpClient() on the NetworkModule it
 * holds. get() goes through the static providesOkHttpClient, which callers can also use directly
 * with any module instance.
 */
package net.cyritro.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvidesOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvidesOkHttpClientFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClient(module);
  }

  public static NetworkModule_ProvidesOkHttpClientFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesOkHttpClientFactory(module);
  }

  public static OkHttpClient providesOkHttpClient(NetworkModule instance) {
    // Dagger's precondition throws NullPointerException if okHttpClient() returns null, so
    // consumers never receive a null client.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClient());
  }
}
