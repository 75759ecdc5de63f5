/*
 * Provides an EtResidencesRepository exposed only as EtBaseRepository, so consumers depend on the
 * base type. create() wraps the module and get() forwards to the static provideEtResidencesRepo.
 * The singleton scope in the metadata is applied by whichever component holds this factory,
 * because this class keeps no instance.
 */
package net.cyritro.libuniversiaet.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.libuniversiaet.base.EtBaseRepository;
import net.cyritro.libuniversiaet.ui.activities.mvvm.repository.EtResidencesRepository;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EtRepositoryModule_ProvideEtResidencesRepoFactory implements Factory<EtBaseRepository> {
  private final EtRepositoryModule module;

  public EtRepositoryModule_ProvideEtResidencesRepoFactory(EtRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EtBaseRepository get() {
    // Each call returns a new repository.
    return provideEtResidencesRepo(module);
  }

  public static EtRepositoryModule_ProvideEtResidencesRepoFactory create(EtRepositoryModule module) {
    return new EtRepositoryModule_ProvideEtResidencesRepoFactory(module);
  }

  public static EtBaseRepository provideEtResidencesRepo(EtRepositoryModule instance) {
    // The module is unused; the null check cannot fail on a new object.
    return Preconditions.checkNotNullFromProvides(new EtResidencesRepository());
  }
}
