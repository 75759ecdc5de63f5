/*
 * Builds the survey object graph. Builder collects CoreComponent, a Context and the Application,
 * then build() creates SurveyComponentImpl with fresh AppModule, ApiRestModule and RoomModule
 * instances. The constructor wires one provider per binding in dependency order. The inject
 * methods later pull from those providers to fill fields on fragments, SurveyActivity and
 * SurveyComponentBuilder. Executors, poll service, view model, sigma preferences and locale
 * service are cached per component through DoubleCheck. The database, DAO, preferences and
 * repository providers call their factories again on each request.
 */
package org.dratalia.mobile.survey.di;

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

import org.dratalia.mobile.survey.core.SurveyComponentBuilder;
import org.dratalia.mobile.survey.core.SurveyComponentBuilder_MembersInjector;
import org.dratalia.mobile.survey.data.SurveyModuleConfiguration;
import org.dratalia.mobile.survey.data.api.SurveyServiceApi;
import org.dratalia.mobile.survey.data.db.SurveyDB;
import org.dratalia.mobile.survey.data.db.SurveyDao;
import org.dratalia.mobile.survey.data.db.SurveyDetailDao;
import org.dratalia.mobile.survey.data.preferences.SurveyPreferences;
import org.dratalia.mobile.survey.data.repository.survey.SurveyRepository;
import org.dratalia.mobile.survey.data.repository.survey.SurveyRepository_Factory;
import org.dratalia.mobile.survey.ui.SurveyActivity;
import org.dratalia.mobile.survey.ui.SurveyActivity_MembersInjector;
import org.dratalia.mobile.survey.ui.detail.QuestionFragment;
import org.dratalia.mobile.survey.ui.detail.SurveyDetailFragment;
import org.dratalia.mobile.survey.ui.home.SurveyFragment;
import org.dratalia.mobile.survey.ui.home.SurveyViewModel;
import org.dratalia.mobile.survey.ui.home.SurveyViewModel_Factory;

@DaggerGenerated
public final class DaggerSurveyComponent {
  private DaggerSurveyComponent() {
  }

  public static SurveyComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements SurveyComponent.Builder {
    /**
     * These fields stay null until the matching setter runs, and build() checks all three.
     */
    private CoreComponent coreComponent;

    private Context withContext;

    private Application application;

    private Builder() {
    }

    @Override
    public Builder application(Application application) {
      // Each setter rejects null at once with NullPointerException, so a bad argument surfaces at
      // the call site rather than in build().
      this.application = Preconditions.checkNotNull(application);
      return this;
    }

    @Override
    public Builder coreComponent(CoreComponent coreComponent) {
      this.coreComponent = Preconditions.checkNotNull(coreComponent);
      return this;
    }

    @Override
    public Builder withContext(Context withContext) {
      this.withContext = Preconditions.checkNotNull(withContext);
      return this;
    }

    @Override
    public SurveyComponent build() {
      // If any of the three is unset, build() throws IllegalStateException naming the missing
      // type; the order in which setters were called does not matter.
      Preconditions.checkBuilderRequirement(coreComponent, CoreComponent.class);
      Preconditions.checkBuilderRequirement(withContext, Context.class);
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Every build() creates new module instances and a new component, so two components share
      // none of their cached DoubleCheck values.
      return new SurveyComponentImpl(new AppModule(), new ApiRestModule(), new RoomModule(), coreComponent, withContext, application);
    }
  }

  public static final class SurveyComponentImpl implements SurveyComponent {
    private final SurveyComponentImpl surveyComponentImpl = this;

    /**
     * Provider fields are non-final because initialize() assigns them rather than the constructor.
     * Each is set exactly once there, before any inject method can run.
     */
    private Provider<Context> withContextProvider;

    private Provider<Application> applicationProvider;

    private Provider<SurveyDB> provideDbProvider;

    private Provider<SurveyDao> provideSurveyDaoProvider;

    private Provider<SurveyDetailDao> provideSurveyDetailDaoProvider;

    private Provider<SurveyPreferences> providePreferencesProvider;

    private Provider<AppExecutors> provideAppExecutorProvider;

    private Provider<SurveyServiceApi> providePollServiceProvider;

