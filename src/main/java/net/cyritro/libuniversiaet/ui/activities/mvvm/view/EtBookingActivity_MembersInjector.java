/*
 * Dagger members injector that fills EtBookingActivity's mViewModelsFactory field. create or the
 * constructor stores a provider; injectMembers asks that provider for a factory on each call and
 * passes it to the static injectMViewModelsFactory, which writes the field directly and can also
 * be called on its own.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.view;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.cyritro.libuniversiaet.di.factories.EtViewModelFactory;

@QualifierMetadata
@DaggerGenerated
public final class EtBookingActivity_MembersInjector implements MembersInjector<EtBookingActivity> {
  private final Provider<EtViewModelFactory> mViewModelsFactoryProvider;

  public EtBookingActivity_MembersInjector(
      Provider<EtViewModelFactory> mViewModelsFactoryProvider) {
    this.mViewModelsFactoryProvider = mViewModelsFactoryProvider;
  }

  public static MembersInjector<EtBookingActivity> create(
      Provider<EtViewModelFactory> mViewModelsFactoryProvider) {
    return new EtBookingActivity_MembersInjector(mViewModelsFactoryProvider);
  }

  @Override
  public void injectMembers(EtBookingActivity instance) {
    // get() runs once per injection, so the provider's scoping decides whether several activities
    // share one factory.
    injectMViewModelsFactory(instance, mViewModelsFactoryProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.libuniversiaet.ui.activities.mvvm.view.EtBookingActivity.mViewModelsFactory")
  public static void injectMViewModelsFactory(EtBookingActivity instance,
      EtViewModelFactory mViewModelsFactory) {
    instance.mViewModelsFactory = mViewModelsFactory;
  }
}
