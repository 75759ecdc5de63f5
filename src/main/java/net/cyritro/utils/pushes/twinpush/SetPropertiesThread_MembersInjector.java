/*
 * Fills the injected mContext field of a SetPropertiesThread. injectMembers takes a Context from
 * the provider held since construction and writes it through injectMContext. create is a static
 * factory equal to calling the constructor.
 */
package net.cyritro.utils.pushes.twinpush;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SetPropertiesThread_MembersInjector implements MembersInjector<SetPropertiesThread> {
  private final Provider<Context> mContextProvider;

  public SetPropertiesThread_MembersInjector(Provider<Context> mContextProvider) {
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<SetPropertiesThread> create(Provider<Context> mContextProvider) {
    return new SetPropertiesThread_MembersInjector(mContextProvider);
  }

  @Override
  public void injectMembers(SetPropertiesThread instance) {
    // The provider is queried on every injection rather than once at construction.
    injectMContext(instance, mContextProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.utils.pushes.twinpush.SetPropertiesThread.mContext")
  public static void injectMContext(SetPropertiesThread instance, Context mContext) {
    // Direct field assignment, which is why mContext is declared public in SetPropertiesThread.
    instance.mContext = mContext;
  }
}