    private Provider<SurveyRepository> surveyRepositoryProvider;

    private Provider<SurveyViewModel> surveyViewModelProvider;

    private Provider<SigmaModulePreferences<SurveyModuleConfiguration>> provideSigmaPreferencesProvider;

    private Provider<LocaleService> provideLocaleServiceProvider;

    /**
     * Plain module and instance references are kept alongside the providers so that
     * surveyPreferences() and the DB helpers can call module methods directly.
     */
    private final AppModule appModule;

    private final RoomModule roomModule;

    private final Context withContext;

    private final Application application;

    private SurveyComponentImpl(AppModule appModuleParam, ApiRestModule apiRestModuleParam,
        RoomModule roomModuleParam, CoreComponent coreComponent, Context withContextParam,
        Application applicationParam) {
      this.appModule = appModuleParam;
      this.withContext = withContextParam;
      this.roomModule = roomModuleParam;
      this.application = applicationParam;
      // All provider wiring finishes inside the constructor, so the component is usable as soon as
      // build() returns.
      initialize(appModuleParam, apiRestModuleParam, roomModuleParam, coreComponent, withContextParam, applicationParam);

    }

    /**
     * A new CoreViewModelFactory is made for each fragment injection, but it reads the same map of
     * providers. The SurveyViewModel it yields therefore comes from the shared DoubleCheck and is
     * one instance across fragments of this component.
     */
    private CoreViewModelFactory coreViewModelFactory() {
      return new CoreViewModelFactory(mapOfClassOfAndProviderOfViewModel());
    }

    private void initialize(final AppModule appModuleParam, final ApiRestModule apiRestModuleParam,
        final RoomModule roomModuleParam, final CoreComponent coreComponent,
        final Context withContextParam, final Application applicationParam) {
      // Order matters because each create() call receives providers assigned on earlier lines, and
      // moving a line above one it reads would pass null. For example, provideSurveyDaoProvider
      // needs provideDbProvider, which needs applicationProvider.
      this.withContextProvider = InstanceFactory.create(withContextParam);
      this.applicationProvider = InstanceFactory.create(applicationParam);
      this.provideDbProvider = RoomModule_ProvideDbFactory.create(roomModuleParam, applicationProvider);
      this.provideSurveyDaoProvider = RoomModule_ProvideSurveyDaoFactory.create(roomModuleParam, provideDbProvider);
      this.provideSurveyDetailDaoProvider = RoomModule_ProvideSurveyDetailDaoFactory.create(roomModuleParam, provideDbProvider);
      this.providePreferencesProvider = AppModule_ProvidePreferencesFactory.create(appModuleParam, withContextProvider, provideSurveyDaoProvider, provideSurveyDetailDaoProvider);
      // DoubleCheck builds the value on the first get() and returns that same value on later
      // calls.
      this.provideAppExecutorProvider = DoubleCheck.provider(AppModule_ProvideAppExecutorFactory.create(appModuleParam));
      this.providePollServiceProvider = DoubleCheck.provider(ApiRestModule_ProvidePollServiceFactory.create(apiRestModuleParam, withContextProvider, providePreferencesProvider));
      // The repository provider is unscoped, but its only consumer here is the cached view model
      // provider. The repository is therefore built only on the view model's first request.
      this.surveyRepositoryProvider = SurveyRepository_Factory.create(provideAppExecutorProvider, providePollServiceProvider, provideSurveyDaoProvider, provideSurveyDetailDaoProvider);
      this.surveyViewModelProvider = DoubleCheck.provider(SurveyViewModel_Factory.create(providePreferencesProvider, surveyRepositoryProvider));
      this.provideSigmaPreferencesProvider = DoubleCheck.provider(AppModule_ProvideSigmaPreferencesFactory.create(appModuleParam, providePreferencesProvider));
      // The first LocaleService request resolves the sigma preferences, which resolves a new
      // SurveyPreferences, which in turn resolves the database and both DAOs.
      this.provideLocaleServiceProvider = DoubleCheck.provider(AppModule_ProvideLocaleServiceFactory.create(appModuleParam, withContextProvider, provideSigmaPreferencesProvider));
    }

