/*
 * Fills a NoticesRepository's dependencies from four providers: two network interfaces and a
 * context go into the inherited base-repository fields, and a separate context provider fills the
 * repository's own context field. injectMembers calls each provider once per injection, in that
 * order.
 */
package com.caltemex.features.notices.activities.mvvm.repository;

import android.content.Context;

import com.caltemex.base.repository.BaseRepository_MembersInjector;
import com.caltemex.network.api.AppCrueInterface;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NoticesRepository_MembersInjector implements MembersInjector<NoticesRepository> {
  private final Provider<AppCrueInterface> securedNetworkProvider;

  private final Provider<AppCrueInterface> unsecuredNetworkProvider;

  private final Provider<Context> contextProvider;

  private final Provider<Context> appContextProvider;

  public NoticesRepository_MembersInjector(Provider<AppCrueInterface> securedNetworkProvider,
      Provider<AppCrueInterface> unsecuredNetworkProvider, Provider<Context> contextProvider,
      Provider<Context> appContextProvider) {
    this.securedNetworkProvider = securedNetworkProvider;
    this.unsecuredNetworkProvider = unsecuredNetworkProvider;
    this.contextProvider = contextProvider;
    this.appContextProvider = appContextProvider;
  }

  /**
   * Static factory equivalent to the constructor, taking the providers in the same order.
   */
  public static MembersInjector<NoticesRepository> create(
      Provider<AppCrueInterface> securedNetworkProvider,
      Provider<AppCrueInterface> unsecuredNetworkProvider, Provider<Context> contextProvider,
      Provider<Context> appContextProvider) {
    return new NoticesRepository_MembersInjector(
        securedNetworkProvider, unsecuredNetworkProvider, contextProvider, appContextProvider);
  }

  @Override
  public void injectMembers(NoticesRepository instance) {
    BaseRepository_MembersInjector.injectMAPICrueNetworkSecured(
        instance, securedNetworkProvider.get());
    BaseRepository_MembersInjector.injectMAPICrueNetworkUnSecured(
        instance, unsecuredNetworkProvider.get());
    BaseRepository_MembersInjector.injectMContext(instance, contextProvider.get());
    // Base fields are set first through the base injector; the second context provider then fills
    // context2, which this class can write directly because it shares the package.
    injectMContext(instance, appContextProvider.get());
  }

  /**
   * Plain field assignment with no null check, so a null context is stored as given.
   */
  public static void injectMContext(NoticesRepository instance, Context mContext2) {
    instance.context2 = mContext2;
  }
}
