/*
 * Builds the object graph behind EtComponent and fills injected fields on request. Builder
 * collects the three modules; build rejects a missing network module and supplies defaults for the
 * other two. EtComponentImpl creates all of its providers once in its constructor, and the
 * injectDeps overloads then read from them. The view model factory gets a map from view model
 * class to view model provider. The repository factory gets a map from view model class to
 * repository provider. Both view models get the shared repository factory, and a repository gets
 * the shared API object.
 */
package net.cyritro.libuniversiaet.di.components;

import androidx.lifecycle.ViewModel;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import net.cyritro.libuniversiaet.base.EtBaseActivity;
import net.cyritro.libuniversiaet.base.EtBaseRepository;
import net.cyritro.libuniversiaet.base.EtBaseRepository_MembersInjector;
import net.cyritro.libuniversiaet.di.factories.EtRepositoryFactory;
import net.cyritro.libuniversiaet.di.factories.EtRepositoryFactory_MembersInjector;
import net.cyritro.libuniversiaet.di.factories.EtViewModelFactory;
import net.cyritro.libuniversiaet.di.factories.EtViewModelFactory_MembersInjector;
import net.cyritro.libuniversiaet.di.modules.EtNetworkModule;
import net.cyritro.libuniversiaet.di.modules.EtNetworkModule_ProvidesRetrofitAPIEtFactory;
import net.cyritro.libuniversiaet.di.modules.EtRepositoryModule;
import net.cyritro.libuniversiaet.di.modules.EtRepositoryModule_ProvideEtResidencesRepoFactory;
import net.cyritro.libuniversiaet.di.modules.EtRepositoryModule_ProvideEtSendBookingRepoFactory;
import net.cyritro.libuniversiaet.di.modules.EtRepositoryModule_ProvidesRepositoryFactoryFactory;
import net.cyritro.libuniversiaet.di.modules.EtViewModelModule;
import net.cyritro.libuniversiaet.di.modules.EtViewModelModule_ProvideEtResidencesViewModelFactory;
import net.cyritro.libuniversiaet.di.modules.EtViewModelModule_ProvideEtSendBookingViewModelFactory;
import net.cyritro.libuniversiaet.network.api.EtApi;
import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtResidencesViewModel;
import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtResidencesViewModel_MembersInjector;
import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtSendBookingViewModel;
import net.cyritro.libuniversiaet.ui.activities.mvvm.viewmodel.EtSendBookingViewModel_MembersInjector;

