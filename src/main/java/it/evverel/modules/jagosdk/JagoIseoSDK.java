package it.evverel.modules.jagosdk;

import android.app.Activity;

import androidx.lifecycle.LifecycleRegistry;

import com.valmerel.droid.argo.sdk.ArgoSdk;
import com.valmerel.droid.argo.sdk.api.ArgoSdkConfig;
import com.valmerel.droid.argo.sdk.api.ArgoSdkInitException;
import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;

import it.evverel.modules.argosdk.commons.lockservice.IseoArgoService;
import it.evverel.modules.argosdk.commons.lockservice.IseoScanService;
import it.evverel.modules.argosdk.commons.lockservice.IseoV364Service;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoDeviceVendor;
import it.evverel.modules.jagosdk.callback.DeviceFoundCallback;
import it.evverel.modules.jagosdk.callback.HyperTagReadCallback;
import it.evverel.modules.jagosdk.callback.JagoCallback;
import it.evverel.modules.jagosdk.exception.JagoException;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategy;
import it.evverel.modules.jagosdk.openstrategy.JagoOpenStrategyFactory;
import it.evverel.modules.jagosdk.openstrategy.impl.JagoOpenStrategyFactoryDefault;
import it.evverel.modules.jagosdk.service.credentials.IJagoCredentialService;
import it.evverel.modules.jagosdk.service.credentials.impl.JagoCredentialService;
import it.evverel.modules.jagosdk.service.hyperTag.IHyperTagDiscoveryService;
import it.evverel.modules.jagosdk.service.hyperTag.impl.HyperTagDiscoveryService;
import it.evverel.modules.jagosdk.service.rest.dto.CredentialResponseDTO;
import it.evverel.modules.jagosdk.service.rest.impl.RestServiceGenerator;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockScanService;
import it.evverel.modules.jagosdk.service.smartlock.ISmartLockServiceV364;
import it.evverel.modules.jagosdk.service.smartlock.impl.SmartLockScanService;
import it.evverel.modules.jagosdk.service.smartlock.impl.SmartLockServiceArgo;
import it.evverel.modules.jagosdk.service.smartlock.impl.SmartLockServiceV364;
import it.evverel.modules.jagosdk.service.storage.impl.SharedPreferencesService;
import it.evverel.modules.jagosdk.service.user.IJagoUserService;
import it.evverel.modules.jagosdk.service.user.impl.JagoUserService;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * {@link JagoIseoSDK} class is an implementation of {@link JagoSDK} designated to accommodate user needs of interfacing
 * with Jago.
 */
public class JagoIseoSDK implements JagoSDK {

    /**
     * open and refreshCredentials run their work on this pool, so strategies and credential
     * callbacks never run on the caller's thread. A cached pool starts a new thread whenever no
     * idle one is free.
     */
    private final ExecutorService executorService = Executors.newCachedThreadPool();
    private final ISmartLockScanService smartlockScanService;
    private final JagoOpenStrategyFactory jagoOpenStrategyFactory;
    private final RestServiceGenerator restServiceGenerator;
    private final IJagoCredentialService jagoCredentialService;
    private final IJagoUserService jagoUserService;
    private final ISmartLockServiceV364 smartLockServiceV364;
    private final IHyperTagDiscoveryService hyperTagDiscoveryService;

    /**
     * Private, so Builder.build is the only way to get an instance, with every service already
     * wired.
     */
    private JagoIseoSDK(final ISmartLockScanService smartlockScanService, final ISmartLockServiceV364 smartLockServiceV364, final JagoOpenStrategyFactory jagoOpenStrategyFactory, final RestServiceGenerator restServiceGenerator, final IJagoCredentialService jagoCredentialService, final IJagoUserService jagoUserService, final IHyperTagDiscoveryService hyperTagDiscoveryService) {
        this.smartlockScanService = smartlockScanService;
        this.jagoOpenStrategyFactory = jagoOpenStrategyFactory;
        this.restServiceGenerator = restServiceGenerator;
        this.jagoCredentialService = jagoCredentialService;
        this.jagoUserService = jagoUserService;
        this.smartLockServiceV364 = smartLockServiceV364;
        this.hyperTagDiscoveryService = hyperTagDiscoveryService;
    }

    @Override
    public void startScan(List<IseoDeviceVendor> deviceVendors,  JagoCallback<Void> scanStartCallback) throws JagoException {
        smartlockScanService.startScanAllLocks(deviceVendors, scanStartCallback);
    }

