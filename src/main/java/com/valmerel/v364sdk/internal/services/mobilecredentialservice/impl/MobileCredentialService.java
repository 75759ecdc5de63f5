/*
 * Implements the mobile credential service by handing each keychain or server operation to a task
 * object run on one of the executors held by MobileTaskExecutor. Each interface method logs its
 * name and then wraps a helper in taskExecutor.tryTask, which maps failures to V364SdkException.
 * Each helper submits its task and blocks on Future.get until the task finishes. Keychain tasks go
 * to the keychain executor and network tasks go to the HTTP executor, so within each group tasks
 * run one at a time. Successful credential refreshes store the monotonic time they return, and
 * static invoke methods expose three private helpers with checked exceptions rethrown undeclared.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl;

import com.valmerel.soap.Soap;
import com.valmerel.v364droidsdk.service.model.DroidUserIdentity;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.LogMobileMaintenance;
import com.valmerel.v364sdk.core.model.v364.V364Factory;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.IMonotonicClock;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.DeleteAllCredentialsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.DeleteCredentialsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.GetAllCredentialsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.GetCredentialsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.GetServerVersionTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.GetSolutionVersionTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.IsHttpsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.RefreshAllCredentialsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.RefreshCredentialsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.SaveLockLogListTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.UploadAllLogsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.UploadLogsTask;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.UploadMaintenanceLogTask;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileCredentialService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredentialsInfo;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.log.ILockLogRecord;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Abstract, so only a subclass is instantiated; the public fields must be assigned before any
 * method runs, because nothing in this class sets them.
 */
public abstract class MobileCredentialService implements IMobileCredentialService {
    private static final String TAG = MobileCredentialService.class.getSimpleName();

    private final Logger logger = Logger.getLogger(MobileCredentialService.class.getSimpleName());

    /**
     * taskExecutor supplies the executors and the error mapping; keyChain and factory are handed
     * to every task that needs storage or network access, and clock feeds the refresh tasks and
     * getCurrentMonotonicTime.
     */
    public MobileTaskExecutor taskExecutor;
    public V364Factory factory;
    public IMonotonicClock clock;
    public DroidUserIdentity userIdentity;
    public IKeyChain keyChain;

    // Monotonic time returned by the last credential refresh; -1 until one succeeds
    private long lastKeyChainUpdateMonotonicTime = -1;

    @Override
    public Map<String, IMobileCredentialsInfo> getMobileCredentials() {
        logger.log(Level.INFO, "getMobileCredentials");
        try {
            // A V364SdkException from the keychain read is swallowed and the method falls through
            // to return null, so a caller sees null rather than an error.
            return taskExecutor.tryTask(() -> getAllCredentialsFromKeyChain());
        } catch (V364SdkException ignore) {
        }
        return null;
    }

    @Override
    public void refreshMobileCredential(String locationId, String mobileAuthorizationCode) throws V364SdkException {
        logger.log(Level.INFO, "refreshMobileCredential");
        // The assignment happens only if tryTask returns; a failed refresh throws before it,
        // leaving the previous time, or -1, in place.
        lastKeyChainUpdateMonotonicTime = taskExecutor.tryTask(() -> refreshCredentialFromHttp(locationId, mobileAuthorizationCode));
    }

    @Override
    public IMobileCredentialsInfo getMobileCredentials(String locationId) {
        logger.log(Level.INFO, "getMobileCredentials");
        try {
            return taskExecutor.tryTask(() -> getCredentialsFromKeyChain(locationId));
        } catch (V364SdkException ignore) {
        }
        return null;
    }

    @Override
    public void refreshMobileCredential(String locationId, String mobileAuthorizationCode, String activationCodePrefix) throws V364SdkException {
        logger.log(Level.INFO, "refreshMobileCredential");
        // Same flow as the two-argument form, but the activation code prefix reaches the task
        // instead of null; the stored time follows the same rule.
        lastKeyChainUpdateMonotonicTime = taskExecutor.tryTask(() -> refreshCredentialWithPrefixFromHttp(locationId, mobileAuthorizationCode, activationCodePrefix));
    }

    public Void deleteAllCredentialsFromKeyChain() throws Exception {
        // The Future's value is discarded; get() blocks until the task ends and rethrows any task
        // failure wrapped in ExecutionException, which tryTask unwraps.
        Future<?> future = taskExecutor.getKeyChainExecutor().submit(new DeleteAllCredentialsTask(keyChain));
        future.get();
        return null;
    }

