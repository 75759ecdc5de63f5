/*
 * Wires the app-wide object graph: six lazily created, memoized providers for the context, two
 * HTTP clients and three API interfaces, plus member injection into repositories, network helpers
 * and other classes that request it. Builder collects the two required modules, build passes them
 * to the private constructor, and initialize creates the providers in dependency order. Most
 * injectDeps overloads forward to a private method that calls get on the providers the target
 * needs and writes the results into its fields, so targets served by one component share the same
 * instances. newFragmentComponent creates a child component tied to this parent.
 */
package com.caltemex.di.components;

import android.content.Context;

import com.caltemex.base.repository.BaseRepository;
import com.caltemex.base.repository.BaseRepository_MembersInjector;
import com.caltemex.di.modules.ContextAppModule;
import com.caltemex.di.modules.ContextAppModule_ProvidesContextFactory;
import com.caltemex.di.modules.FragmentModule;
import com.caltemex.di.modules.NetworkModule;
import com.caltemex.di.modules.NetworkModule_ProvidesOkHttpClientFactory;
import com.caltemex.di.modules.NetworkModule_ProvidesOkHttpClientNotSecuredFactory;
import com.caltemex.di.modules.NetworkModule_ProvidesRetrofitAPIFactory;
import com.caltemex.di.modules.NetworkModule_ProvidesRetrofitAPISecuredFactory;
import com.caltemex.di.modules.NetworkModule_ProvidesRetrofitYoutubeAPIFactory;
import com.caltemex.di.modules.ViewModelModule;
import com.caltemex.di.subcomponents.FragmentComponent;
import com.caltemex.features.base.BaseActivity;
import com.caltemex.features.base.FeaturesDataProvider;
import com.caltemex.features.base.FeaturesDataProvider_MembersInjector;
import com.caltemex.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment;
import com.caltemex.features.promotions.fragments.mvvm.view.PromotionsWidgetFragment_MembersInjector;
import com.caltemex.features.social.mvvm.fragments.youtube.mvvm.repository.YoutubeRepository;
import com.caltemex.features.social.mvvm.fragments.youtube.mvvm.repository.YoutubeRepository_MembersInjector;
import com.caltemex.network.api.AppCrueInterface;
import com.caltemex.network.api.youtube.YoutubeApiInterface;
import com.caltemex.network.interceptors.ResponseInterceptor;
import com.caltemex.network.interceptors.ResponseInterceptor_MembersInjector;
import com.caltemex.network.managers.RequestManager;
import com.caltemex.network.managers.RequestManager_MembersInjector;
import com.caltemex.utils.navigation.NavigationManager;
import com.caltemex.utils.pushes.twinpush.SetPropertiesThread;
import com.caltemex.utils.pushes.twinpush.SetPropertiesThread_MembersInjector;
import com.caltemex.utils.pushes.twinpush.TwinPushUtils;
import com.caltemex.utils.pushes.twinpush.TwinPushUtils_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private final DaggerAppComponent self = this;

  /**
   * Each provider field wraps a module factory in DoubleCheck, so the module method runs on the
   * first get and later gets return that same object.
   */
  private Provider<Context> contextProvider;

  /**
   * Shared by securedApiProvider and youtubeApiProvider, and injected as is into
   * FeaturesDataProvider.
   */
  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<AppCrueInterface> securedApiProvider;

  /**
   * A second client, used here only to build the unsecured API, so that API does not run on the
   * shared client.
   */
  private Provider<OkHttpClient> unsecuredOkHttpClientProvider;

  private Provider<AppCrueInterface> unsecuredApiProvider;

  private Provider<YoutubeApiInterface> youtubeApiProvider;

  private DaggerAppComponent(NetworkModule networkModuleParam,
      ContextAppModule contextAppModuleParam) {

    // Providers are only assigned here, so the component is ready once the constructor returns,
    // yet no client or API is created until a first get.
    initialize(networkModuleParam, contextAppModuleParam);

  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final NetworkModule networkModuleParam,
      final ContextAppModule contextAppModuleParam) {
    // DoubleCheck locks around the first creation, so threads that call get at the same moment
    // still receive one instance per component.
    this.contextProvider =
        DoubleCheck.provider(ContextAppModule_ProvidesContextFactory.create(contextAppModuleParam));
    this.okHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientFactory.create(networkModuleParam));
    // Has to come after okHttpClientProvider, because the field's current value is passed to the
    // factory; swapping the two lines would pass null.
    this.securedApiProvider =
        DoubleCheck.provider(NetworkModule_ProvidesRetrofitAPISecuredFactory.create(networkModuleParam, okHttpClientProvider));
    this.unsecuredOkHttpClientProvider =
        DoubleCheck.provider(NetworkModule_ProvidesOkHttpClientNotSecuredFactory.create(networkModuleParam));
    // Takes unsecuredOkHttpClientProvider, so this API is built on the second client and not on
    // the shared one.
    this.unsecuredApiProvider =
        DoubleCheck.provider(NetworkModule_ProvidesRetrofitAPIFactory.create(networkModuleParam, unsecuredOkHttpClientProvider));
    this.youtubeApiProvider =
        DoubleCheck.provider(NetworkModule_ProvidesRetrofitYoutubeAPIFactory.create(networkModuleParam, okHttpClientProvider));
  }

  @Override
  public FragmentComponent newFragmentComponent(FragmentModule fragmentModule) {
    // A null module throws NullPointerException; each call returns a new child component.
    Preconditions.checkNotNull(fragmentModule);
    return new FragmentComponentImpl(self, fragmentModule);
  }

  @Override
  public void injectDeps(BaseActivity baseActivityParam) {

  }

  @Override
  public void injectDeps(ResponseInterceptor responseInterceptorParam) {
    injectResponseInterceptor(responseInterceptorParam);
  }

  @Override
  public void injectDeps(RequestManager requestManagerParam) {
    injectRequestManager(requestManagerParam);
  }

  @Override
  public void injectDeps(YoutubeRepository youtubeRepositoryParam) {
    injectYoutubeRepository(youtubeRepositoryParam);
  }

  @Override
  public void injectDeps(PromotionsWidgetFragment promotionsWidgetFragmentParam) {
    injectPromotionsWidgetFragment(promotionsWidgetFragmentParam);
  }

  @Override
  public void injectDeps(BaseRepository baseRepositoryParam) {
    injectBaseRepository(baseRepositoryParam);
  }

  @Override
  public void injectDeps(FeaturesDataProvider featuresDataProviderParam) {
    injectFeaturesDataProvider(featuresDataProviderParam);
  }

  @Override
  public void injectDeps(NavigationManager navigationManagerParam) {

  }

  @Override
  public void injectDeps(SetPropertiesThread setPropertiesThreadParam) {
    injectSetPropertiesThread(setPropertiesThreadParam);
  }

  @Override
  public void injectDeps(TwinPushUtils twinPushUtilsParam) {
    injectTwinPushUtils(twinPushUtilsParam);
  }

  /**
   * The context comes from the memoized provider, so the interceptor gets the same object as the
   * other injected classes.
   */
  private ResponseInterceptor injectResponseInterceptor(ResponseInterceptor instance) {
    ResponseInterceptor_MembersInjector.injectMContext(instance, contextProvider.get());
    return instance;
  }

  private RequestManager injectRequestManager(RequestManager instance) {
    RequestManager_MembersInjector.injectMContext(instance, contextProvider.get());
    return instance;
  }

  private YoutubeRepository injectYoutubeRepository(YoutubeRepository instance) {
    // YoutubeRepository gets the same three fields as BaseRepository, which these setters accept
    // because it is a BaseRepository, and then its own API field.
    BaseRepository_MembersInjector.injectMAPICrueNetworkSecured(instance, securedApiProvider.get());
    BaseRepository_MembersInjector.injectMAPICrueNetworkUnSecured(instance, unsecuredApiProvider.get());
    BaseRepository_MembersInjector.injectMContext(instance, contextProvider.get());
    YoutubeRepository_MembersInjector.injectMYTApiNetwork(instance, youtubeApiProvider.get());
    return instance;
  }

  private PromotionsWidgetFragment injectPromotionsWidgetFragment(
      PromotionsWidgetFragment instance) {
    PromotionsWidgetFragment_MembersInjector.injectMContext(instance, contextProvider.get());
    return instance;
  }

  private BaseRepository injectBaseRepository(BaseRepository instance) {
    BaseRepository_MembersInjector.injectMAPICrueNetworkSecured(instance, securedApiProvider.get());
    BaseRepository_MembersInjector.injectMAPICrueNetworkUnSecured(instance, unsecuredApiProvider.get());
    BaseRepository_MembersInjector.injectMContext(instance, contextProvider.get());
    return instance;
  }

  private FeaturesDataProvider injectFeaturesDataProvider(FeaturesDataProvider instance) {
    // Receives the shared client itself, the same object the secured API and youtubeApiProvider
    // were built on.
    FeaturesDataProvider_MembersInjector.injectMHttpClient(instance, okHttpClientProvider.get());
    return instance;
  }

  private SetPropertiesThread injectSetPropertiesThread(SetPropertiesThread instance) {
    SetPropertiesThread_MembersInjector.injectMContext(instance, contextProvider.get());
    return instance;
  }

  private TwinPushUtils injectTwinPushUtils(TwinPushUtils instance) {
    TwinPushUtils_MembersInjector.injectMContext(instance, contextProvider.get());
    return instance;
  }

  public static final class Builder {
    private NetworkModule networkModule;

    private ContextAppModule contextAppModule;

    private Builder() {
    }

    @Deprecated
    public Builder viewModelModule(ViewModelModule viewModelModuleParam) {
      Preconditions.checkNotNull(viewModelModuleParam);
      return this;
    }

    public Builder networkModule(NetworkModule networkModuleParam) {
      // A null argument throws NullPointerException here; a setter that is never called is caught
      // later in build.
      this.networkModule = Preconditions.checkNotNull(networkModuleParam);
      return this;
    }

    public Builder contextAppModule(ContextAppModule contextAppModuleParam) {
      this.contextAppModule = Preconditions.checkNotNull(contextAppModuleParam);
      return this;
    }

    public AppComponent build() {
      // Throws IllegalStateException naming the module class if its setter was never called, so
      // both modules must be set before build.
      Preconditions.checkBuilderRequirement(networkModule, NetworkModule.class);
      Preconditions.checkBuilderRequirement(contextAppModule, ContextAppModule.class);
      return new DaggerAppComponent(networkModule, contextAppModule);
    }
  }

  private static final class FragmentComponentImpl implements FragmentComponent {
    private final FragmentComponentImpl self = this;

    private final DaggerAppComponent parent;

    private FragmentComponentImpl(DaggerAppComponent parent, FragmentModule fragmentModuleParam) {
      this.parent = parent;
    }
  }
}
