/*
 * Builds the directory feature's object graph and fills the injectable members of its activity,
 * factories, view model and repository. The Builder checks or defaults the four modules, and
 * initialize turns each module into one provider per binding. Each injectDeps overload forwards to
 * a private inject method, which writes provider results into the target through that class's
 * members injector. The search activity receives the view-model factory, which receives a
 * class-to-provider map. The view model receives the repository factory, which receives a map of
 * repository providers, and the repository receives the API and context.
 */
package net.cyritro.dyndirectory.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import net.cyritro.dyndirectory.base.DirBaseActivity;
import net.cyritro.dyndirectory.di.factories.DirRepositoryFactory;
import net.cyritro.dyndirectory.di.factories.DirRepositoryFactory_MembersInjector;
import net.cyritro.dyndirectory.di.factories.DirViewModelFactory;
import net.cyritro.dyndirectory.di.factories.DirViewModelFactory_MembersInjector;
import net.cyritro.dyndirectory.di.modules.DirContextAppModule;
import net.cyritro.dyndirectory.di.modules.DirContextAppModule_ProvidesContextFactory;
import net.cyritro.dyndirectory.di.modules.DirNetworkModule;
import net.cyritro.dyndirectory.di.modules.DirNetworkModule_ProvidesRetrofitAPIDirectoryFactory;
import net.cyritro.dyndirectory.di.modules.DirRepositoryModule;
import net.cyritro.dyndirectory.di.modules.DirRepositoryModule_ProvideDirectoryRepoFactory;
import net.cyritro.dyndirectory.di.modules.DirRepositoryModule_ProvidesRepositoryFactoryFactory;
import net.cyritro.dyndirectory.di.modules.DirViewModelModule;
import net.cyritro.dyndirectory.di.modules.DirViewModelModule_ProvideDirectoryViewModelFactory;
import net.cyritro.dyndirectory.di.modules.DirViewModelModule_ProvidesFactoryVMFactory;
import net.cyritro.dyndirectory.network.api.DirectoryApi;
import net.cyritro.dyndirectory.ui.activities.mvvm.repository.DirRepository;
import net.cyritro.dyndirectory.ui.activities.mvvm.repository.DirRepository_MembersInjector;
import net.cyritro.dyndirectory.ui.activities.mvvm.view.DirSearchActivity;
import net.cyritro.dyndirectory.ui.activities.mvvm.view.DirSearchActivity_MembersInjector;
import net.cyritro.dyndirectory.ui.activities.mvvm.viewmodel.DirViewModel;
import net.cyritro.dyndirectory.ui.activities.mvvm.viewmodel.DirViewModel_MembersInjector;

/**
 * Component for the directory feature. Every binding but the view model is wrapped in DoubleCheck,
 * so each instance of this component hands out one shared repository, factory, API and context
 * for its whole lifetime, and a new view model on each request.
 */
public final class DaggerDirectoryComponent implements DirectoryComponent {
  /**
   * All six providers are assigned once in initialize, which runs from the constructor, and are
   * not reassigned afterward.
   */
  private Provider<Context> contextProvider;

  private Provider<DirectoryApi> apiProvider;

  private Provider<DirViewModelFactory> viewModelFactoryProvider;

  private Provider<DirRepositoryFactory> repositoryFactoryProvider;

  private Provider<ViewModel> viewModelProvider;

  private Provider<DirRepository> repositoryProvider;

  private final DaggerDirectoryComponent directoryComponent = this;

  /**
   * Only Builder.build calls this constructor, and build has already checked or defaulted every
   * module, so all four arguments are non-null here.
   */
  private DaggerDirectoryComponent(DirNetworkModule dirNetworkModuleParam,
      DirViewModelModule dirViewModelModuleParam, DirRepositoryModule dirRepositoryModuleParam,
      DirContextAppModule dirContextAppModuleParam) {

    initialize(dirNetworkModuleParam, dirViewModelModuleParam, dirRepositoryModuleParam, dirContextAppModuleParam);

  }

