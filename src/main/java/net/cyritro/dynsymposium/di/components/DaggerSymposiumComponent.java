/*
 * Builds the dependency graph for the symposium screens and hands it out through injectDeps calls
 * that set fields on objects created elsewhere. A fragment receives the view-model factory; that
 * factory, when passed to injectDeps, gets a map from view model class to provider. Each view
 * model receives the repository factory, which gets a map keyed by the same classes, and each
 * repository receives the context and the API. Single instances are wrapped in DoubleCheck, so the
 * first injectDeps call that needs one runs its module method. The Builder must be given the
 * network and context modules; the other two default to new instances.
 */
package net.cyritro.dynsymposium.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Provider;

import net.cyritro.dynsymposium.base.SymBaseActivity;
import net.cyritro.dynsymposium.base.SymBaseFragment;
import net.cyritro.dynsymposium.base.SymBaseRepository;
import net.cyritro.dynsymposium.base.SymBaseRepository_MembersInjector;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory;
import net.cyritro.dynsymposium.di.factories.SymRepositoryFactory_MembersInjector;
import net.cyritro.dynsymposium.di.factories.SymViewModelFactory;
import net.cyritro.dynsymposium.di.factories.SymViewModelFactory_MembersInjector;
import net.cyritro.dynsymposium.di.modules.SymContextAppModule;
import net.cyritro.dynsymposium.di.modules.SymRepositoryModule;
import net.cyritro.dynsymposium.di.modules.SymViewModelModule;
import net.cyritro.dynsymposium.di.modules.SymposiumNetworkModule;
import net.cyritro.dynsymposium.di.modules.SymposiumNetworkModule_ProvideSymposiumApiFactory;
import net.cyritro.dynsymposium.network.api.SymposiumAPI;
import net.cyritro.dynsymposium.ui.activities.attendance.mvvm.view.SymAttendanceActivity;
import net.cyritro.dynsymposium.ui.activities.attendance.mvvm.view.SymAttendanceActivity_MembersInjector;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.viewmodel.SymEventsViewModel;
import net.cyritro.dynsymposium.ui.activities.events.mvvm.viewmodel.SymEventsViewModel_MembersInjector;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.view.SymAttendancesListFragment;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.view.SymAttendancesListFragment_MembersInjector;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.viewmodel.SymAttendancesListViewModel;
import net.cyritro.dynsymposium.ui.fragments.attendances.mvvm.viewmodel.SymAttendancesListViewModel_MembersInjector;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.view.SymEventsListFragment;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.view.SymEventsListFragment_MembersInjector;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.viewmodel.SymEventsListViewModel;
import net.cyritro.dynsymposium.ui.fragments.events.mvvm.viewmodel.SymEventsListViewModel_MembersInjector;

