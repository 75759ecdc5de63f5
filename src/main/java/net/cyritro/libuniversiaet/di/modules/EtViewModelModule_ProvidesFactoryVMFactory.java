/*
 * Provides an EtViewModelFactory to the graph. get() forwards to the static providesFactoryVM, and
 * create() wraps the module. The singleton scope named in the metadata is not enforced here, so
 * caching depends on the component that holds this factory.
 */
package net.cyritro.libuniversiaet.di.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import net.cyritro.libuniversiaet.di.factories.EtViewModelFactory;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class EtViewModelModule_ProvidesFactoryVMFactory implements Factory<EtViewModelFactory> {
  private final EtViewModelModule module;

  public EtViewModelModule_ProvidesFactoryVMFactory(EtViewModelModule module) {
    this.module = module;
  }

  @Override
  public EtViewModelFactory get() {
    // Each call returns a new EtViewModelFactory.
    return providesFactoryVM(module);
  }

  public static EtViewModelModule_ProvidesFactoryVMFactory create(EtViewModelModule module) {
    return new EtViewModelModule_ProvidesFactoryVMFactory(module);
  }

  public static EtViewModelFactory providesFactoryVM(EtViewModelModule instance) {
    // The module goes unused, and a newly built factory cannot be null.
    return Preconditions.checkNotNullFromProvides(new EtViewModelFactory());
  }
}