  /**
   * Each call returns a fresh Builder with no modules set, so the network and context modules must
   * be supplied on it before build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new map on each call; its only entry points to the unscoped provider, so every
   * lookup of DirViewModel.class yields a new instance. No other ViewModel class has an entry.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(DirViewModel.class, viewModelProvider);
  }

  /**
   * Has the same shape as viewModelMap, but the value is the DoubleCheck-wrapped repository
   * provider, so each lookup under DirViewModel.class returns the one repository this component
   * holds. The key is a ViewModel class, which pairs each view model type with its repository.
   */
  @SuppressWarnings("unchecked")
  private Map<Class<? extends ViewModel>, Provider<DirRepository>> repositoryMap() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<DirRepository>>of(DirViewModel.class, repositoryProvider);
  }

  /**
   * None of these providers depends on another, because each factory wraps only its module, so the
   * order of the assignments below does not matter.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DirNetworkModule dirNetworkModuleParam,
      final DirViewModelModule dirViewModelModuleParam,
      final DirRepositoryModule dirRepositoryModuleParam,
      final DirContextAppModule dirContextAppModuleParam) {

    // Not wrapped in DoubleCheck, which keeps the view model binding uncached.
    this.viewModelProvider = DirViewModelModule_ProvideDirectoryViewModelFactory.create(dirViewModelModuleParam);
    this.repositoryProvider = DoubleCheck.provider(DirRepositoryModule_ProvideDirectoryRepoFactory.create(dirRepositoryModuleParam));
    this.viewModelFactoryProvider = DoubleCheck.provider(DirViewModelModule_ProvidesFactoryVMFactory.create(dirViewModelModuleParam));
    this.repositoryFactoryProvider = DoubleCheck.provider(DirRepositoryModule_ProvidesRepositoryFactoryFactory.create(dirRepositoryModuleParam));
    this.apiProvider = DoubleCheck.provider(DirNetworkModule_ProvidesRetrofitAPIDirectoryFactory.create(dirNetworkModuleParam));
    this.contextProvider = DoubleCheck.provider(DirContextAppModule_ProvidesContextFactory.create(dirContextAppModuleParam));

  }

  @Override
  public void injectDeps(DirBaseActivity dirBaseActivityParam) {

  }

  @Override
  public void injectDeps(DirViewModelFactory dirViewModelFactoryParam) {

    injectViewModelFactory(dirViewModelFactoryParam);

  }

  @Override
  public void injectDeps(DirRepositoryFactory dirRepositoryFactoryParam) {

    injectRepositoryFactory(dirRepositoryFactoryParam);

  }

  @Override
  public void injectDeps(DirSearchActivity dirSearchActivityParam) {

    injectSearchActivity(dirSearchActivityParam);

  }

  @Override
  public void injectDeps(DirViewModel dirViewModelParam) {

    injectViewModel(dirViewModelParam);

  }

  @Override
  public void injectDeps(DirRepository dirRepositoryParam) {

    injectRepository(dirRepositoryParam);

  }

  @SuppressWarnings("unchecked")
  private DirViewModelFactory injectViewModelFactory(DirViewModelFactory instance) {

    // viewModelMap builds a new map on every call, so each injected factory gets its own map, but
    // all of those maps hold the same provider.
    DirViewModelFactory_MembersInjector.injectMMapViewModels(instance, viewModelMap());

    return instance;
  }

  @SuppressWarnings("unchecked")
  private DirRepositoryFactory injectRepositoryFactory(DirRepositoryFactory instance) {

    // As with the view-model factory, each repository factory gets a fresh map whose single value
    // is the shared cached repository provider.
    DirRepositoryFactory_MembersInjector.injectMMapRepositories(instance, repositoryMap());

    return instance;
  }

  @SuppressWarnings("unchecked")
  private DirSearchActivity injectSearchActivity(DirSearchActivity instance) {

    // get() on the DoubleCheck provider returns the same factory for every activity injected by
    // this component, so all of those activities share one factory.
    DirSearchActivity_MembersInjector.injectMViewModelsFactory(instance, viewModelFactoryProvider.get());

    return instance;
  }

  @SuppressWarnings("unchecked")
  private DirViewModel injectViewModel(DirViewModel instance) {

    // The repository factory is cached too, so every view model injected here receives the same
    // instance.
    DirViewModel_MembersInjector.injectMDirectoryRepositoryFactory(instance, repositoryFactoryProvider.get());

    return instance;
  }

  @SuppressWarnings("unchecked")
  private DirRepository injectRepository(DirRepository instance) {

    // Both values come from cached providers, so every repository injected by this component
    // shares one API client and one context.
    DirRepository_MembersInjector.injectMAPINetwork(instance, apiProvider.get());
    DirRepository_MembersInjector.injectMContext(instance, contextProvider.get());

    return instance;
  }

  /**
   * Collects the modules before construction. Each setter rejects null at once through
   * checkNotNull, and calling a setter twice keeps the last module passed.
   */
  public static final class Builder {
    private DirNetworkModule dirNetworkModuleParam;

    private DirViewModelModule dirViewModelModuleParam;

    private DirRepositoryModule dirRepositoryModuleParam;

    private DirContextAppModule dirContextAppModuleParam;

    private Builder() {
    }

    /**
     * Fails if the network or context module was never set. The two defaulted modules are stored
     * back in the builder, so a second build reuses the same module objects.
     */
    public DirectoryComponent build() {
      Preconditions.checkBuilderRequirement(dirNetworkModuleParam, DirNetworkModule.class);
      if (this.dirViewModelModuleParam == null) {
        this.dirViewModelModuleParam = new DirViewModelModule();
      }
      if (this.dirRepositoryModuleParam == null) {
        this.dirRepositoryModuleParam = new DirRepositoryModule();
      }
      Preconditions.checkBuilderRequirement(dirContextAppModuleParam, DirContextAppModule.class);
      return new DaggerDirectoryComponent(dirNetworkModuleParam, dirViewModelModuleParam, dirRepositoryModuleParam, dirContextAppModuleParam);
    }

    public Builder dirNetworkModule(DirNetworkModule dirNetworkModuleParam) {
      this.dirNetworkModuleParam = Preconditions.checkNotNull(dirNetworkModuleParam);
      return this;
    }

    public Builder dirViewModelModule(DirViewModelModule dirViewModelModuleParam) {
      this.dirViewModelModuleParam = Preconditions.checkNotNull(dirViewModelModuleParam);
      return this;
    }

    public Builder dirRepositoryModule(DirRepositoryModule dirRepositoryModuleParam) {
      this.dirRepositoryModuleParam = Preconditions.checkNotNull(dirRepositoryModuleParam);
      return this;
    }

    public Builder dirContextAppModule(DirContextAppModule dirContextAppModuleParam) {
      this.dirContextAppModuleParam = Preconditions.checkNotNull(dirContextAppModuleParam);
      return this;
    }
  }
}
