/*
 * Builds the object graph for the samov module. A Builder collects a Context, an Application and a
 * CoreComponent, then build creates SamovComponentImpl with new AppModule, ApiRestModule and
 * RoomModule instances. The constructor wires every provider once in initialize, in dependency
 * order: database, DAO, preferences, service API, repository, view model. The inject methods then
 * fill the activity, the two fragments and SamovComponentBuilder from those providers.
 * AppExecutors, the service API, HomeSamovViewModel and LocaleService are cached per component
 * through DoubleCheck; the database, DAO and preferences providers are not wrapped, so each
 * request calls their module methods again.
 */
package org.dratalia.mobile.samov.di;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.altevel.core.data.preferences.SigmaModulePreferences;
import com.altevel.core.di.CoreComponent;
import com.altevel.core.di.CoreViewModelFactory;
import com.altevel.core.ui.BaseFragment_MembersInjector;
import com.altevel.core.ui.BaseModuleActivity_MembersInjector;
import com.altevel.core.ui.common.viewmodels.ProgressBarViewModel;
import com.altevel.core.ui.common.viewmodels.ProgressBarViewModel_Factory;
import com.altevel.core.util.AppExecutors;
import com.altevel.core.util.LocaleService;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

import org.dratalia.mobile.samov.core.SamovComponentBuilder;
import org.dratalia.mobile.samov.core.SamovComponentBuilder_MembersInjector;
import org.dratalia.mobile.samov.data.SamovModuleConfiguration;
import org.dratalia.mobile.samov.data.api.SamovServiceApi;
import org.dratalia.mobile.samov.data.db.SamovDB;
import org.dratalia.mobile.samov.data.db.SamovDao;
import org.dratalia.mobile.samov.data.preferences.SamovPreferences;
import org.dratalia.mobile.samov.data.repository.qualifications.GetQualificationsRepositoryRequest;
import org.dratalia.mobile.samov.data.repository.qualifications.GetQualificationsRepositoryRequest_Factory;
import org.dratalia.mobile.samov.data.repository.qualifications.SamovRepository;
import org.dratalia.mobile.samov.data.repository.qualifications.SamovRepository_Factory;
import org.dratalia.mobile.samov.ui.SamovActivity;
import org.dratalia.mobile.samov.ui.SamovActivity_MembersInjector;
import org.dratalia.mobile.samov.ui.home.HomeSamovFragment;
import org.dratalia.mobile.samov.ui.home.HomeSamovViewModel;
import org.dratalia.mobile.samov.ui.home.HomeSamovViewModel_Factory;
import org.dratalia.mobile.samov.ui.qualification.QualificationFragment;

@DaggerGenerated
public final class DaggerSamovComponent {
  private DaggerSamovComponent() {
  }

  /**
   * All three setters must be called before build; their order does not matter.
   */
  public static SamovComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Holds the bound instances until build. Each setter rejects null at once and returns the
   * builder for chaining.
   */
  public static final class Builder implements SamovComponent.Builder {
    private Context withContext;

    private Application application;

    private CoreComponent coreComponent;

    private Builder() {
    }

