/*
 * Provides an EtSendBookingRepository upcast to EtBaseRepository, hiding its concrete type from
 * callers. get() delegates to the static provideEtSendBookingRepo, and create() wraps the module.
 * Although the metadata names singleton scope, nothing here stores the result, so any reuse
 * depends on the holding component.
 */
package net.cyritro.libuniversiaet.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.libuniversiaet.base.EtBaseRepository;
import net.cyritro.libuniversiaet.ui.activities.mvvm.repository.EtSendBookingRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EtRepositoryModule_ProvideEtSendBookingRepoFactory implements Factory<EtBaseRepository> {
  private final EtRepositoryModule module;

  public EtRepositoryModule_ProvideEtSendBookingRepoFactory(EtRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EtBaseRepository get() {
    // A separate repository object is built per call.
    return provideEtSendBookingRepo(module);
  }

  public static EtRepositoryModule_ProvideEtSendBookingRepoFactory create(EtRepositoryModule module) {
    return new EtRepositoryModule_ProvideEtSendBookingRepoFactory(module);
  }

  public static EtBaseRepository provideEtSendBookingRepo(EtRepositoryModule instance) {
    // Construction needs no arguments; the module parameter is ignored.
    return Preconditions.checkNotNullFromProvides(new EtSendBookingRepository());
  }
}
