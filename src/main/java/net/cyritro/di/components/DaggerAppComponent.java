/*
 * Implements the application component. A builder collects the network and context modules. A
 * private implementation then wires cached providers for the context, two HTTP clients and two API
 * clients, and its injectDeps overloads copy those values into the fields of the object passed in.
 * The providers are created once, at construction, while each value is built lazily on the first
 * get() and reused afterwards. Fragment subcomponents keep a reference back to the app
 * implementation.
 */
package net.cyritro.di.components;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.cyritro.base.repository.BaseRepository;
import net.cyritro.base.repository.BaseRepository_MembersInjector;
import net.cyritro.di.modules.ContextAppModule;
import net.cyritro.di.modules.ContextAppModule_ProvidesContextFactory;
import net.cyritro.di.modules.FragmentModule;
import net.cyritro.di.modules.NetworkModule;
import net.cyritro.di.modules.NetworkModule_ProvidesOkHttpClientFactory;
import net.cyritro.di.modules.NetworkModule_ProvidesOkHttpClientNotSecuredFactory;
import net.cyritro.di.modules.NetworkModule_ProvidesRetrofitAPIFactory;
import net.cyritro.di.modules.NetworkModule_ProvidesRetrofitAPISecuredFactory;
import net.cyritro.di.modules.ViewModelModule;
import net.cyritro.di.subcomponents.FragmentComponent;
import net.cyritro.features.base.BaseActivity;
import net.cyritro.features.base.FeaturesDataProvider;
import net.cyritro.features.base.FeaturesDataProvider_MembersInjector;
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment;
import net.cyritro.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment_MembersInjector;
import net.cyritro.network.api.AppCrueInterface;
import net.cyritro.network.interceptors.ResponseInterceptor;
import net.cyritro.network.interceptors.ResponseInterceptor_MembersInjector;
import net.cyritro.network.managers.RequestManager;
import net.cyritro.network.managers.RequestManager_MembersInjector;
import net.cyritro.utils.navigation.NavigationManager;
import net.cyritro.utils.pushes.twinpush.SetPropertiesThread;
import net.cyritro.utils.pushes.twinpush.SetPropertiesThread_MembersInjector;