    @Override
    public void stopScan() {
        // A null callback is passed, so stopping reports no outcome.
        smartlockScanService.stopScan(null);
    }

    @Override
    public String getUserMobileUUID() throws JagoException {
        return smartLockServiceV364.getV364MobileUUID();
    }

    @Override
    public void open(JagoOpenStrategy jagoOpenStrategy) {
        // Returns at once. Any result or error is reported only by the strategy itself, not by
        // this method.
        executorService.execute(jagoOpenStrategy);
    }

    @Override
    public void refreshCredentials(JagoCallback<List<CredentialResponseDTO>> getCredentialsCallback) {
        // The Future is dropped, so every failure has to reach the callback through the catch
        // below. The UUID sync runs first. If it throws, the credentials are not fetched and only
        // onFailure is called.
        executorService.submit(() -> {
            try {
                // sync user uuid
                getJagoUserService().syncUserV364MobileUUID();
                // retrieve credentials
                getCredentialsCallback.onResponse(getJagoCredentialService().refreshCredentials());
            } catch (Exception exception) {
                // An exception thrown by onResponse itself also lands here. The callback can then
                // see onResponse followed by onFailure.
                getCredentialsCallback.onFailure(new JagoException(exception));
            }
        });
    }

    @Override
    public List<CredentialResponseDTO> getCredentials() {
        // Runs on the caller's thread, unlike refreshCredentials.
        return getJagoCredentialService().getSavedCredentials();
    }

    @Override
    public void updateAccessToken(String bearerToken) {
        // Changes the token on the generator that every service built in build() shares. This
        // makes the same call that Builder.setBearerToken makes on the builder.
        restServiceGenerator.setBearerTokenInterceptor(bearerToken, null);
    }

    @Override
    public JagoOpenStrategyFactory getOpenFactory() {
        return jagoOpenStrategyFactory;
    }

    @Override
    public void startEnabledLocksScan(List<IseoDeviceVendor> deviceVendors, JagoCallback<Void> scanStartCallback) throws JagoException {
        smartlockScanService.startUserEnabledScan(deviceVendors, scanStartCallback);
    }

    @Override
    public void triggerInitialHyperTagSmartLock() {
        hyperTagDiscoveryService.readInitialHyperTagSmartLockInfo();
    }

    private IJagoUserService getJagoUserService() {
        return jagoUserService;
    }

    private IJagoCredentialService getJagoCredentialService() {
        return jagoCredentialService;
    }


    /**
     * {@link Builder} class is an Utility class build as helper to Create and Instantiate an instance
     * of {@link JagoIseoSDK}.
     */
    public static class Builder {

        /**
         * Created in the constructor. setBearerToken and setDomainUrl forward into it, so they can
         * be called in any order before build().
         */
        public final RestServiceGenerator.Builder serviceGeneratorBuilder;
        public DeviceFoundCallback deviceFoundCallback;
        public HyperTagReadCallback hyperTagReadCallback;
        public Activity activity;
        public LifecycleRegistry lifecycleRegistry;

        /**
         * Default constructor.
         * Instantiate a {@link RestServiceGenerator.Builder}
         */
        public Builder() {
            this.serviceGeneratorBuilder = new RestServiceGenerator.Builder();
        }

        /**
         * Set the context for the SDK
         *
         * @param activity the context to set for the SDK
         * @return the current builder instance
         */
        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /**
         * Set the bearer token for the SDK to communicate with its backend.
         *
         * @param bearerToken the bearer token encapsulated in a @{@link String} to set for the SDK
         * @return the current builder instance
         */
        public Builder setBearerToken(String bearerToken) {
            serviceGeneratorBuilder.setBearerTokenInterceptor(bearerToken, null);
            return this;
        }

        /**
         * Set a callback to receive information about smart locks available for open.
         *
         * @param deviceFoundCallback a callback to receive available smart lock information.
         * @return the current builder instance
         */
        public Builder setDeviceFoundCallback(DeviceFoundCallback deviceFoundCallback) {
            this.deviceFoundCallback = deviceFoundCallback;
            return this;
        }

        /**
         * Set the domain to interface with the Mobile Access backend.
         *
         * @param domainUrl the domain url to set for the SDK
         * @return the current builder instance
         */
        public Builder setDomainUrl(String domainUrl) {
            serviceGeneratorBuilder.setApiBaseUrl(domainUrl);
            return this;
        }