    public Void deleteCredentialsFromKeyChain(String locationId) throws Exception {
        Future<?> future = taskExecutor.getKeyChainExecutor().submit(new DeleteCredentialsTask(keyChain, locationId));
        future.get();
        return null;
    }

    public Map<String, IMobileCredentialsInfo> getAllCredentialsFromKeyChain() throws Exception {
        // Runs on the keychain executor, so it waits behind any keychain write or delete submitted
        // earlier from another thread.
        Future<Map<String, IMobileCredentialsInfo>> future = taskExecutor.getKeyChainExecutor().submit(new GetAllCredentialsTask(keyChain));
        return future.get();
    }

    public IMobileCredentialsInfo getCredentialsFromKeyChain(String locationId) throws Exception {
        Future<IMobileCredentialsInfo> future = taskExecutor.getKeyChainExecutor().submit(new GetCredentialsTask(keyChain, locationId));
        return future.get();
    }

    public String getServerVersionFromHttp(String httpUrl) throws Exception {
        // All network tasks share the HTTP executor, so a version query queued behind a log upload
        // waits for that upload to finish.
        Future<String> future = taskExecutor.getHttpExecutor().submit(new GetServerVersionTask(factory, httpUrl));
        return future.get();
    }

    public String getSolutionVersionFromHttp(String httpUrl) throws Exception {
        Future<String> future = taskExecutor.getHttpExecutor().submit(new GetSolutionVersionTask(factory, httpUrl));
        return future.get();
    }

    public Boolean isHttpsFromHttp(String httpUrl) throws Exception {
        Future<Boolean> future = taskExecutor.getHttpExecutor().submit(new IsHttpsTask(httpUrl));
        return future.get();
    }

    public Long refreshAllCredentialsFromHttp() throws Exception {
        // The task gets the shared clock, so the Long it returns comes from the same clock as
        // getCurrentMonotonicTime and can be compared with it.
        Future<Long> future = taskExecutor.getHttpExecutor().submit(new RefreshAllCredentialsTask(keyChain, factory, getUserIdentity(), clock));
        return future.get();
    }

    private Long refreshCredentialFromHttp(String locationId, String mobileAuthorizationCode) throws Exception {
        // Passing null as the prefix is the only difference from
        // refreshCredentialWithPrefixFromHttp.
        Future<Long> future = taskExecutor.getHttpExecutor().submit(new RefreshCredentialsTask(keyChain, factory, locationId, getUserIdentity(), mobileAuthorizationCode, null, clock));
        return future.get();
    }

    public Long refreshCredentialWithPrefixFromHttp(String locationId, String mobileAuthorizationCode, String activationCodePrefix) throws Exception {
        Future<Long> future = taskExecutor.getHttpExecutor().submit(new RefreshCredentialsTask(keyChain, factory, locationId, getUserIdentity(), mobileAuthorizationCode, activationCodePrefix, clock));
        return future.get();
    }

    private Boolean saveLockLogListToKeyChain(List<ILockLogRecord> logs, String userLocationId) throws Exception {
        Future<Boolean> future = taskExecutor.getKeyChainExecutor().submit(new SaveLockLogListTask(keyChain, logs, userLocationId));
        return future.get();
    }

    public Void uploadAllLogsToHttp() throws Exception {
        Future<?> future = taskExecutor.getHttpExecutor().submit(new UploadAllLogsTask(keyChain, factory));
        future.get();
        return null;
    }

    public Void uploadLogsToHttp(String userLocationId) throws Exception {
        Future<?> future = taskExecutor.getHttpExecutor().submit(new UploadLogsTask(keyChain, factory, userLocationId));
        future.get();
        return null;
    }

    private Void uploadMaintenanceLogToHttp(LogMobileMaintenance log, String httpUrl) throws Exception {
        Future<?> future = taskExecutor.getHttpExecutor().submit(new UploadMaintenanceLogTask(log, factory, httpUrl));
        future.get();
        return null;
    }

    @Override
    public void deleteAllCredentials() throws V364SdkException {
        logger.log(Level.INFO, "deleteAllCredentials");
        taskExecutor.tryTask(() -> deleteAllCredentialsFromKeyChain());
    }

    @Override
    public void deleteCredentials(String userLocationId) throws V364SdkException {
        logger.log(Level.INFO, "deleteCredentials");
        taskExecutor.tryTask(() -> deleteCredentialsFromKeyChain(userLocationId));
    }