    @Override
    public Builder withContext(Context context) {
      this.withContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder application(Application application) {
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public SamovComponent build() {
      // Throws an IllegalStateException naming the missing type if a setter was skipped;
      // coreComponent is checked first, then the context, then the application.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(withContext, Context.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Modules are created here without arguments, so each component gets its own module
      // instances.
      return new SamovComponentImpl(new AppModule(), new ApiRestModule(), new RoomModule(), coreComponent, withContext, application);
    }
  }

  /**
   * Stores plain fields for values it uses directly, and Provider fields that initialize fills.
   */
  public static final class SamovComponentImpl implements SamovComponent {
    private final Context withContext;

    private final AppModule appModule;

    private final RoomModule roomModule;

    private final Application application;

    private final SamovComponentImpl samovComponentImpl = this;

    /**
     * The provider fields are non-final because initialize assigns them after the constructor
     * stores the plain fields; none may be read before initialize has run.
     */
    private Provider<SamovDB> provideDbProvider;

    private Provider<SamovDao> provideSamovDaoProvider;

    private Provider<Application> applicationProvider;

    private Provider<org.dratalia.mobile.samov.data.preferences.SamovPreferences> providePreferencesProvider;

    private Provider<Context> withContextProvider;

    private Provider<AppExecutors> provideAppExecutorProvider;

    private Provider<SamovServiceApi> provideLoginServiceProvider;

    private Provider<GetQualificationsRepositoryRequest> getQualificationsRepositoryRequestProvider;

    private Provider<SamovRepository> samovRepositoryProvider;

    private Provider<HomeSamovViewModel> homeSamovViewModelProvider;

    private Provider<SigmaModulePreferences<org.dratalia.mobile.samov.data.SamovModuleConfiguration>> provideSigmaPreferencesProvider;

    private Provider<LocaleService> provideLocaleServiceProvider;

    private SamovComponentImpl(AppModule appModuleParam, ApiRestModule apiRestModuleParam,
        RoomModule roomModuleParam, CoreComponent coreComponentParam,
        Context withContextParam, Application applicationParam) {
      this.withContext = withContextParam;
      this.appModule = appModuleParam;
      this.roomModule = roomModuleParam;
      this.application = applicationParam;
      initialize(appModuleParam, apiRestModuleParam, roomModuleParam, coreComponentParam, withContextParam, applicationParam);

    }

    /**
     * Builds a new CoreViewModelFactory on every call, backed by a newly built two-entry map.
     */
    private CoreViewModelFactory coreViewModelFactory() {
      return new CoreViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    /**
     * ProgressBarViewModel maps to its own factory without DoubleCheck. HomeSamovViewModel maps to
     * the cached provider, so every factory from this component yields the same
     * HomeSamovViewModel. The raw Provider casts are needed because the map's value type is
     * Provider<ViewModel>.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2)
          .put(ProgressBarViewModel.class, (Provider) ProgressBarViewModel_Factory.create())
          .put(HomeSamovViewModel.class, (Provider) homeSamovViewModelProvider).build();
    }

    /**
     * samovDB, samovDao and samovPreferences call the static module methods directly, skipping the
     * provider objects, so each call runs the whole chain again.
     */
    private SamovDB samovDB() {
      return RoomModule_ProvideDbFactory.provideDb(roomModule, application);
    }

    private SamovDao samovDao() {
      return RoomModule_ProvideSamovDaoFactory.provideSamovDao(roomModule, samovDB());
    }

    private SamovPreferences samovPreferences() {
      return AppModule_ProvidePreferencesFactory.providePreferences(appModule, withContext, samovDao());
    }

    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final ApiRestModule apiRestModuleParam,
        final RoomModule roomModuleParam, final CoreComponent coreComponentParam,
        final Context withContextParam, final Application applicationParam) {
      // InstanceFactory wraps the already known Context and Application so they can feed factories
      // that expect Providers.
      this.withContextProvider = InstanceFactory.create(withContextParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      // Order matters: each create call takes providers assigned on earlier lines. Moving a line
      // below one of its consumers would pass a null provider to that consumer's create.
      this.provideDbProvider = RoomModule_ProvideDbFactory.create(roomModuleParam, applicationProvider);
      this.provideSamovDaoProvider = RoomModule_ProvideSamovDaoFactory.create(roomModuleParam, provideDbProvider);
      this.providePreferencesProvider = AppModule_ProvidePreferencesFactory.create(appModuleParam, withContextProvider, provideSamovDaoProvider);
      // DoubleCheck keeps the first result and returns it on later get calls, giving one
      // AppExecutors per component.
      this.provideAppExecutorProvider = DoubleCheck.provider(AppModule_ProvideAppExecutorFactory.create(appModuleParam));
      // The service API is cached, so the uncached preferences provider it depends on is resolved
      // only when the API is first built.
      this.provideLoginServiceProvider = DoubleCheck.provider(ApiRestModule_ProvideLoginServiceFactory.create(apiRestModuleParam, withContextProvider, providePreferencesProvider));
      this.getQualificationsRepositoryRequestProvider = GetQualificationsRepositoryRequest_Factory.create(provideLoginServiceProvider);
      // SamovRepository is not cached. It receives the cached executors and service API, the
      // uncached DAO, and a request object built from the same service API.
      this.samovRepositoryProvider = SamovRepository_Factory.create(provideAppExecutorProvider, provideLoginServiceProvider, provideSamovDaoProvider, getQualificationsRepositoryRequestProvider);
      // Caching this provider is what makes every CoreViewModelFactory from this component return
      // the same HomeSamovViewModel.
      this.homeSamovViewModelProvider = DoubleCheck.provider(HomeSamovViewModel_Factory.create(providePreferencesProvider, samovRepositoryProvider));
      this.provideSigmaPreferencesProvider = AppModule_ProvideSigmaPreferencesFactory.create(appModuleParam, providePreferencesProvider);
      // The sigma preferences feed a cached LocaleService, so they are resolved only when
      // LocaleService is first requested.
      this.provideLocaleServiceProvider = DoubleCheck.provider(AppModule_ProvideLocaleServiceFactory.create(appModuleParam, withContextProvider, provideSigmaPreferencesProvider));
    }

    /**
     * Each public inject delegates to a private method that sets fields and returns the instance;
     * the return value is ignored here.
     */
    @Override
    public void inject(SamovActivity samovActivity) {
      injectSamovActivity(samovActivity);
    }

    @Override
    public void inject(HomeSamovFragment homeSamovFragment) {
      injectHomeSamovFragment(homeSamovFragment);
    }

    @Override
    public void inject(QualificationFragment qualificationFragment) {
      injectQualificationFragment(qualificationFragment);
    }

    @Override
    public void inject(SamovComponentBuilder samovComponentBuilder) {
      injectSamovComponentBuilder(samovComponentBuilder);
    }

    @Override
    public Context context() {
      return withContext;
    }

    /**
     * The activity gets a ProgressBarViewModel built directly with its constructor, not taken from
     * the view model map, plus a newly assembled SamovPreferences.
     */
    private SamovActivity injectSamovActivity(SamovActivity instance) {
      BaseModuleActivity_MembersInjector.injectProgressBarViewModel(instance, new ProgressBarViewModel());
      SamovActivity_MembersInjector.injectPreferences(instance, samovPreferences());
      return instance;
    }

    /**
     * Both fragments receive the same three fields: a new CoreViewModelFactory, and the cached
     * AppExecutors and LocaleService, which are built on the first injection only.
     */
    private HomeSamovFragment injectHomeSamovFragment(HomeSamovFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, coreViewModelFactory());
      BaseFragment_MembersInjector.injectAppExecutors(instance, provideAppExecutorProvider.get());
      BaseFragment_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
      return instance;
    }

    private QualificationFragment injectQualificationFragment(QualificationFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, coreViewModelFactory());
      BaseFragment_MembersInjector.injectAppExecutors(instance, provideAppExecutorProvider.get());
      BaseFragment_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
      return instance;
    }

    /**
     * SamovComponentBuilder receives only preferences, assembled through the same direct chain the
     * activity uses.
     */
    private SamovComponentBuilder injectSamovComponentBuilder(SamovComponentBuilder instance) {
      SamovComponentBuilder_MembersInjector.injectPreferences(instance, samovPreferences());
      return instance;
    }
  }
}
