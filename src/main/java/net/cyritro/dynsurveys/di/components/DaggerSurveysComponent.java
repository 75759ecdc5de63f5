/*
 * Assembles the surveys object graph from four modules and fills the injectable fields of
 * factories, activities, view models and the base repository. Builder collects the modules,
 * requires the network and context ones and defaults the other two. build hands them to the
 * private constructor, which calls initialize once to turn each module binding into a Provider.
 * Each injectDeps overload forwards to a private method that writes into the target through its
 * members-injector helper. Class-keyed maps tie the two factories to providers, so a factory can
 * create a ViewModel or a repository from a class token.
 */
package net.cyritro.dynsurveys.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import net.cyritro.features.disclaimer.fragments.mvvm.viewmodel.DisclaimersViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import net.cyritro.dynsurveys.base.SurveyBaseActivity;
import net.cyritro.dynsurveys.base.SurveyBaseRepository;
import net.cyritro.dynsurveys.base.SurveyBaseRepository_MembersInjector;
import net.cyritro.dynsurveys.di.factories.SurveysRepositoryFactory;
import net.cyritro.dynsurveys.di.factories.SurveysRepositoryFactory_MembersInjector;
import net.cyritro.dynsurveys.di.factories.SurveysViewModelFactory;
import net.cyritro.dynsurveys.di.factories.SurveysViewModelFactory_MembersInjector;
import net.cyritro.dynsurveys.di.modules.ContextAppModule;
import net.cyritro.dynsurveys.di.modules.ContextAppModule_ProvidesContextFactory;
import net.cyritro.dynsurveys.di.modules.SurveysNetworkModule;
import net.cyritro.dynsurveys.di.modules.SurveysNetworkModule_ProvidesRetrofitAPISurveysFactory;
import net.cyritro.dynsurveys.di.modules.SurveysRepositoryModule;
import net.cyritro.dynsurveys.di.modules.SurveysRepositoryModule_ProvideSurveysRepoFactory;
import net.cyritro.dynsurveys.di.modules.SurveysRepositoryModule_ProvidesRepositoryFactoryFactory;
import net.cyritro.dynsurveys.di.modules.SurveysViewModelModule;
import net.cyritro.dynsurveys.di.modules.SurveysViewModelModule_ProvideDisclaimersViewModelFactory;
import net.cyritro.dynsurveys.di.modules.SurveysViewModelModule_ProvideSurveysViewModelFactory;
import net.cyritro.dynsurveys.di.modules.SurveysViewModelModule_ProvidesFactoryVMFactory;
import net.cyritro.dynsurveys.network.api.SurveysAPI;
import net.cyritro.dynsurveys.ui.activities.mvvm.repository.SurveysRepository;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveyCreationActivity;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveyCreationActivity_MembersInjector;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveysListActivity;
import net.cyritro.dynsurveys.ui.activities.mvvm.view.SurveysListActivity_MembersInjector;
import net.cyritro.dynsurveys.ui.activities.mvvm.viewmodel.SurveysViewModel;
import net.cyritro.dynsurveys.ui.activities.mvvm.viewmodel.SurveysViewModel_MembersInjector;