    /**
     * Pairs with getLastKeyChainUpdateMonotonicTime to measure how long ago the last refresh
     * happened, for example 1500 - 1200 = 300 clock units; check for -1 first, because -1 means no
     * refresh has succeeded.
     */
    public long getCurrentMonotonicTime() {
        return clock.getCurrentSecTime();
    }

    public long getLastKeyChainUpdateMonotonicTime() {
        return lastKeyChainUpdateMonotonicTime;
    }

    @Override
    public String getServerVersion(String httpUrl) throws V364SdkException {
        logger.log(Level.INFO, "getServerVersion");
        return taskExecutor.tryTask(() -> getServerVersionFromHttp(httpUrl));
    }

    @Override
    public String getSolutionVersion(String httpUrl) throws V364SdkException {
        return taskExecutor.tryTask(() -> getSolutionVersionFromHttp(httpUrl));
    }

    @Override
    public IUserIdentity getUserIdentity() {
        return userIdentity;
    }

    @Override
    public boolean isHttps(String httpUrl) {
        logger.log(Level.INFO, "isHttps");
        try {
            // Any failure, including an unreachable host, yields false, so false does not separate
            // a failed check from a URL that is not HTTPS.
            return taskExecutor.tryTask(() -> isHttpsFromHttp(httpUrl));
        } catch (V364SdkException ignore) {
        }
        return false;
    }

    @Override
    public void refreshAllMobileCredentials() throws V364SdkException {
        logger.log(Level.INFO, "refreshAllMobileCredentials");
        // On success this stores the refresh time just as the single-location refresh methods do.
        lastKeyChainUpdateMonotonicTime = taskExecutor.tryTask(() -> refreshAllCredentialsFromHttp());
    }

    public Boolean saveLockLogListOnKeyChain(List<ILockLogRecord> logs, String userLocationId) {
        logger.log(Level.INFO, "saveLockLogListOnKeyChain");
        try {
            // Three outcomes are possible: TRUE or FALSE from the task, or null when tryTask
            // threw.
            return taskExecutor.tryTask(() -> saveLockLogListToKeyChain(logs, userLocationId));
        } catch (V364SdkException ignore) {
        }
        return null;
    }

    @Override
    public void uploadAllLogs() throws V364SdkException {
        logger.log(Level.INFO, "uploadAllLogs");
        taskExecutor.tryTask(() -> uploadAllLogsToHttp());
    }

    @Override
    public void uploadLogs(String userLocationId) throws V364SdkException {
        logger.log(Level.INFO, "uploadLogs");
        taskExecutor.tryTask(() -> uploadLogsToHttp(userLocationId));
    }

    public void uploadMaintenanceLog(String httpUrl, LogMobileMaintenance log) throws V364SdkException {
        logger.log(Level.INFO, "uploadMaintenanceLog");
        taskExecutor.tryTask(() -> uploadMaintenanceLogToHttp(log, httpUrl));
    }

    @Override
    public String validateUrl(String httpUrl) {
        logger.log(Level.INFO, "validateUrl");
        // Runs synchronously on the caller's thread; no executor is involved.
        return Soap.validateUrl(httpUrl);
    }

    /**
     * Static entries to the private tasks for the gallerex.MobileServiceCall dispatcher; checked
     * exceptions pass through undeclared, as in MobileConnLockService.
     */
    @SuppressWarnings("unchecked")
    public static Boolean invokeSaveLockLogList(MobileCredentialService service, List logs, String userLocationId) {
        try {
            // The raw List is passed unchecked into a List<ILockLogRecord> parameter, and its
            // elements are not type-checked here.
            return service.saveLockLogListToKeyChain(logs, userLocationId);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static Long invokeRefreshMobileCredential(MobileCredentialService service, String locationId, String mobileAuthorizationCode) {
        try {
            // Unlike refreshMobileCredential, this returns the refresh time without storing it in
            // lastKeyChainUpdateMonotonicTime and without tryTask's mapping, so an
            // ExecutionException reaches the caller unchanged.
            return service.refreshCredentialFromHttp(locationId, mobileAuthorizationCode);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static Void invokeUploadMaintenanceLog(MobileCredentialService service, LogMobileMaintenance log, String httpUrl) {
        try {
            return service.uploadMaintenanceLogToHttp(log, httpUrl);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
