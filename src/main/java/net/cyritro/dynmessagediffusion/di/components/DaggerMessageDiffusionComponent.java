/*
 * Wires the message diffusion objects together. Builder collects four modules, requires the
 * network and context modules, and creates defaults for the other two. The constructor then runs
 * initialize, which creates every provider before any injection happens. Each injectDeps overload
 * sets fields on an object the caller already built. The chain runs: the activity gets the view
 * model factory, that factory gets a map of view model providers, the view model gets the
 * repository factory, that factory gets a map of repository providers, and the base repository
 * gets the API and the Context.
 */
package net.cyritro.dynmessagediffusion.di.components;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import net.cyritro.dynmessagediffusion.base.MsgDiffBaseRepository;
import net.cyritro.dynmessagediffusion.base.MsgDiffBaseRepository_MembersInjector;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffRepositoryFactory;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffRepositoryFactory_MembersInjector;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffViewModelFactory;
import net.cyritro.dynmessagediffusion.di.factories.MsgDiffViewModelFactory_MembersInjector;
import net.cyritro.dynmessagediffusion.di.modules.ContextAppModule;
import net.cyritro.dynmessagediffusion.di.modules.ContextAppModule_ProvidesContextFactory;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffNetworkModule;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffNetworkModule_ProvidesRetrofitAPIMsgDiffFactory;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffRepositoryModule;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffRepositoryModule_ProvideEventsRepoFactory;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffRepositoryModule_ProvidesRepositoryFactoryFactory;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffViewModelModule;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffViewModelModule_ProvideMessageDiffusionViewModelFactory;
import net.cyritro.dynmessagediffusion.di.modules.MsgDiffViewModelModule_ProvidesFactoryVMFactory;
import net.cyritro.dynmessagediffusion.network.api.MessageDiffusionAPI;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.repository.MessageDiffusionRepository;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.view.MessageDiffusionActivity_MembersInjector;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.viewmodel.MessageDiffusionViewModel;
import net.cyritro.dynmessagediffusion.ui.activities.mvvm.viewmodel.MessageDiffusionViewModel_MembersInjector;

public final class DaggerMessageDiffusionComponent implements MessageDiffusionComponent {
  /**
   * Each provider field is assigned only in initialize, which the constructor runs, so every
   * injector below finds them set.
   */
  private Provider<ViewModel> viewModelProvider;

  private Provider<MessageDiffusionRepository> messageRepositoryProvider;

  private Provider<MsgDiffViewModelFactory> viewModelFactoryProvider;

  private Provider<MsgDiffRepositoryFactory> repositoryFactoryProvider;

  private Provider<MessageDiffusionAPI> apiProvider;

  private Provider<Context> contextProvider;

  private final DaggerMessageDiffusionComponent component = this;