/**
 * The symposium graph: the Symposium API, the context and the two factories are one instance per
 * component; view models and repositories come from their module methods on each request.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSymposiumComponent implements SymposiumComponent {
  // Built from the network module on the first get() and cached; each repository injection reuses
  // it.
  private final Provider<SymposiumAPI> provideSymposiumApiProvider;

  private final Provider<Context> providesContextProvider;

  private final Provider<SymRepositoryFactory> providesRepositoryFactoryProvider;

  private final Provider<SymViewModelFactory> providesFactoryVMProvider;

  // Returns the one map built in the constructor on every get().
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

  private final Provider<Map<Class<? extends ViewModel>, Provider<SymBaseRepository>>> repositoryMapProvider;

  private DaggerSymposiumComponent(final SymposiumNetworkModule symposiumNetworkModule,
      final SymContextAppModule symContextAppModule, final SymViewModelModule symViewModelModule,
      final SymRepositoryModule symRepositoryModule) {
    // DoubleCheck.provider runs the wrapped provider at most once per component, on the first
    // get(), and returns the cached result afterward, even with concurrent callers.
    Provider<SymposiumAPI> api = SymposiumNetworkModule_ProvideSymposiumApiFactory.create(symposiumNetworkModule);
    this.provideSymposiumApiProvider = DoubleCheck.provider(api);
    // These method references call nothing yet; each module method runs only when its wrapper's
    // get() is first called.
    Provider<Context> context = symContextAppModule::providesContext;
    this.providesContextProvider = DoubleCheck.provider(context);
    Provider<SymRepositoryFactory> repositoryFactory = symRepositoryModule::providesRepositoryFactory;
    this.providesRepositoryFactoryProvider = DoubleCheck.provider(repositoryFactory);
    Provider<SymViewModelFactory> viewModelFactory = symViewModelModule::providesFactoryVM;
    this.providesFactoryVMProvider = DoubleCheck.provider(viewModelFactory);
    // Initial capacity 3 for the three view model classes. The same three classes key the
    // repository map below, so one class finds both its view model entry and its repository entry.
    final Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModels = new HashMap<>(3);
    viewModels.put(SymEventsViewModel.class, symViewModelModule::provideEventsViewModel);
    viewModels.put(SymEventsListViewModel.class, symViewModelModule::provideEventsListViewModel);
    viewModels.put(SymAttendancesListViewModel.class, symViewModelModule::provideAttendancesListViewModel);
    this.viewModelMapProvider = () -> viewModels;
    // Repositories are keyed by view model class, not by repository class; for example,
    // SymEventsViewModel.class maps to provideEventsRepository.
    final Map<Class<? extends ViewModel>, Provider<SymBaseRepository>> repositories = new HashMap<>(3);
    repositories.put(SymEventsViewModel.class, symRepositoryModule::provideEventsRepository);
    repositories.put(SymEventsListViewModel.class, symRepositoryModule::provideEventsListRepository);
    repositories.put(SymAttendancesListViewModel.class, symRepositoryModule::provideAttendancesListRepository);
    this.repositoryMapProvider = () -> repositories;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void injectDeps(SymViewModelFactory viewModelFactory) {
    // Sets the factory's map; this component sets no map on a factory that is never passed here.
    SymViewModelFactory_MembersInjector.injectViewModelMap(viewModelFactory, viewModelMapProvider.get());
  }

  @Override
  public void injectDeps(SymRepositoryFactory repositoryFactory) {
    // The repository factory gets the class-keyed repository map in the same way.
    SymRepositoryFactory_MembersInjector.injectRepositoryMap(repositoryFactory, repositoryMapProvider.get());
  }

  @Override
  public void injectDeps(SymBaseRepository repository) {
    // The context and API are the cached instances, so every repository injected by this component
    // shares them.
    SymBaseRepository_MembersInjector.injectContext(repository, providesContextProvider.get());
    SymBaseRepository_MembersInjector.injectSymposiumAPI(repository, provideSymposiumApiProvider.get());
  }

  @Override
  public void injectDeps(SymEventsViewModel viewModel) {
    // Each view model gets the same repository factory, created on the first of these calls.
    SymEventsViewModel_MembersInjector.injectRepositoryFactory(viewModel, providesRepositoryFactoryProvider.get());
  }

  @Override
  public void injectDeps(SymEventsListViewModel viewModel) {
    SymEventsListViewModel_MembersInjector.injectRepositoryFactory(viewModel, providesRepositoryFactoryProvider.get());
  }

  @Override
  public void injectDeps(SymAttendancesListViewModel viewModel) {
    SymAttendancesListViewModel_MembersInjector.injectRepositoryFactory(viewModel, providesRepositoryFactoryProvider.get());
  }

  @Override
  public void injectDeps(SymEventsListFragment fragment) {
    // Every fragment gets the same view-model factory instance.
    SymEventsListFragment_MembersInjector.injectViewModelFactory(fragment, providesFactoryVMProvider.get());
  }

  @Override
  public void injectDeps(SymAttendancesListFragment fragment) {
    SymAttendancesListFragment_MembersInjector.injectViewModelFactory(fragment, providesFactoryVMProvider.get());
  }

  @Override
  public void injectDeps(SymAttendanceActivity activity) {
    // The activity receives the same context instance the repositories get.
    SymAttendanceActivity_MembersInjector.injectContext(activity, providesContextProvider.get());
  }

  // Sets no members; a call with a base activity or base fragment changes nothing.
  @Override
  public void injectDeps(SymBaseActivity activity) {
  }

  @Override
  public void injectDeps(SymBaseFragment fragment) {
  }

  // Collects the four modules. Setters may be called in any order, and a later call replaces an
  // earlier one.
  public static final class Builder {
    private SymposiumNetworkModule symposiumNetworkModule;

    private SymContextAppModule symContextAppModule;

    private SymViewModelModule symViewModelModule;

    private SymRepositoryModule symRepositoryModule;

    private Builder() {
    }

    public Builder symposiumNetworkModule(SymposiumNetworkModule symposiumNetworkModule) {
      // checkNotNull throws NullPointerException on null, so a module can't be set to null.
      this.symposiumNetworkModule = Preconditions.checkNotNull(symposiumNetworkModule);
      return this;
    }

    public Builder symContextAppModule(SymContextAppModule symContextAppModule) {
      this.symContextAppModule = Preconditions.checkNotNull(symContextAppModule);
      return this;
    }

    public Builder symViewModelModule(SymViewModelModule symViewModelModule) {
      this.symViewModelModule = Preconditions.checkNotNull(symViewModelModule);
      return this;
    }

    public Builder symRepositoryModule(SymRepositoryModule symRepositoryModule) {
      this.symRepositoryModule = Preconditions.checkNotNull(symRepositoryModule);
      return this;
    }

    public SymposiumComponent build() {
      // checkBuilderRequirement throws IllegalStateException naming the class when the module was
      // never set; these two have no default.
      Preconditions.checkBuilderRequirement(symposiumNetworkModule, SymposiumNetworkModule.class);
      Preconditions.checkBuilderRequirement(symContextAppModule, SymContextAppModule.class);
      // The view-model and repository modules fall back to new instances when not supplied.
      if (symViewModelModule == null) {
        this.symViewModelModule = new SymViewModelModule();
      }
      if (symRepositoryModule == null) {
        this.symRepositoryModule = new SymRepositoryModule();
      }
      // Each build() returns a new component with its own cached single instances, though it
      // reuses this builder's module objects.
      return new DaggerSymposiumComponent(symposiumNetworkModule, symContextAppModule, symViewModelModule, symRepositoryModule);
    }
  }
}