/**
 * Every provider here but the view models' is wrapped in DoubleCheck, so each such binding yields
 * one instance per component. A second component gets its own instances.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerSurveysComponent implements SurveysComponent {
  private final DaggerSurveysComponent surveysComponent = this;

  // All seven providers are assigned in initialize during construction, so each is set before any
  // injectDeps call can reach it.
  private Provider<SurveysAPI> providesRetrofitAPISurveysProvider;

  private Provider<Context> providesContextProvider;

  private Provider<ViewModel> provideSurveysViewModelProvider;

  private Provider<ViewModel> provideDisclaimersViewModelProvider;

  private Provider<SurveysViewModelFactory> providesFactoryVMProvider;

  private Provider<SurveysRepository> provideSurveysRepoProvider;

  private Provider<SurveysRepositoryFactory> providesRepositoryFactoryProvider;

  private DaggerSurveysComponent(SurveysNetworkModule surveysNetworkModuleParam,
      ContextAppModule contextAppModuleParam,
      SurveysViewModelModule surveysViewModelModuleParam,
      SurveysRepositoryModule surveysRepositoryModuleParam) {

    initialize(surveysNetworkModuleParam, contextAppModuleParam, surveysViewModelModuleParam, surveysRepositoryModuleParam);

  }

  // The constructor is private, so the builder is the only way to obtain a component.
  public static Builder builder() {
    return new Builder();
  }

  // A fresh map is built on every call. Its providers are unscoped, so each lookup creates a new
  // ViewModel instance.
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> getMapOfClassOfAndProviderOfViewModel(
      ) {
    // ImmutableMap.Builder.build throws on a repeated key, so each ViewModel class may be
    // registered only once. The size of 2 is only a capacity hint matching the two puts.
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>builderWithExpectedSize(2).put(SurveysViewModel.class, provideSurveysViewModelProvider).put(DisclaimersViewModel.class, provideDisclaimersViewModelProvider).build();
  }

  // The map is keyed by the view model class that uses the repository, not by a repository type.
  // SurveysRepositoryFactory.getRepository(SurveysViewModel.class) reaches the single entry, and
  // any other key finds nothing.
  private Map<Class<? extends ViewModel>, Provider<SurveysRepository>> getMapOfClassOfAndProviderOfSurveysRepository(
      ) {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<SurveysRepository>>builderWithExpectedSize(1).put(SurveysViewModel.class, provideSurveysRepoProvider).build();
  }

  // Each factory created here needs only its module, so the assignment order carries no
  // dependency. Module methods run on the first get(), not during construction.
  private void initialize(final SurveysNetworkModule surveysNetworkModuleParam,
      final ContextAppModule contextAppModuleParam,
      final SurveysViewModelModule surveysViewModelModuleParam,
      final SurveysRepositoryModule surveysRepositoryModuleParam) {
    this.provideSurveysViewModelProvider = SurveysViewModelModule_ProvideSurveysViewModelFactory.create(surveysViewModelModuleParam);
    this.provideDisclaimersViewModelProvider = SurveysViewModelModule_ProvideDisclaimersViewModelFactory.create(surveysViewModelModuleParam);
    // Because this provider is wrapped, every freshly rebuilt repository map still hands out the
    // same repository within one component.
    this.provideSurveysRepoProvider = DoubleCheck.provider(SurveysRepositoryModule_ProvideSurveysRepoFactory.create(surveysRepositoryModuleParam));
    this.providesFactoryVMProvider = DoubleCheck.provider(SurveysViewModelModule_ProvidesFactoryVMFactory.create(surveysViewModelModuleParam));
    this.providesRepositoryFactoryProvider = DoubleCheck.provider(SurveysRepositoryModule_ProvidesRepositoryFactoryFactory.create(surveysRepositoryModuleParam));
    this.providesRetrofitAPISurveysProvider = DoubleCheck.provider(SurveysNetworkModule_ProvidesRetrofitAPISurveysFactory.create(surveysNetworkModuleParam));
    this.providesContextProvider = DoubleCheck.provider(ContextAppModule_ProvidesContextFactory.create(contextAppModuleParam));
  }

  @Override
  public void injectDeps(SurveysViewModelFactory surveysViewModelFactory) {
    // SurveysViewModelFactory's constructor calls this on itself, so each new factory gets its own
    // freshly built map.
    injectSurveysViewModelFactory(surveysViewModelFactory);
  }

  @Override
  public void injectDeps(SurveysRepositoryFactory surveysRepositoryFactory) {
    // Reached from SurveysRepositoryFactory's constructor, and each call installs a new
    // single-entry map.
    injectSurveysRepositoryFactory(surveysRepositoryFactory);
  }

  @Override
  public void injectDeps(SurveyCreationActivity surveyCreationActivity) {
    injectSurveyCreationActivity(surveyCreationActivity);
  }

  @Override
  public void injectDeps(SurveysViewModel surveysViewModel) {
    injectSurveysViewModel(surveysViewModel);
  }

  @Override
  public void injectDeps(SurveyBaseRepository surveyBaseRepository) {
    injectSurveyBaseRepository(surveyBaseRepository);
  }

  @Override
  public void injectDeps(SurveysListActivity surveysListActivity) {
    injectSurveysListActivity(surveysListActivity);
  }

  // No member of DisclaimersViewModel is injected here, so the call leaves the object unchanged.
  @Override
  public void injectDeps(DisclaimersViewModel disclaimersViewModel) {
  }

  // No member of SurveyBaseActivity is injected here, so the call has no effect.
  @Override
  public void injectDeps(SurveyBaseActivity baseActivity) {
  }

  @CanIgnoreReturnValue
  private SurveysViewModelFactory injectSurveysViewModelFactory(SurveysViewModelFactory instance) {
    SurveysViewModelFactory_MembersInjector.injectMMapViewModels(instance, getMapOfClassOfAndProviderOfViewModel());
    return instance;
  }

  @CanIgnoreReturnValue
  private SurveysRepositoryFactory injectSurveysRepositoryFactory(SurveysRepositoryFactory instance) {
    SurveysRepositoryFactory_MembersInjector.injectMMapRepositories(instance, getMapOfClassOfAndProviderOfSurveysRepository());
    return instance;
  }

  @CanIgnoreReturnValue
  private SurveyCreationActivity injectSurveyCreationActivity(SurveyCreationActivity instance) {
    // providesFactoryVMProvider is scoped, so this activity and SurveysListActivity receive the
    // same SurveysViewModelFactory instance from one component.
    SurveyCreationActivity_MembersInjector.injectMViewModelsFactory(instance, providesFactoryVMProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SurveysViewModel injectSurveysViewModel(SurveysViewModel instance) {
    // Every SurveysViewModel injected by one component shares the same SurveysRepositoryFactory.
    SurveysViewModel_MembersInjector.injectSurveysRepositoryFactory(instance, providesRepositoryFactoryProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SurveyBaseRepository injectSurveyBaseRepository(SurveyBaseRepository instance) {
    // Both the API and the Context are scoped, so every repository injected by one component
    // shares one API object and one Context.
    SurveyBaseRepository_MembersInjector.injectMSurveysAPI(instance, providesRetrofitAPISurveysProvider.get());
    SurveyBaseRepository_MembersInjector.injectMContext(instance, providesContextProvider.get());
    return instance;
  }

  @CanIgnoreReturnValue
  private SurveysListActivity injectSurveysListActivity(SurveysListActivity instance) {
    SurveysListActivity_MembersInjector.injectMViewModelsFactory(instance, providesFactoryVMProvider.get());
    return instance;
  }

  public static final class Builder {
    /**
     * Module fields stay null until their setter is called, and build decides what null means for
     * each one.
     */
    private SurveysNetworkModule surveysNetworkModule;

    private ContextAppModule contextAppModule;

    private SurveysViewModelModule surveysViewModelModule;

    private SurveysRepositoryModule surveysRepositoryModule;

    private Builder() {
    }

    public Builder surveysNetworkModule(SurveysNetworkModule surveysNetworkModule) {
      // checkNotNull throws NullPointerException on a null argument, so a setter can't be used to
      // clear a module back to its default.
      this.surveysNetworkModule = Preconditions.checkNotNull(surveysNetworkModule);
      return this;
    }

    public Builder contextAppModule(ContextAppModule contextAppModule) {
      this.contextAppModule = Preconditions.checkNotNull(contextAppModule);
      return this;
    }

    public Builder surveysViewModelModule(SurveysViewModelModule surveysViewModelModule) {
      this.surveysViewModelModule = Preconditions.checkNotNull(surveysViewModelModule);
      return this;
    }

    public Builder surveysRepositoryModule(SurveysRepositoryModule surveysRepositoryModule) {
      this.surveysRepositoryModule = Preconditions.checkNotNull(surveysRepositoryModule);
      return this;
    }

    public SurveysComponent build() {
      // These two modules have no default. If either setter was skipped, checkBuilderRequirement
      // throws IllegalStateException naming the missing module class.
      Preconditions.checkBuilderRequirement(surveysNetworkModule, SurveysNetworkModule.class);
      Preconditions.checkBuilderRequirement(contextAppModule, ContextAppModule.class);
      // The view model and repository modules fall back to a no-argument instance when they are
      // not supplied.
      if (surveysViewModelModule == null) {
        this.surveysViewModelModule = new SurveysViewModelModule();
      }
      if (surveysRepositoryModule == null) {
        this.surveysRepositoryModule = new SurveysRepositoryModule();
      }
      // Calling build twice yields two components with separate scoped instances, and the defaults
      // already written into the builder are reused by the second call.
      return new DaggerSurveysComponent(surveysNetworkModule, contextAppModule, surveysViewModelModule, surveysRepositoryModule);
    }
  }
}
