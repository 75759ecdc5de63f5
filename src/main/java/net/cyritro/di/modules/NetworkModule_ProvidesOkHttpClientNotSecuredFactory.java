/*
 * Dagger Factory for a second OkHttpClient binding, taken from
 * NetworkModule.okHttpClientNotSecured(). get() defers to the static
 * providesOkHttpClientNotSecured, which accepts any module instance directly.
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
public final class NetworkModule_ProvidesOkHttpClientNotSecuredFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  public NetworkModule_ProvidesOkHttpClientNotSecuredFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient get() {
    return providesOkHttpClientNotSecured(module);
  }

  public static NetworkModule_ProvidesOkHttpClientNotSecuredFactory create(NetworkModule module) {
    return new NetworkModule_ProvidesOkHttpClientNotSecuredFactory(module);
  }

  public static OkHttpClient providesOkHttpClientNotSecured(NetworkModule instance) {
    // The module method runs on every call because this factory keeps no cached client. A null
    // return becomes a NullPointerException from Dagger's precondition check.
    return Preconditions.checkNotNullFromProvides(instance.okHttpClientNotSecured());
  }
}
