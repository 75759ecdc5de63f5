/*
 * Performs field injection for FeaturesDataProvider: injectMembers takes an OkHttpClient from the
 * provider given at creation and assigns it to the instance's mHttpClient field. The static
 * injectMHttpClient does the assignment alone and accepts a client obtained elsewhere.
 */
package net.cyritro.features.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import okhttp3.OkHttpClient;

@QualifierMetadata({"javax.inject.Named"})
@DaggerGenerated
public final class FeaturesDataProvider_MembersInjector implements MembersInjector<FeaturesDataProvider> {
  private final Provider<OkHttpClient> mHttpClientProvider;

  public FeaturesDataProvider_MembersInjector(Provider<OkHttpClient> mHttpClientProvider) {
    this.mHttpClientProvider = mHttpClientProvider;
  }

  public static MembersInjector<FeaturesDataProvider> create(
      Provider<OkHttpClient> mHttpClientProvider) {
    return new FeaturesDataProvider_MembersInjector(mHttpClientProvider);
  }

  @Override
  public void injectMembers(FeaturesDataProvider instance) {
    // The provider is asked on every call, so whether instances share one client depends on the
    // provider's scope.
    injectMHttpClient(instance, mHttpClientProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.features.base.FeaturesDataProvider.mHttpClient")
  @Named("SecuredOkHttpClient")
  public static void injectMHttpClient(FeaturesDataProvider instance, OkHttpClient mHttpClient) {
    instance.mHttpClient = mHttpClient;
  }
}
