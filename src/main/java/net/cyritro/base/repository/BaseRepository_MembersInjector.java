/*
 * Fills the three injected fields of BaseRepository from providers. injectMembers takes one value
 * from each provider, in the order secured API, unsecured API, then Context, and passes each to a
 * static helper that assigns the public field directly. create builds the same object as the
 * constructor, and the helpers can also be called on their own for a single field.
 */
package net.cyritro.base.repository;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Named;
import javax.inject.Provider;

import net.cyritro.network.api.AppCrueInterface;

@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class BaseRepository_MembersInjector implements MembersInjector<BaseRepository> {
  /**
   * Supplies the interface bound under the "ApiServicesSecured" name.
   */
  private final Provider<AppCrueInterface> mAPICrueNetworkSecuredProvider;

  private final Provider<AppCrueInterface> mAPICrueNetworkUnSecuredProvider;

  private final Provider<Context> mContextProvider;

  public BaseRepository_MembersInjector(
      Provider<AppCrueInterface> mAPICrueNetworkSecuredProvider,
      Provider<AppCrueInterface> mAPICrueNetworkUnSecuredProvider,
      Provider<Context> mContextProvider) {
    this.mAPICrueNetworkSecuredProvider = mAPICrueNetworkSecuredProvider;
    this.mAPICrueNetworkUnSecuredProvider = mAPICrueNetworkUnSecuredProvider;
    this.mContextProvider = mContextProvider;
  }

  public static MembersInjector<BaseRepository> create(
      Provider<AppCrueInterface> mAPICrueNetworkSecuredProvider,
      Provider<AppCrueInterface> mAPICrueNetworkUnSecuredProvider,
      Provider<Context> mContextProvider) {
    return new BaseRepository_MembersInjector(mAPICrueNetworkSecuredProvider, mAPICrueNetworkUnSecuredProvider, mContextProvider);
  }

  @Override
  public void injectMembers(BaseRepository instance) {
    // Each get() runs on every injection, so every repository receives whatever the provider
    // returns at that moment.
    injectMAPICrueNetworkSecured(instance, mAPICrueNetworkSecuredProvider.get());
    injectMAPICrueNetworkUnSecured(instance, mAPICrueNetworkUnSecuredProvider.get());
    injectMContext(instance, mContextProvider.get());
  }

  @Named("ApiServicesSecured")
  @InjectedFieldSignature("net.cyritro.base.repository.BaseRepository.mAPICrueNetworkSecured")
  public static void injectMAPICrueNetworkSecured(BaseRepository instance,
      AppCrueInterface mAPICrueNetworkSecured) {
    // Writes the field directly, which works only because BaseRepository declares it public.
    instance.mAPICrueNetworkSecured = mAPICrueNetworkSecured;
  }

  @Named("ApiServicesNotSecured")
  @InjectedFieldSignature("net.cyritro.base.repository.BaseRepository.mAPICrueNetworkUnSecured")
  public static void injectMAPICrueNetworkUnSecured(BaseRepository instance,
      AppCrueInterface mAPICrueNetworkUnSecured) {
    instance.mAPICrueNetworkUnSecured = mAPICrueNetworkUnSecured;
  }

  @InjectedFieldSignature("net.cyritro.base.repository.BaseRepository.mContext")
  public static void injectMContext(BaseRepository instance, Context mContext) {
    instance.mContext = mContext;
  }
}