    @Override
    public void inject(SurveyFragment surveyFragment) {
      injectSurveyFragment(surveyFragment);
    }

    @Override
    public void inject(SurveyDetailFragment surveyDetailFragment) {
      injectSurveyDetailFragment(surveyDetailFragment);
    }

    @Override
    public void inject(QuestionFragment questionFragment) {
      injectQuestionFragment(questionFragment);
    }

    @Override
    public void inject(SurveyActivity activity) {
      injectSurveyActivity(activity);
    }

    @Override
    public void inject(SurveyComponentBuilder surveyComponentBuilder) {
      injectSurveyComponentBuilder(surveyComponentBuilder);
    }

    /**
     * Returns the Context given to withContext on the builder.
     */
    @Override
    public Context context() {
      return withContext;
    }

    /**
     * Fills BaseFragment fields in order: view-model factory, executors, then locale service. The
     * first locale request in the component triggers the preferences chain.
     */
    private SurveyFragment injectSurveyFragment(SurveyFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, coreViewModelFactory());
      BaseFragment_MembersInjector.injectAppExecutors(instance, provideAppExecutorProvider.get());
      BaseFragment_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
      return instance;
    }

    private SurveyDetailFragment injectSurveyDetailFragment(SurveyDetailFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, coreViewModelFactory());
      BaseFragment_MembersInjector.injectAppExecutors(instance, provideAppExecutorProvider.get());
      BaseFragment_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
      return instance;
    }

    private QuestionFragment injectQuestionFragment(QuestionFragment instance) {
      BaseFragment_MembersInjector.injectViewModelFactory(instance, coreViewModelFactory());
      BaseFragment_MembersInjector.injectAppExecutors(instance, provideAppExecutorProvider.get());
      BaseFragment_MembersInjector.injectLocaleService(instance, provideLocaleServiceProvider.get());
      return instance;
    }

    /**
     * SurveyActivity gets a ProgressBarViewModel constructed directly rather than through the
     * view-model map. It also gets a SurveyPreferences made by calling the module again instead of
     * taking it from a cached provider.
     */
    private SurveyActivity injectSurveyActivity(SurveyActivity instance) {
      BaseModuleActivity_MembersInjector.injectProgressBarViewModel(instance, new ProgressBarViewModel());
      SurveyActivity_MembersInjector.injectPreferences(instance, surveyPreferences());
      return instance;
    }

    /**
     * Uses the same direct preferences path as the activity, so each injection calls the module
     * anew.
     */
    private SurveyComponentBuilder injectSurveyComponentBuilder(SurveyComponentBuilder instance) {
      SurveyComponentBuilder_MembersInjector.injectPreferences(instance, surveyPreferences());
      return instance;
    }

    private Map<Class<? extends ViewModel>, Provider<ViewModel>> mapOfClassOfAndProviderOfViewModel(
        ) {
      // Builds a two-entry map keyed by view-model class. The raw Provider casts let the typed
      // providers fit the map's Provider<ViewModel> value type. ProgressBarViewModel goes through
      // its own factory, with no caching added here.
      return MapBuilder.<Class<? extends ViewModel>, Provider<ViewModel>>newMapBuilder(2).put(ProgressBarViewModel.class, (Provider) ProgressBarViewModel_Factory.create()).put(SurveyViewModel.class, (Provider) surveyViewModelProvider).build();
    }

    /**
     * These helpers bypass the provider fields and call module methods with the stored instances.
     * surveyDao() and surveyDetailDao() each call surveyDB(), so a single surveyPreferences() call
     * asks RoomModule.provideDb twice.
     */
    private SurveyDB surveyDB() {
      return RoomModule_ProvideDbFactory.provideDb(roomModule, application);
    }

    private SurveyDao surveyDao() {
      return RoomModule_ProvideSurveyDaoFactory.provideSurveyDao(roomModule, surveyDB());
    }

    private SurveyDetailDao surveyDetailDao() {
      return RoomModule_ProvideSurveyDetailDaoFactory.provideSurveyDetailDao(roomModule, surveyDB());
    }

    private SurveyPreferences surveyPreferences() {
      return AppModule_ProvidePreferencesFactory.providePreferences(appModule, withContext, surveyDao(), surveyDetailDao());
    }
  }
}
