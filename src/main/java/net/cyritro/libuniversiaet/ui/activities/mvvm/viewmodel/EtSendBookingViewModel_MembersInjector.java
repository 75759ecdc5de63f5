/*
 * Dagger members injector that sets EtSendBookingViewModel's mEtRepositoryFactory field. create or
 * the constructor keeps a provider; injectMembers pulls one factory from it per call and passes it
 * to the static injectMEtRepositoryFactory, which writes the field and is usable without an
 * injector instance.
 */
package net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import net.cyritro.libuniversiaet.di.factories.EtRepositoryFactory;

@QualifierMetadata
@DaggerGenerated
public final class EtSendBookingViewModel_MembersInjector implements MembersInjector<EtSendBookingViewModel> {
  private final Provider<EtRepositoryFactory> mEtRepositoryFactoryProvider;

  public EtSendBookingViewModel_MembersInjector(
      Provider<EtRepositoryFactory> mEtRepositoryFactoryProvider) {
    this.mEtRepositoryFactoryProvider = mEtRepositoryFactoryProvider;
  }

  public static MembersInjector<EtSendBookingViewModel> create(
      Provider<EtRepositoryFactory> mEtRepositoryFactoryProvider) {
    return new EtSendBookingViewModel_MembersInjector(mEtRepositoryFactoryProvider);
  }

  @Override
  public void injectMembers(EtSendBookingViewModel instance) {
    // One get() per injection, so sharing a factory across view models depends on the provider's
    // scope.
    injectMEtRepositoryFactory(instance, mEtRepositoryFactoryProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtSendBookingViewModel.mEtRepositoryFactory")
  public static void injectMEtRepositoryFactory(EtSendBookingViewModel instance,
      EtRepositoryFactory mEtRepositoryFactory) {
    instance.mEtRepositoryFactory = mEtRepositoryFactory;
  }
}
