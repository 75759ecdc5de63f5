/*
 * Supplies an HttpLoggingInterceptor for a qualified binding. get delegates to the static
 * providesInterceptor, which builds a new interceptor on every call without reading the held
 * module, and create is a static shorthand for the constructor.
 */
package net.cyritro.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.logging.HttpLoggingInterceptor;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkModule_ProvidesInterceptorFactory implements Factory<HttpLoggingInterceptor> {
  private final NetworkModule module;

  public NetworkModule_ProvidesInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor get() {
    return providesInterceptor(module);
  }

  public static NetworkModule_ProvidesInterceptorFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesInterceptorFactory(module);
  }

  public static HttpLoggingInterceptor providesInterceptor(NetworkModule instance) {
    // A newly constructed object is never null, so the check always passes. The no-argument
    // constructor leaves the logging level at NONE, so nothing is logged unless a caller changes
    // it.
    return Preconditions.checkNotNullFromProvides(new HttpLoggingInterceptor());
  }
}