  /**
   * Reached only through Builder.build, which ensures all four module arguments are non-null.
   */
  private DaggerMessageDiffusionComponent(
      MsgDiffNetworkModule msgDiffNetworkModuleParam, ContextAppModule contextAppModuleParam, 
      MsgDiffViewModelModule msgDiffViewModelModuleParam, 
      MsgDiffRepositoryModule msgDiffRepositoryModuleParam) {

    initialize(msgDiffNetworkModuleParam, contextAppModuleParam, msgDiffViewModelModuleParam, 
        msgDiffRepositoryModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Only MessageDiffusionViewModel is keyed. The raw Provider cast lets the provider fit the map's
   * value type. A new map is built on every injection; its view model provider is unscoped, so
   * each lookup creates a new view model.
   */
  private Map<Class<? extends ViewModel>, Provider<ViewModel>> 
      viewModelProviders() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<ViewModel>>of(MessageDiffusionViewModel.class, (Provider) viewModelProvider);
  }

  /**
   * Has the same single-key shape as viewModelProviders. Unlike the view model entry, this
   * provider is wrapped in DoubleCheck, so every lookup through any map returns the same
   * repository.
   */
  private Map<Class<? extends ViewModel>, Provider<MessageDiffusionRepository>> 
      repositoryProviders() {
    return ImmutableMap.<Class<? extends ViewModel>, Provider<MessageDiffusionRepository>>of(MessageDiffusionViewModel.class, (Provider) messageRepositoryProvider);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final MsgDiffNetworkModule msgDiffNetworkModuleParam,
       final ContextAppModule contextAppModuleParam,
       final MsgDiffViewModelModule msgDiffViewModelModuleParam,
       final MsgDiffRepositoryModule msgDiffRepositoryModuleParam) {
    // Every binding but the ViewModel is wrapped in DoubleCheck, so each of those module methods
    // runs at most once per component and later get() calls return that same instance, including
    // the repository. Each ViewModel request creates a new one.
    this.viewModelProvider = MsgDiffViewModelModule_ProvideMessageDiffusionViewModelFactory.create(msgDiffViewModelModuleParam);
    this.messageRepositoryProvider = DoubleCheck.provider(MsgDiffRepositoryModule_ProvideEventsRepoFactory.create(msgDiffRepositoryModuleParam));
    this.viewModelFactoryProvider = DoubleCheck.provider(MsgDiffViewModelModule_ProvidesFactoryVMFactory.create(msgDiffViewModelModuleParam));
    this.repositoryFactoryProvider = DoubleCheck.provider(MsgDiffRepositoryModule_ProvidesRepositoryFactoryFactory.create(msgDiffRepositoryModuleParam));
    // Every MsgDiffBaseRepository injected by this component receives the same API instance and
    // the same Context from these two providers.
    this.apiProvider = DoubleCheck.provider(MsgDiffNetworkModule_ProvidesRetrofitAPIMsgDiffFactory.create(msgDiffNetworkModuleParam));
    this.contextProvider = DoubleCheck.provider(ContextAppModule_ProvidesContextFactory.create(contextAppModuleParam));
  }

  /**
   * The overload is chosen by the argument's static type, so an object passed as
   * MsgDiffBaseRepository gets only the fields set by injectRepository.
   */
  @Override
  public void injectDeps(MsgDiffViewModelFactory msgDiffViewModelFactory) {
    injectViewModelFactory(msgDiffViewModelFactory);
  }

  @Override
  public void injectDeps(MsgDiffRepositoryFactory msgDiffRepositoryFactory) {
    injectRepositoryFactory(msgDiffRepositoryFactory);
  }

  @Override
  public void injectDeps(MessageDiffusionActivity messageDiffusionActivity) {
    injectActivity(messageDiffusionActivity);
  }

  @Override
  public void injectDeps(MessageDiffusionViewModel messageDiffusionViewModel) {
    injectViewModel(messageDiffusionViewModel);
  }

  @Override
  public void injectDeps(MsgDiffBaseRepository msgDiffBaseRepository) {
    injectRepository(msgDiffBaseRepository);
  }

  private MsgDiffViewModelFactory injectViewModelFactory(
      MsgDiffViewModelFactory instance) {
    // viewModelProviders is called anew here, so each injected factory holds its own map, but
    // every map points at the same viewModelProvider.
    MsgDiffViewModelFactory_MembersInjector.injectMMapViewModels(instance, viewModelProviders());
    return instance;
  }

  private MsgDiffRepositoryFactory injectRepositoryFactory(
      MsgDiffRepositoryFactory instance) {
    MsgDiffRepositoryFactory_MembersInjector.injectMMapRepositories(instance, repositoryProviders());
    return instance;
  }

  private MessageDiffusionActivity injectActivity(MessageDiffusionActivity instance) {
    // Every activity receives the same factory instance; this step does not fill the factory's
    // map, which needs the separate injectDeps(MsgDiffViewModelFactory) call.
    MessageDiffusionActivity_MembersInjector.injectMViewModelFactory(instance, viewModelFactoryProvider.get());
    return instance;
  }

  private MessageDiffusionViewModel injectViewModel(MessageDiffusionViewModel instance) {
    // Every view model shares one MsgDiffRepositoryFactory; its repository map is set only through
    // injectDeps(MsgDiffRepositoryFactory).
    MessageDiffusionViewModel_MembersInjector.injectMsgDiffRepositoryFactory(instance, repositoryFactoryProvider.get());
    return instance;
  }

  private MsgDiffBaseRepository injectRepository(MsgDiffBaseRepository instance) {
    // The two setters can run in either order, since both read providers that hold one instance
    // each.
    MsgDiffBaseRepository_MembersInjector.injectMMessageDiffusionAPI(instance, apiProvider.get());
    MsgDiffBaseRepository_MembersInjector.injectMContext(instance, contextProvider.get());
    return instance;
  }

  /**
   * Each setter rejects null immediately, so a module left unset is caught in build, not passed on
   * as a null argument.
   */
  public static final class Builder {
    private MsgDiffNetworkModule msgDiffNetworkModuleParam;

    private ContextAppModule contextAppModuleParam;

    private MsgDiffViewModelModule msgDiffViewModelModuleParam;

    private MsgDiffRepositoryModule msgDiffRepositoryModuleParam;

    private Builder() {
    }

    public Builder msgDiffNetworkModule(MsgDiffNetworkModule msgDiffNetworkModule) {
      this.msgDiffNetworkModuleParam = Preconditions.checkNotNull(msgDiffNetworkModule);
      return this;
    }

    public Builder contextAppModule(ContextAppModule contextAppModule) {
      this.contextAppModuleParam = Preconditions.checkNotNull(contextAppModule);
      return this;
    }

    public Builder msgDiffViewModelModule(MsgDiffViewModelModule msgDiffViewModelModule) {
      this.msgDiffViewModelModuleParam = Preconditions.checkNotNull(msgDiffViewModelModule);
      return this;
    }

    public Builder msgDiffRepositoryModule(MsgDiffRepositoryModule msgDiffRepositoryModule) {
      this.msgDiffRepositoryModuleParam = Preconditions.checkNotNull(msgDiffRepositoryModule);
      return this;
    }

    public MessageDiffusionComponent build() {
      // The network and context modules have no default, and build throws if either was never set;
      // the view model and repository modules are created with their no-argument constructors when
      // absent.
      Preconditions.checkBuilderRequirement(msgDiffNetworkModuleParam, MsgDiffNetworkModule.class);
      Preconditions.checkBuilderRequirement(contextAppModuleParam, ContextAppModule.class);
      if (msgDiffViewModelModuleParam == null) {
        this.msgDiffViewModelModuleParam = new MsgDiffViewModelModule();
      }
      if (msgDiffRepositoryModuleParam == null) {
        this.msgDiffRepositoryModuleParam = new MsgDiffRepositoryModule();
      }
      // Each build call makes a separate component with its own single instances; sharing holds
      // only within one component.
      return new DaggerMessageDiffusionComponent(msgDiffNetworkModuleParam, contextAppModuleParam, msgDiffViewModelModuleParam, msgDiffRepositoryModuleParam);
    }
  }
}