import okhttp3.OkHttpClient;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerAppComponent {
  private DaggerAppComponent() {
  }

  // Callers must set both the network module and the context module on the returned builder before
  // calling build().
  public static Builder builder() {
    return new Builder();
  }

  public static final class Builder {
    /**
     * Both module fields start as null and stay null until their setters run; build() rejects a
     * null one.
     */
    private ContextAppModule contextAppModule;

    private NetworkModule networkModule;

    private Builder() {
    }

    /**
     * Throws an IllegalStateException naming the module class if networkModule(...) or
     * contextAppModule(...) was never called; the network module is checked first.
     */
    public AppComponent build() {
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(contextAppModule, ContextAppModule.class);
      return new AppComponentImpl(networkModule, contextAppModule);
    }

    @Deprecated
    public Builder viewModelModule(ViewModelModule viewModelModule) {
      Preconditions.checkNotNull(viewModelModule);
      return this;
    }

    /**
     * Rejects null at once with a NullPointerException rather than waiting for build(); calling it
     * again replaces the earlier module.
     */
    public Builder contextAppModule(ContextAppModule contextAppModule) {
      this.contextAppModule = Preconditions.checkNotNull(contextAppModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }
  }

  private static final class FragmentComponentImpl implements FragmentComponent {
    private final AppComponentImpl appComponentImpl;

    private final FragmentComponentImpl fragmentComponentImpl = this;

    private FragmentComponentImpl(AppComponentImpl appComponentImpl,
        FragmentModule fragmentModule) {
      this.appComponentImpl = appComponentImpl;
    }
  }

  private static final class AppComponentImpl implements AppComponent {
    private final AppComponentImpl appComponentImpl = this;

    /**
     * Each provider field is wrapped by DoubleCheck, so the first get() builds the value and every
     * later get() on this component returns that same instance.
     */
    private Provider<Context> providesContextProvider;

    private Provider<OkHttpClient> providesOkHttpClientProvider;

    private Provider<AppCrueInterface> providesRetrofitAPISecuredProvider;

    private Provider<OkHttpClient> providesOkHttpClientNotSecuredProvider;

    private Provider<AppCrueInterface> providesRetrofitAPIProvider;

    private AppComponentImpl(NetworkModule networkModuleParam,
        ContextAppModule contextAppModuleParam) {
      initialize(networkModuleParam, contextAppModuleParam);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final NetworkModule networkModuleParam,
        final ContextAppModule contextAppModuleParam) {
      // Order matters here: each client provider is assigned before the API provider built from
      // it, because the factory captures the provider reference when it is created. Swapping the
      // lines would hand the factory a null.
      this.providesContextProvider = DoubleCheck.provider(ContextAppModule_ProvidesContextFactory.create(contextAppModuleParam));
      this.providesOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam));
      // The secured API is built over providesOkHttpClientProvider, while
      // providesRetrofitAPIProvider uses the not-secured client; the two client/API pairs never
      // cross.
      this.providesRetrofitAPISecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitAPISecuredFactory.create(networkModuleParam, providesOkHttpClientProvider));
      this.providesOkHttpClientNotSecuredProvider = DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientNotSecuredFactory.create(networkModuleParam));
      this.providesRetrofitAPIProvider = DoubleCheck.provider(NetworkModule_ProvidesRetrofitAPIFactory.create(networkModuleParam, providesOkHttpClientNotSecuredProvider));
    }

    @Override
    public void injectDeps(NavigationManager target) {
    }

    /**
     * Each overload hands off to a private inject method for its type. The overload is chosen by
     * the argument's static type, so a subclass passed through a BaseRepository reference gets
     * only the BaseRepository fields.
     */
    @Override
    public void injectDeps(ResponseInterceptor target) {
      injectResponseInterceptor(target);
    }

    @Override
    public void injectDeps(RequestManager target) {
      injectRequestManager(target);
    }

    @Override
    public void injectDeps(PromotionsWidgetFragment target) {
      injectPromotionsWidgetFragment(target);
    }

    @Override
    public void injectDeps(BaseRepository target) {
      injectBaseRepository(target);
    }

    @Override
    public void injectDeps(BaseActivity target) {
    }

    @Override
    public void injectDeps(FeaturesDataProvider target) {
      injectFeaturesDataProvider(target);
    }

    @Override
    public void injectDeps(SetPropertiesThread target) {
      injectSetPropertiesThread(target);
    }

    /**
     * Throws a NullPointerException for a null module. Each call returns a new subcomponent tied
     * to this component, so it shares this component's app-level singletons.
     */
    @Override
    public FragmentComponent newFragmentComponent(FragmentModule module) {
      Preconditions.checkNotNull(module);
      return new FragmentComponentImpl(appComponentImpl, module);
    }

    /**
     * Resolving both API providers here creates both HTTP clients if nothing has used them yet;
     * the three fields receive this component's cached instances.
     */
    private BaseRepository injectBaseRepository(BaseRepository instance) {
      BaseRepository_MembersInjector.injectMAPICrueNetworkSecured(instance, this.providesRetrofitAPISecuredProvider.get());
      BaseRepository_MembersInjector.injectMAPICrueNetworkUnSecured(instance, this.providesRetrofitAPIProvider.get());
      BaseRepository_MembersInjector.injectMContext(instance, this.providesContextProvider.get());
      return instance;
    }

    private FeaturesDataProvider injectFeaturesDataProvider(FeaturesDataProvider instance) {
      // Receives the same OkHttpClient instance that backs the secured API, not the not-secured
      // client.
      FeaturesDataProvider_MembersInjector.injectMHttpClient(instance, this.providesOkHttpClientProvider.get());
      return instance;
    }

    /**
     * PromotionsWidgetFragment, RequestManager, ResponseInterceptor and SetPropertiesThread
     * receive only the shared Context, which is created once from the context module.
     */
    private PromotionsWidgetFragment injectPromotionsWidgetFragment(PromotionsWidgetFragment instance) {
      PromotionsWidgetFragment_MembersInjector.injectMContext(instance, this.providesContextProvider.get());
      return instance;
    }

    private RequestManager injectRequestManager(RequestManager instance) {
      RequestManager_MembersInjector.injectMContext(instance, this.providesContextProvider.get());
      return instance;
    }

    private ResponseInterceptor injectResponseInterceptor(ResponseInterceptor instance) {
      ResponseInterceptor_MembersInjector.injectMContext(instance, this.providesContextProvider.get());
      return instance;
    }

    private SetPropertiesThread injectSetPropertiesThread(SetPropertiesThread instance) {
      SetPropertiesThread_MembersInjector.injectMContext(instance, this.providesContextProvider.get());
      return instance;
    }
  }
}
