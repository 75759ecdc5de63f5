/*
 * Writes a provided Context into ResponseInterceptor.mContext. create wraps a Context provider,
 * and each injectMembers call takes one Context from it. That Context goes to the static
 * injectMContext, which assigns the public field directly.
 */
package net.cyritro.network.interceptors;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ResponseInterceptor_MembersInjector implements MembersInjector<ResponseInterceptor> {
  private final Provider<Context> mContextProvider;

  public ResponseInterceptor_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<ResponseInterceptor> create(Provider<Context> mContextProvider) {
    return new ResponseInterceptor_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(ResponseInterceptor instance) {
    // get() runs on every injection, so the provider's scoping decides whether several
    // interceptors end up with the same Context.
    injectMContext(instance, mContextProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.network.interceptors.ResponseInterceptor.mContext")
  public static void injectMContext(ResponseInterceptor instance, Context context) {
    instance.mContext = context;
  }
}
