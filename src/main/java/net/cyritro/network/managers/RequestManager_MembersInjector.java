/*
 * Has the same shape as the interceptor's injector: create wraps a Context provider, and
 * injectMembers passes one provided Context to injectMContext per call. injectMContext has an
 * empty body, so injection obtains a Context from the provider and leaves the RequestManager
 * unchanged.
 */
package net.cyritro.network.managers;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class RequestManager_MembersInjector implements MembersInjector<RequestManager> {
  private final Provider<Context> mContextProvider;

  public RequestManager_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<RequestManager> create(Provider<Context> mContextProvider) {
    return new RequestManager_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(RequestManager instance) {
    injectMContext(instance, mContextProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.network.managers.RequestManager.mContext")
  public static void injectMContext(RequestManager instance, Context context) {
    // RequestManager keeps no injected context field, so nothing is stored
  }
}
