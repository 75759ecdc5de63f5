/*
 * Singleton entry point of a login library. getInstance creates the shared instance with its Data
 * and Executor parts and keeps only a weak reference to the latest Context. After a
 * LibConnectConfigData is stored through Data.setConfiguration, initialize prepares the shared
 * HttpClientProvider, builds LoginComponentImpl from three modules, takes the LoginRepository from
 * it and sets connectionReady. Executor calls then enqueue requests on one of the repository's two
 * APIs, chosen by environment, and report through callbacks. Nested classes reach all state
 * through the static instance field, so getInstance must run first.
 */
package net.cyritro.libuniversiaconnect;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import dagger.internal.Preconditions;

import java.lang.ref.WeakReference;
import java.net.URL;
import java.util.ArrayList;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class LibConnect {

    /**
     * Created lazily by getInstance; Data and Executor methods dereference it directly.
     */
    public static LibConnect instance;
    /**
     * False until initialize has built the component and repository; the guarded Executor calls
     * return NOT_INITIALIZED while it is false.
     */
    public boolean connectionReady=false;
    /**
     * Replaced on every getInstance call, including those inside Executor methods that pass
     * repository.context; get returns null once the Context is collected.
     */
    public WeakReference<Context> contextRef;
    public HttpClientProvider networkManager;
    public final String tag = this.getClass().getSimpleName();
    public LoginComponentImpl loginComponent;
    public RepositoryFactory repositoryFactory;
    public LoginRepository repository;
    public LibConnectConfigData configData;
    public LibConnectDataInterface dataInterfaceImpl;
    /**
     * Copied into networkManager only inside initialize, so it must be set before initialize to
     * reach it.
     */
    public HttpLoggingInterceptor.Level logsLevel = HttpLoggingInterceptor.Level.NONE;
    public boolean debugEnabled = false;

    // Interfaces
    public final LibConnectConfiguration configurator = new LibConnectConfiguration(this);
    public Data dataInterface;
    public Executor exeInterface;

    /**
     * SUCCESS means a request was enqueued or the browser was launched, not that login succeeded;
     * only goExternalLogin returns FAILED.
     */
    public enum LoginOperationResult{
        SUCCESS,
        FAILED,
        NOT_INITIALIZED
    }

    /**
     * Synchronized so concurrent first calls create a single instance; later calls only swap the
     * stored context.
     */
    public static synchronized LibConnect getInstance(Context ctx){
        if(instance == null){
            instance = new LibConnect();
            instance.exeInterface = new Executor();
            instance.dataInterface = new Data();
        }

        instance.contextRef = new WeakReference<>(ctx);
        return instance;
    }

    // Public
    public ConfigurationInterface getConfigurator() {
        return instance.configurator;
    }

    public Data getDataInterface() {
        return instance.dataInterface;
    }

    public Executor getExeInterface() {
        return instance.exeInterface;
    }

    public LoginComponent getLoginComponent() {
        return instance.loginComponent;
    }

    public HttpLoggingInterceptor.Level getLogsLevel() {
        return logsLevel;
    }

    public HttpClientProvider getNetworkManager() {
        return instance.networkManager;
    }

    public void setLogsLevel(HttpLoggingInterceptor.Level logsLevel) {
        this.logsLevel = logsLevel;
    }

    // Private
    private void initDependencyInjection() {
        // Runs only while loginComponent is null, so a repeated initialize keeps the existing
        // component and repository, along with the base URL and clients captured here.
        if(instance != null && instance.loginComponent == null){
            LibConnectModuleBuilder moduleBuilder = new LibConnectModuleBuilder(0);
            String baseUrl = instance.configData.getBaseUrl();
            // getSecuredClient returns null unless networkManager is set, which is why initialize
            // assigns it before calling this method.
            OkHttpClient securedClient = getDataInterface().getSecuredClient();
            HttpClientProvider provider = getNetworkManager();
            // The unpinned client is built once and cached on the shared provider
            HttpClientProvider sharedProvider = HttpClientProvider.instance;
            OkHttpClient notSecuredClient = sharedProvider.unpinnedClient;
            if(notSecuredClient == null){
                notSecuredClient = provider.buildUnpinnedClient();
                sharedProvider.unpinnedClient = notSecuredClient;
            }
            moduleBuilder.networkModule = Preconditions.checkNotNull(
                    new LibConnectNetworkModule(baseUrl, securedClient, notSecuredClient));
            // May be null if the Context was collected; the module stores whatever it receives.
            Context context = instance.contextRef.get();
            moduleBuilder.contextAppModule = Preconditions.checkNotNull(new LibConnectContextAppModule(context));
            moduleBuilder.repositoryModule = Preconditions.checkNotNull(new LibConnectRepositoryModule());
            Preconditions.checkBuilderRequirement(moduleBuilder.networkModule, LibConnectNetworkModule.class);
            Preconditions.checkBuilderRequirement(moduleBuilder.contextAppModule, LibConnectContextAppModule.class);
            if(moduleBuilder.repositoryModule == null){
                moduleBuilder.repositoryModule = new LibConnectRepositoryModule();
            }
            instance.loginComponent = new LoginComponentImpl(
                    moduleBuilder.networkModule,
                    moduleBuilder.contextAppModule,
                    moduleBuilder.repositoryModule);
            // Must follow the assignment above, because it reads instance.loginComponent.
            instance.injectAndCreateObjectInstances();
        }
    }

    /**
     * Fetches the singleton RepositoryFactory, then the provider registered under
     * LibConnectBaseRepository.class, and casts its result to LoginRepository, which is what
     * LibConnectRepositoryModule binds under that key.
     */
    private void injectAndCreateObjectInstances(){
        this.repositoryFactory = (RepositoryFactory) instance.loginComponent.repositoryFactoryProvider.get();
        RepositoryFactory factory = instance.repositoryFactory;
        // With no factory, repository keeps its previous value.
        if(factory != null){
            instance.repository = (LoginRepository) (LibConnectBaseRepository)
                    ((Provider) factory.providers.get(LibConnectBaseRepository.class)).get();
        }
    }

    final void initialize(ConfigurationInterface.InitializationResultInterface callback) throws LoginInitException {
        boolean showError = false;
        // getAppLocale reads configData.getLocale(), so a configuration with a non-null locale
        // must be stored before this call.
        if(instance.dataInterface.getAppLocale().isEmpty()){
            showError = true;
        }

        Context ctx = instance.contextRef.get();
        // Created once per process; its base URL and context come from the first initialize and
        // later calls leave them unchanged.
        if(HttpClientProvider.instance == null){
            HttpClientProvider.instance = new HttpClientProvider();
            HttpClientProvider.instance.baseUrl = getInstance(ctx).getDataInterface().getBaseUrl();
            HttpClientProvider.instance.contextRef = new WeakReference<>(ctx);
        }
        // From here networkManager and HttpClientProvider.instance are one object, so the Data
        // client getters build with and cache on the same provider.
        instance.networkManager = HttpClientProvider.instance;
        instance.networkManager.logsLevel = logsLevel;
        // Replaced rather than appended to on each call, then filled with every hash from
        // certificatePinHashes unchanged.
        HttpClientProvider.certificatePins = new ArrayList<>();
        for (String pinHash: HttpClientProvider.certificatePinHashes){
            try {
                HttpClientProvider.certificatePins.add(pinHash);
            } catch (Exception ex){
                ex.printStackTrace();
            }
        }

        //Variable initialization helpers
        instance.initDependencyInjection();
        // Set once dependency injection has completed, and before onReady, so the component is
        // built for a ready connection. A missing locale still reports onReady, then the error.
        connectionReady = true;

        if(callback != null){
            callback.onReady();
        }

        // Because connectionReady is already true, Executor calls still proceed after this
        // exception. For an empty locale the message shows "Locale-> true", followed by the
        // environment and university id name.
        if(showError){
            throw new LoginInitException("Need data, populated via interface?: "
                    + " Locale-> " + instance.configData.getLocale().isEmpty()
                    + " Env-> " + instance.configData.getEnvironment()
                    + " UnivIdName-> " + instance.configData.getUniversityIdName()
                    + " someone was not populated to init Component!!");
        }
    }

    /**
     * Accessors over instance.configData and the shared HTTP clients; the configuration getters
     * dereference configData and fail if none has been set.
     */
    public static class Data{

        public String getAppLocale(){
            return instance.configData.getLocale();
        }

        public String getBaseUrl(){
            return instance.configData.getBaseUrl();
        }

        public LibConnectConfigData getConfiguration(){
            return instance.configData;
        }

        public LibConnectConfigData.Environment getEnvironment(){
            return instance.configData.getEnvironment();
        }

        /**
         * Returns null before initialize sets networkManager. Afterwards it builds the client once
         * through buildPinnedClient and caches it in pinnedClient, so repeated calls return the
         * same client.
         */
        public OkHttpClient getSecuredClient() {
            if(instance.networkManager != null){
                HttpClientProvider provider = instance.networkManager;
                HttpClientProvider sharedProvider = HttpClientProvider.instance;
                OkHttpClient client = sharedProvider.pinnedClient;
                if(client == null){
                    client = provider.buildPinnedClient();
                    sharedProvider.pinnedClient = client;
                }
                return client;
            }else{
                return null;
            }
        }

        /**
         * Shares the unpinnedClient cache with initDependencyInjection, so whichever runs first
         * builds it.
         */
        public OkHttpClient getUnSecuredClient(){
            if(instance.networkManager != null){
                HttpClientProvider provider = instance.networkManager;
                HttpClientProvider sharedProvider = HttpClientProvider.instance;
                OkHttpClient client = sharedProvider.unpinnedClient;
                if(client == null){
                    client = provider.buildUnpinnedClient();
                    sharedProvider.unpinnedClient = client;
                }
                return client;
            }else{
                return null;
            }
        }

        public String getUniversityId(){
            return instance.configData.getUniversityIdName();
        }

        public boolean isConnectionReady() {
            return instance.connectionReady;
        }

        /**
         * Replaces the whole object. Executor rereads the environment, locale and ids on each
         * call, but the base URL already given to the network module is not rebuilt.
         */
        public void setConfiguration(LibConnectConfigData configuration){
            instance.configData = configuration;
        }

    }

    public static class Executor{

        /**
         * Builds a LoginTokensRequest from the credentials, the configured locale and university
         * id, and the app version, then enqueues it; LoginTokensCallback passes the outcome to
         * loginCallback.
         */
        public LoginOperationResult doLogin(
                LoginParameters loginUser,
                ServicesCallbacks.Login loginCallback){

            if(!instance.connectionReady){
                return LoginOperationResult.NOT_INITIALIZED;
            }

            // Writes back into the caller's LoginParameters; the request later copies the version
            // from it.
            loginUser.setUniversityId(instance.dataInterface.getUniversityId());
            loginUser.setAppVersion(instance.configData.getAppVersion());
            LoginRepository repository = instance.repository;
            String appLocale = instance.dataInterface.getAppLocale();
            String universityId = instance.dataInterface.getUniversityId();
            if(LoginRequestFactory.instance == null){
                LoginRequestFactory.instance = new LoginRequestFactory();
            }
            LoginTokensRequest request = new LoginTokensRequest();
            request.setEmail(loginUser.getUser());
            request.setPassword(loginUser.getPassword());
            request.setLocale(appLocale);
            request.setAppIdentifier(universityId);
            request.setAppVersion(loginUser.getAppVersion());
            // A device ID takes precedence and the Firebase token is used only without one; with
            // neither, the request gets neither field.
            if(loginUser.getDeviceID() != null){
                request.setDeviceId(loginUser.getDeviceID());
            }else if(loginUser.getFbaseToken() != null){
                request.setFirebaseToken(loginUser.getFbaseToken());
            }
            // DEV environment goes through the unpinned API
            (LibConnect.getInstance(repository.context).getDataInterface().getEnvironment()
                    == LibConnectConfigData.Environment.DEV
                    ? repository.notSecuredApi : repository.securedApi)
                    .loginWithTokens(request)
                    .enqueue(new LoginTokensCallback(repository, loginCallback));
            // Returned once the call is enqueued. The getInstance call in the chain above also
            // resets contextRef to the repository's context.
            return LoginOperationResult.SUCCESS;
        }

        public LoginOperationResult doLoginWithExternalToken(
                LoginParameters loginUser,
                ServicesCallbacks.Login loginCallback){

            if(!instance.connectionReady){
                return LoginOperationResult.NOT_INITIALIZED;
            }
            loginUser.setUniversityId(instance.configData.getUniversityIdName());
            loginUser.setAppVersion(instance.configData.getAppVersion());
            LoginRepository repository = instance.repository;
            if(LoginRequestFactory.instance == null){
                LoginRequestFactory.instance = new LoginRequestFactory();
            }
            LoginExtTokensRequest request = new LoginExtTokensRequest();
            request.setAppIdentifier(loginUser.getUniversityId());
            request.setUniversityToken(loginUser.getToken());
            request.setAppVersion(loginUser.getAppVersion());
            // Same precedence as doLogin, except that having neither value ends the call before
            // any request is sent.
            if(loginUser.getDeviceID() != null){
                request.setDeviceId(loginUser.getDeviceID());
            }else{
                if(loginUser.getFbaseToken() == null){
                    // Failure reaches the callback with the OTHER_ERROR string and code 422 while
                    // the method still returns SUCCESS, so callers must watch the callback.
                    loginCallback.onFailed(repository.context.getString(R.string.OTHER_ERROR), 422);
                    return LoginOperationResult.SUCCESS;
                }
                request.setFirebaseToken(loginUser.getFbaseToken());
            }
            (LibConnect.getInstance(repository.context).getDataInterface().getEnvironment()
                    == LibConnectConfigData.Environment.DEV
                    ? repository.notSecuredApi : repository.securedApi)
                    .loginWithExtTokens(request)
                    .enqueue(new LoginTokensCallback(repository, loginCallback));

            return LoginOperationResult.SUCCESS;
        }

        /**
         * Sends the token in a LogoutRequest on the environment-selected API; LogoutCallback
         * delivers the outcome.
         */
        public LoginOperationResult doLogout(
                String token,
                ServicesCallbacks.Logout logoutCallback){

            if(!instance.connectionReady){
                return LoginOperationResult.NOT_INITIALIZED;
            }

            LibConnectBaseRepository repository = instance.repository;
            (LibConnect.getInstance(repository.context).getDataInterface().getEnvironment()
                    == LibConnectConfigData.Environment.DEV
                    ? repository.notSecuredApi : repository.securedApi)
                    .logout(new LogoutRequest(token))
                    .enqueue(new LogoutCallback(logoutCallback));

            return LoginOperationResult.SUCCESS;
        }

        public LoginOperationResult goExternalLogin(Activity currentActivity){

            if(!instance.connectionReady){
                return LoginOperationResult.NOT_INITIALIZED;
            }

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            try {
                // Plain concatenation with no separators added: for example "A", "/ext/" and "u1"
                // become "A/ext/u1". If the result does not parse, new URL throws and FAILED is
                // returned.
                URL urlCat = new URL(String.format("%s%s%s",
                        instance.configData.getBaseUrl(),
                        instance.configData.getEndExtLog(),
                        instance.configData.getUniversityIdName()));

                browserIntent.setData(Uri.parse(urlCat.toString()));
                currentActivity.startActivity(browserIntent);
                // Reached only after the browser intent starts. On any exception the activity
                // stays open and FAILED is returned.
                currentActivity.finish();
            } catch (Exception e) {
                e.printStackTrace();
                // Also reached if no activity can handle the intent, since startActivity throws
                // then.
                return LoginOperationResult.FAILED;
            }

            return LoginOperationResult.SUCCESS;
        }

        /**
         * Returns the repository's cached userInfo without a network call, or null when there is
         * no repository yet.
         */
        public UserInfoResponse getUserInfo(){
            UserInfoResponse response = null;
            if(instance.repository != null){
                response = instance.repository.userInfo;
            }

            return response;
        }

        /**
         * Has no connectionReady guard, so the repository must already exist. The request carries
         * the token, locale, university id and app version, and UserInfoResponseCallback delivers
         * the response.
         */
        public void getUserInfo(String token, ServicesCallbacks.UserInfo callback){
            LoginRepository repository = instance.repository;
            Data dataInterface = instance.getDataInterface();
            UserInfoRequest request = new UserInfoRequest(token, dataInterface.getAppLocale());
            request.setAppIdentifier(dataInterface.getUniversityId());
            request.setAppVersion(dataInterface.getConfiguration().getAppVersion());
            (LibConnect.getInstance(repository.context).getDataInterface().getEnvironment()
                    == LibConnectConfigData.Environment.DEV
                    ? repository.notSecuredApi : repository.securedApi)
                    .getUserInfo(request)
                    .enqueue(new UserInfoResponseCallback(repository, callback));
        }

    }

}
