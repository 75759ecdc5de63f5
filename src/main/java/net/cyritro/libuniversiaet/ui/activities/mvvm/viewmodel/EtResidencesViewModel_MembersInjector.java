/*
 * Dagger members injector that sets EtResidencesViewModel's mEtRepositoryFactory field. The
 * provider is stored at construction; each injectMembers call pulls one factory from it and hands
 * it to the static injectMEtRepositoryFactory, which assigns the field and can be used without an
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
public final class EtResidencesViewModel_MembersInjector implements MembersInjector<EtResidencesViewModel> {
  private final Provider<EtRepositoryFactory> mEtRepositoryFactoryProvider;

  public EtResidencesViewModel_MembersInjector(
      Provider<EtRepositoryFactory> mEtRepositoryFactoryProvider) {
    this.mEtRepositoryFactoryProvider = mEtRepositoryFactoryProvider;
  }

  public static MembersInjector<EtResidencesViewModel> create(
      Provider<EtRepositoryFactory> mEtRepositoryFactoryProvider) {
    return new EtResidencesViewModel_MembersInjector(mEtRepositoryFactoryProvider);
  }

  @Override
  public void injectMembers(EtResidencesViewModel instance) {
    // Because get() runs per call, injecting two view models may yield two factories unless the
    // binding is scoped.
    injectMEtRepositoryFactory(instance, mEtRepositoryFactoryProvider.get());
  }

  @InjectedFieldSignature("net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtResidencesViewModel.mEtRepositoryFactory")
  public static void injectMEtRepositoryFactory(EtResidencesViewModel instance,
      EtRepositoryFactory mEtRepositoryFactory) {
    instance.mEtRepositoryFactory = mEtRepositoryFactory;
  }
}
