/*
 * Supplies an HttpLoggingInterceptor to the dependency graph: create() wraps a module, and get()
 * forwards to the static providesInterceptor. No scope is declared in the metadata, so nothing
 * here caches the result.
 */
package net.cyritro.libuniversiaet.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class EtNetworkModule_ProvidesInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final EtNetworkModule module;

  public EtNetworkModule_ProvidesInterceptorFactory(EtNetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    // Every call yields a new interceptor.
    return providesInterceptor(module);
  }

  public static EtNetworkModule_ProvidesInterceptorFactory create(EtNetworkModule module) {
    return new EtNetworkModule_ProvidesInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor providesInterceptor(EtNetworkModule instance) {
    // The module argument is not read, and a freshly constructed object always passes the null
    // check.
    return Preconditions.checkNotNullFromProvides(new HttpLoggingInterceptor());
  }
}
