/*
 * Dagger Factory that hands out an OkHttp Interceptor backed by ResponseInterceptor. get() passes
 * the held module to the static providesResponseIncerceptor.
 */
package net.cyritro.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.network.interceptors.ResponseInterceptor;

import okhttp3.Interceptor;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class NetworkModule_ProvidesResponseIncerceptorFactory implements Factory<Interceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesResponseIncerceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Interceptor get() {
    return providesResponseIncerceptor(module);
  }

  public static NetworkModule_ProvidesResponseIncerceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesResponseIncerceptorFactory(module);
  }

  /**
   * The result comes from the ResponseInterceptor constructor alone, so each call yields a new
   * interceptor. Any sharing of one instance must come from whoever wraps this factory, and the
   * not-null check cannot fail on a freshly built object.
   */
  public static Interceptor providesResponseIncerceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(new ResponseInterceptor());
  }
}