        /**
         * Set a callback to receive information about hyper tag smart locks available for open.
         *
         * @param hyperTagReadCallback a callback to receive available hyper tag smart lock information.
         * @return the current builder instance
         */
        public Builder setHyperTagReadCallback(HyperTagReadCallback hyperTagReadCallback) {
            this.hyperTagReadCallback = hyperTagReadCallback;
            return this;
        }

        /**
         * Set the lifecycle registry of the activity that is using the SDK
         *
         * @param lifecycleRegistry a lifecycle registry to set for the SDK
         * @return the current builder instance
         */
        public Builder setLifecycleRegistry(LifecycleRegistry lifecycleRegistry) {
            this.lifecycleRegistry = lifecycleRegistry;
            return this;
        }

        /**
         * Instantiate and Build a JagoISDK instance.
         *
         * @return instance of JagoSDK to interface with Jago from Iseo
         * @throws JagoException something went wrong during the SDK instantiation.
         */
        public JagoIseoSDK build() throws JagoException {
            // The activity is the only required setting. Without it, build fails with a
            // JagoException that has no cause.
            if (activity==null) {
                throw new JagoException();
            }
            try {
                final SharedPreferencesService storageService = new SharedPreferencesService(activity);
                // This is the only step whose ArgoSdkInitException is turned into a JagoException
                // below. Other runtime exceptions pass through unchanged.
                final ArgoSdkMgr argoSdkMgr = ArgoSdk.getInstance(new ArgoSdkConfig.Builder( activity).build());
                RestServiceGenerator restServiceGenerator = serviceGeneratorBuilder.build();
                // Gets the application context, while the other services receive the activity.
                final IseoScanService iseoScanService = new IseoScanService(activity.getApplicationContext());

                //SmartLockIseo Services
                IseoArgoService iseoArgoService = new IseoArgoService(argoSdkMgr, iseoScanService);
                // The Argo and V364 services share one IseoScanService.
                IseoV364Service iseoV364Service = new IseoV364Service(iseoScanService);

                //HyperTag Service
                HyperTagDiscoveryService hyperTagDiscoveryService = new HyperTagDiscoveryService(activity, restServiceGenerator, hyperTagReadCallback);

                //Jago Layer Services
                SmartLockServiceArgo smartLockServiceArgo = new SmartLockServiceArgo(iseoArgoService);
                // This single instance is shared by the credential service, the user service, the
                // open strategy factory and getUserMobileUUID.
                SmartLockServiceV364 smartLockServiceV364 = new SmartLockServiceV364(iseoV364Service);

                //Jago Layer Services
                JagoCredentialService jagoCredentialService = new JagoCredentialService(smartLockServiceV364, restServiceGenerator, storageService);
                // Needs the credential service, so that service has to be built first.
                SmartLockScanService smartLockScanService = new SmartLockScanService(iseoScanService, jagoCredentialService);
                JagoUserService jagoUserService = new JagoUserService(smartLockServiceV364, restServiceGenerator);

                // Open Strategy Service
                JagoOpenStrategyFactoryDefault jagoOpenStrategyFactory = new JagoOpenStrategyFactoryDefault(smartLockScanService, smartLockServiceArgo, smartLockServiceV364, restServiceGenerator);

                // Callbacks are optional. A null one is simply not registered.
                if (hyperTagReadCallback != null) {
                    hyperTagDiscoveryService.addHyperTagReadCallback(hyperTagReadCallback);
                }
                if (lifecycleRegistry != null) {
                    // The hyper tag service follows the activity lifecycle only when a registry
                    // was supplied.
                    lifecycleRegistry.addObserver(hyperTagDiscoveryService);
                }
                // Registered after the scan service exists. If no callback is set, found locks are
                // not reported to the app.
                if (deviceFoundCallback != null) {
                    smartLockScanService.addDeviceFoundCallback(deviceFoundCallback);
                }

                // The Argo service and the storage service are kept only inside the services that
                // received them.
                return new JagoIseoSDK(smartLockScanService, smartLockServiceV364, jagoOpenStrategyFactory, restServiceGenerator, jagoCredentialService, jagoUserService, hyperTagDiscoveryService);

            } catch (ArgoSdkInitException initException) {
                // Keeps the original init failure as the cause.
                throw new JagoException(initException);
            }
        }
    }

}