/**
 * Component generated from EtComponent. Every binding except the view models goes through a
 * DoubleCheck provider, so each such binding is created at most once per component instance.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerEtComponent {
  // Private, so builder() is the only way to start building a component.
  private DaggerEtComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  // Each setter rejects null through checkNotNull and returns the builder so calls can be chained;
  // a later call for the same module replaces the earlier one.
  public static final class Builder {
    private EtNetworkModule etNetworkModule;

    private EtViewModelModule etViewModelModule;

    private EtRepositoryModule etRepositoryModule;

    private Builder() {
    }

    public Builder etNetworkModule(EtNetworkModule etNetworkModule) {
      this.etNetworkModule = Preconditions.checkNotNull(etNetworkModule);
      return this;
    }

    public Builder etViewModelModule(EtViewModelModule etViewModelModule) {
      this.etViewModelModule = Preconditions.checkNotNull(etViewModelModule);
      return this;
    }

    public Builder etRepositoryModule(EtRepositoryModule etRepositoryModule) {
      this.etRepositoryModule = Preconditions.checkNotNull(etRepositoryModule);
      return this;
    }

    public EtComponent build() {
      // The network module has no default, so build fails here when etNetworkModule was never
      // called.
      Preconditions.checkBuilderRequirement(etNetworkModule, EtNetworkModule.class);
      // Modules that were not supplied are made with their no-argument constructors, so a caller
      // only has to pass the network module.
      if (etViewModelModule == null) {
        this.etViewModelModule = new EtViewModelModule();
      }
      if (etRepositoryModule == null) {
        this.etRepositoryModule = new EtRepositoryModule();
      }
      // Every build call returns a separate component with its own providers, so scoped objects
      // are not shared between two components.
      return new EtComponentImpl(etNetworkModule, etViewModelModule, etRepositoryModule);
    }
  }

  public static final class EtComponentImpl implements EtComponent {
    private final EtComponentImpl etComponentImpl = this;

    /**
     * Set once in initialize and never reassigned; the inject helpers and map builders read them,
     * so none is null once the constructor returns.
     */
    private Provider<ViewModel> provideEtResidencesViewModelProvider;

    private Provider<ViewModel> provideEtSendBookingViewModelProvider;

    private Provider<EtBaseRepository> provideEtResidencesRepoProvider;

    private Provider<EtBaseRepository> provideEtSendBookingRepoProvider;

    private Provider<EtRepositoryFactory> providesRepositoryFactoryProvider;

    private Provider<EtApi> providesRetrofitAPIEtProvider;

    private EtComponentImpl(EtNetworkModule etNetworkModuleParam,
        EtViewModelModule etViewModelModuleParam, EtRepositoryModule etRepositoryModuleParam) {

      // Must finish before any injectDeps call, since the inject helpers dereference the provider
      // fields.
      initialize(etNetworkModuleParam, etViewModelModuleParam, etRepositoryModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final EtNetworkModule etNetworkModuleParam,
        final EtViewModelModule etViewModelModuleParam,
        final EtRepositoryModule etRepositoryModuleParam) {
      // View model factories are not wrapped in DoubleCheck, so every request for a view model
      // class returns a new object.
      this.provideEtResidencesViewModelProvider = EtViewModelModule_ProvideEtResidencesViewModelFactory.create(etViewModelModuleParam);
      this.provideEtSendBookingViewModelProvider = EtViewModelModule_ProvideEtSendBookingViewModelFactory.create(etViewModelModuleParam);
      // Wrapped in DoubleCheck, so every repository map built by this component hands out the same
      // residences repository, and likewise the same send-booking repository.
      this.provideEtResidencesRepoProvider = DoubleCheck.provider(EtRepositoryModule_ProvideEtResidencesRepoFactory.create(etRepositoryModuleParam));
      this.provideEtSendBookingRepoProvider = DoubleCheck.provider(EtRepositoryModule_ProvideEtSendBookingRepoFactory.create(etRepositoryModuleParam));
      // Scoped as well, so the residences and send-booking view models injected from one component
      // receive the same EtRepositoryFactory.
      this.providesRepositoryFactoryProvider = DoubleCheck.provider(EtRepositoryModule_ProvidesRepositoryFactoryFactory.create(etRepositoryModuleParam));
      // One API object per component, passed to every repository handed to
      // injectDeps(EtBaseRepository).
      this.providesRetrofitAPIEtProvider = DoubleCheck.provider(EtNetworkModule_ProvidesRetrofitAPIEtFactory.create(etNetworkModuleParam));
    }

    /**
     * The body is empty, so calling this leaves the activity unchanged.
     */
    @Override
    public void injectDeps(EtBaseActivity etBaseActivity) {
    }

    @Override
    public void injectDeps(EtViewModelFactory etViewModelFactory) {
      injectEtViewModelFactory(etViewModelFactory);
    }

    @Override
    public void injectDeps(EtRepositoryFactory etRepositoryFactory) {
      injectEtRepositoryFactory(etRepositoryFactory);
    }

    @Override
    public void injectDeps(EtResidencesViewModel etResidencesViewModel) {
      injectEtResidencesViewModel(etResidencesViewModel);
    }

    @Override
    public void injectDeps(EtSendBookingViewModel etSendBookingViewModel) {
      injectEtSendBookingViewModel(etSendBookingViewModel);
    }

    @Override
    public void injectDeps(EtBaseRepository etBaseRepository) {
      injectEtBaseRepository(etBaseRepository);
    }

    /**
     * Builds a fresh map for this call and stores it in the factory's field; the returned instance
     * is ignored by the injectDeps callers.
     */
    private EtViewModelFactory injectEtViewModelFactory(EtViewModelFactory instance) {
      EtViewModelFactory_MembersInjector.injectMMapViewModels(instance, mapOfClassOfAndProviderOfViewModel());
      return instance;
    }

    private EtRepositoryFactory injectEtRepositoryFactory(EtRepositoryFactory instance) {
      EtRepositoryFactory_MembersInjector.injectMMapRepositories(instance, mapOfClassOfAndProviderOfEtBaseRepository());
      return instance;
    }

    /**
     * The first get on the scoped provider creates the repository factory; later calls return that
     * cached object.
     */
    private EtResidencesViewModel injectEtResidencesViewModel(EtResidencesViewModel instance) {
      EtResidencesViewModel_MembersInjector.injectMEtRepositoryFactory(instance, providesRepositoryFactoryProvider.get());
      return instance;
    }

    private EtSendBookingViewModel injectEtSendBookingViewModel(
        EtSendBookingViewModel instance) {
      EtSendBookingViewModel_MembersInjector.injectMEtRepositoryFactory(instance, providesRepositoryFactoryProvider.get());
      return instance;
    }

    private EtBaseRepository injectEtBaseRepository(EtBaseRepository instance) {
      // Overwrites the repository's API field with the component's single API object.
      EtBaseRepository_MembersInjector.injectMAPINetwork(instance, providesRetrofitAPIEtProvider.get());
      return instance;
    }

    /**
     * A new map is built for each injection; its values are the shared unscoped providers, so
     * each request creates a new view model instance.
     */
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(EtResidencesViewModel.class, (Provider) provideEtResidencesViewModelProvider).put(EtSendBookingViewModel.class, (Provider) provideEtSendBookingViewModelProvider).build();
    }

    /**
     * Keys are view model classes, not repository classes:
     * EtRepositoryFactory.getRepository(EtSendBookingViewModel.class) returns the send-booking
     * repository, and any unlisted class finds no entry.
     */
    private Map<Class<? extends ViewModel>, Provider<EtBaseRepository>> mapOfClassOfAndProviderOfEtBaseRepository(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<EtBaseRepository>>newMapBuilder(2).put(EtResidencesViewModel.class, (Provider) provideEtResidencesRepoProvider).put(EtSendBookingViewModel.class, (Provider) provideEtSendBookingRepoProvider).build();
    }
  }
}
