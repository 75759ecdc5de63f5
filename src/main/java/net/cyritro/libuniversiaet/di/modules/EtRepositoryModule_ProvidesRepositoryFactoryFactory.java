/*
 * Supplies an EtRepositoryFactory to the graph. create() wraps the module, and get() delegates to
 * the static providesRepositoryFactory. The singleton scope recorded in the metadata is not cached
 * in this class, so repeated get() calls produce distinct factories unless the component caches
 * them.
 */
package net.cyritro.libuniversiaet.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.libuniversiaet.di.factories.EtRepositoryFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EtRepositoryModule_ProvidesRepositoryFactoryFactory implements Factory<EtRepositoryFactory> {
  private final EtRepositoryModule module;

  public EtRepositoryModule_ProvidesRepositoryFactoryFactory(EtRepositoryModule module) {
    this.module = module;
  }

  @Override
  public EtRepositoryFactory get() {
    // Returns a newly built factory each time.
    return providesRepositoryFactory(module);
  }

  public static EtRepositoryModule_ProvidesRepositoryFactoryFactory create(
      EtRepositoryModule module) {
    return new EtRepositoryModule_ProvidesRepositoryFactoryFactory(module);
  }

  public static EtRepositoryFactory providesRepositoryFactory(EtRepositoryModule instance) {
    // The module argument goes unused, and the null check always passes for a new object.
    return Preconditions.checkNotNullFromProvides(new EtRepositoryFactory());
  }
}
