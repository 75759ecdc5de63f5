/*
 * Implements the key-validation service by running task objects on three single-thread executors:
 * one for HTTP calls, one for Bluetooth work and one for polling. Most methods submit a task and
 * block on get(). When a task fails with a V364SdkException, that exception is rethrown; anything
 * else becomes SDK_INTERNAL_ERROR. Keep-alive and polling run for a long time, so each is tracked
 * as a task/future pair and stopped by cancelling the task and then waiting on its future. The
 * collaborator fields are public and must be assigned before use, because the methods call them
 * without null checks.
 */
package com.valmerel.v364sdk.internal.services.validationservice.impl;

import com.valmerel.soap.logger.SoapLoggerFactory;
import com.valmerel.v364droidsdk.service.model.DroidUserIdentity;
import com.valmerel.v364droidsdk.service.scanservice.DroidScanManagerService;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.core.model.btproduct.BTCsrProduct;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.btproduct.f9000on.impl.IseoApplicationF9000ON;
import com.valmerel.v364sdk.core.model.v364.V364;
import com.valmerel.v364sdk.core.model.v364.impl.IseoV364Factory;
import com.valmerel.v364sdk.core.platformservice.PlatformException;
import com.valmerel.v364sdk.core.platformservice.model.CoreFirmwareFile;
import com.valmerel.v364sdk.internal.services.firmwareupdateservice.model.codec.FirmwareFileCodec;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential.GetServerVersionTask;
import com.valmerel.v364sdk.internal.services.validationservice.model.impl.ValidationResult;
import com.valmerel.v364sdk.internal.services.validationservice.task.CheckHttpsTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.CheckV364ConnectionTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.ConfirmUpdateTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.EncoderIdTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.EnrollUserTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.KeepAliveTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.KeyConnectionTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.KeyValidationTask;
import com.valmerel.v364sdk.internal.services.validationservice.task.PollingTask;
import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.firmwareupdateservice.IFirmwareUpdateService;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IBTBootloader;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareFile;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IFirmwareUpdateEvent;
import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.KeySwState;
import com.valmerel.v364sdk.services.validationservice.IKeyValidationService;
import com.valmerel.v364sdk.services.validationservice.model.IActivationPinCodeEvent;
import com.valmerel.v364sdk.services.validationservice.model.IF9000Application;
import com.valmerel.v364sdk.services.validationservice.model.IPollingEvent;
import com.valmerel.v364sdk.services.validationservice.model.IV364;
import com.valmerel.v364sdk.services.validationservice.model.IValidationResult;
import com.valmerel.v364sdk.services.validationservice.model.KeyValidationResultCode;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class KeyValidationService implements IKeyValidationService {

    private static final String TAG = "KeyValidationService"; 
    private final Logger logger = Logger.getLogger(TAG);
    
    /**
     * Each executor has one thread, so the tasks on it run one at a time in the order they were
     * submitted. Polling has its own executor so it never delays HTTP or Bluetooth calls.
     */
    private ExecutorService pollingExecutor = Executors.newSingleThreadExecutor();
    /**
     * This executor is shared by keep-alive, validation and key connection. A running keep-alive
     * holds its only thread, which is why doValidation stops keep-alive first.
     */
    private ExecutorService btExecutor = Executors.newSingleThreadExecutor();
    private ExecutorService httpExecutor = Executors.newSingleThreadExecutor();
    /**
     * Each future is paired with its task in the field below. A loop counts as running only when
     * both are non-null and the future is neither cancelled nor done.
     */
    private Future<Void> pollingFuture;
    private Future<Void> keepAliveFuture;
    private PollingTask pollingTask = null;
    private KeepAliveTask keepAliveTask = null;
    public IseoV364Factory v364Factory;
    /**
     * Pause in milliseconds (8000) between a GO_TO_BOOT result and connecting to the key's
     * bootloader.
     */
    private static int MILLISEC_SWITCH_WAIT = 8000;
    public BTProductFactory btProductFactory;
    public DroidUserIdentity userIdentity;
    public DroidScanManagerService scanManagerService;
    public IFirmwareUpdateService firmwareUpdateService;

    public KeyValidationService() {
        super();
    }

    @Override
    public IValidationResult doValidation(IV364 v364, IF9000Application key, IFirmwareUpdateEvent event)
            throws V364SdkException {

        // Delegates to the full overload with no activation-PIN event.
        return doValidation(v364, key, event, null);
    }

    @Override
    public void enrollUser(IV364 v364) throws V364SdkException {
        logger.log(Level.INFO, "enrollUser");

        try {
            // Same as the two-argument overload, but passes null as the remote init data.
            httpExecutor.submit(new EnrollUserTask(((V364)v364), userIdentity, null)).get();
        }
        catch (InterruptedException | ExecutionException e) {
            // ExecutionException carries the task's own exception as its cause. An
            // InterruptedException has no such cause, so it falls through to SDK_INTERNAL_ERROR.
            if (e.getCause() instanceof V364SdkException) 
                throw ((V364SdkException)e.getCause());
            else
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    @Override
    public IValidationResult doValidation(IV364 v364, IF9000Application key, IFirmwareUpdateEvent event,
            IActivationPinCodeEvent activationPinCodeEvent)
            throws V364SdkException {
        logger.log(Level.INFO, "doValidation");

        // Only an IseoApplicationF9000ON is accepted. Any other key type fails this cast with a
        // ClassCastException, which the catch below does not handle.
        IseoApplicationF9000ON f9kOn = (IseoApplicationF9000ON)key;

        IValidationResult res = null;
        try {
            // Frees btExecutor's single thread. Otherwise the validation task would queue behind
            // the keep-alive loop.
            this.stopKeepAlive();
            res = btExecutor.submit(new KeyValidationTask(f9kOn, (V364)v364, userIdentity, activationPinCodeEvent)).get();
            // For a null result, the encoder id is fetched and the thread waits 10 s before
            // throwing. An exception from getEncoderId replaces the V364_API_CMD_FAILED error.
            if(res == null) {
                getEncoderId(v364);
                Thread.sleep(10000);
                throw new V364SdkException(V364SdkErrorCode.V364_API_CMD_FAILED, "Atlas result is null");
            }
            else if(res.getKeyValidationResultCode()==KeyValidationResultCode.GO_TO_BOOT) {
                if(event != null)
                    event.initialization();

               // The address is read before the pause and then used to connect to the bootloader.
               String address = ((BTCsrProduct)key).getAddress();
               CoreFirmwareFile currentFwFile = ((ValidationResult)res).getKeyFirmwareFile();
               Thread.sleep(MILLISEC_SWITCH_WAIT);
               IBTBootloader boot = this.firmwareUpdateService.connectBootDevice(address);
                // A firmware file carried in the result is encoded and flashed directly. Without
                // one, the update service gets the user identity and V364 and works from those
                // instead.
                if(currentFwFile != null) {
                   IFirmwareFile firmwareFile = (new FirmwareFileCodec()).encode(currentFwFile);
                    this.firmwareUpdateService.updateFirmware(boot, firmwareFile, event);
                } else {
                    this.firmwareUpdateService.updateFirmware(boot, userIdentity, v364, event);
                }
                    
                ((ValidationResult)res).setKeyValidationResultCode(KeyValidationResultCode.UPDATE_SUCCESS);
            }
            return res;
        }
        catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) {
                V364SdkException error = (V364SdkException)e.getCause();
                // An unreachable server causes an encoder-id request and a 10 s wait before the
                // original error is rethrown. If getEncoderId throws, its exception is rethrown in
                // place of HTTP_UNREACHABLE.
                if(error.getV364SdkErrorCode() == V364SdkErrorCode.HTTP_UNREACHABLE) {
                    getEncoderId(v364);
                    try {
                        Thread.sleep(10000L);
                    }
                    catch (InterruptedException ie) {
                        throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, ie.getMessage());
                    }
                }
                throw ((V364SdkException)e.getCause());
            }
            else
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    @Override
    public void enrollUser(IV364 v364, String remoteInitData) throws V364SdkException {
        logger.log(Level.INFO, "enrollUser");

        try {
            httpExecutor.submit(new EnrollUserTask(((V364)v364), userIdentity, remoteInitData)).get();
        }
        catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) 
                throw ((V364SdkException)e.getCause());
            else
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    /**
     * Runs on the caller's thread, not on btExecutor, because keyConnect calls it before
     * submitting. Its exceptions therefore reach the caller directly, not wrapped in
     * ExecutionException.
     */
    private Callable<IF9000Application> keyConnectAsync(IKeyScanInfo keyInfo) throws V364SdkException {
        if(!this.scanManagerService.isBtleEnabled())
            throw new V364SdkException(V364SdkErrorCode.MOBILE_BT_NO_AVAILABLE, "BT OFF");

        IseoApplicationF9000ON f9kOn = (IseoApplicationF9000ON)this.btProductFactory.getBTProduct(BtleV364DeviceFactory.getInstance(), keyInfo.getUuid(), keyInfo.getName(), IF9000Application.class);
        // A null from the factory means the scanned device is not this key type.
        if(f9kOn==null) {
            throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_NOT_FOUND, "Device is not an Iseo F9000 Key");
        }
         return (new KeyConnectionTask(f9kOn));
    }

    @Override
    public void checkV364Connection(IV364 v364) throws V364SdkException {
        logger.log(Level.INFO, "checkV364Connection");

        try {
            this.httpExecutor.submit(new CheckV364ConnectionTask((V364)v364, this.userIdentity)).get();
        }
        catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) 
                throw ((V364SdkException)e.getCause());
            else
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    @Override
    public void disableFwUpgrade(IV364 v364) throws V364SdkException {
        logger.log(Level.INFO, "disableFwUpgrade");

        try {
            // Submits ConfirmUpdateTask with false; the method blocks until the HTTP executor
            // finishes it.
            httpExecutor.submit(new ConfirmUpdateTask((V364)v364, this.userIdentity, false)).get();
        }
        catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) 
                throw ((V364SdkException)e.getCause());
            else
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    @Override
    public int getEncoderId(IV364 v364) throws V364SdkException {
        logger.log(Level.INFO, "getEncoderId");

        try {
            // Runs on the HTTP executor, so it waits behind any HTTP task already queued there.
            return this.httpExecutor.submit(new EncoderIdTask((V364)v364, this.userIdentity)).get();
        }
        catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) 
                throw ((V364SdkException)e.getCause());
            else
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    @Override
    public IFirmwareUpdateService getFirmwareUpdateService() {
        logger.log(Level.INFO, "getFirmwareUpdateService");

        return this.firmwareUpdateService;
    }

    @Override
    public String getSoapLogs() {
        logger.log(Level.INFO, "getSoapLogs");

        return SoapLoggerFactory.getSoapLogger().toString();
    }

    @Override
    public IUserIdentity getUserIdentity() {
        logger.log(Level.INFO, "getUserIdentity");

        return this.userIdentity;
    }

    @Override
    public IV364 getV364(String v364Uri) throws V364SdkException {
        logger.log(Level.INFO, "getV364");

        try {
            
            // A PlatformException from the factory is reported as HTTP_MALFORMED_URL.
            return v364Factory.getV364(v364Uri);
        } catch (PlatformException pe){
            throw new V364SdkException(V364SdkErrorCode.HTTP_MALFORMED_URL, pe.getMessage());
        }
        
    }

    @Override
    public boolean isBadV364Network(IV364 v364) throws V364SdkException {
        logger.log(Level.INFO, "isBadV364Network");

        try {
            // Times one server-version request and reports the network as bad at 3000 ms or more.
            // For example, 3200 ms returns true and 2999 ms returns false. The measured time also
            // includes any wait behind other queued HTTP tasks.
            long warning_threshold = 3000;
            long start = System.currentTimeMillis();
            GetServerVersionTask task = new GetServerVersionTask(this.v364Factory, v364.getAddress());
            httpExecutor.submit(task).get();
            long end = System.currentTimeMillis();
            return (end - start >= warning_threshold);
        } catch (PlatformException e) {
            throw new V364SdkException(V364SdkErrorCode.HTTP_MALFORMED_URL, e.getMessage());
        }
        
        catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) 
                throw ((V364SdkException)e.getCause());
            else
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    @Override
    public boolean isHttps(IV364 v364) {
        logger.log(Level.INFO, "isHttps");

        boolean success = false;

        
        try {
           // Every failure, including interruption and task errors, makes this method return false
           // instead of throwing.
           success = this.httpExecutor.submit(new CheckHttpsTask((V364)v364)).get();
        }
        catch (Exception ignored) {
        }

        return success;
    }

    @Override
    public boolean isKeepingAlive() {
        logger.log(Level.INFO, "isKeepingAlive");

        // Both fields are cleared only by stopKeepAlive. A loop that ended on its own is reported
        // here through isDone().
        return ((keepAliveFuture != null)
                && (keepAliveTask != null)
                && (!keepAliveFuture.isCancelled())
                && (!keepAliveFuture.isDone()));
    }

    @Override
    public boolean isLoggerSoapEnabled() {
        logger.log(Level.INFO, "isLoggerSoapEnabled");

        return SoapLoggerFactory.getSoapLogger().isEnable();
    }

    @Override
    public boolean isPollingRunning() {
        logger.log(Level.INFO, "isPollingRunning");

        return ((pollingFuture != null)
                && (pollingTask != null)
                && (!pollingFuture.isCancelled())
                && (!pollingFuture.isDone()));
    }

    @Override
    public IF9000Application keyConnect(IKeyScanInfo keyInfo) throws V364SdkException {
        logger.log(Level.INFO, "keyConnect");

        try {
            // Only keys reporting the APPLICATION state can connect. Scanning is stopped before
            // the connection task is queued.
            if(keyInfo.getKeySwState()!=KeySwState.APPLICATION) {
                throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_MODE_NOT_COMPATIBLE, "KEY is in BOOTLOADER MODE");
            }
            this.scanManagerService.stopScan();
            // keyConnectAsync is evaluated here, before submit. Its Bluetooth-off and device-type
            // checks therefore throw on this thread.
            return btExecutor.submit(this.keyConnectAsync(keyInfo)).get();
        }
        catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) 
                throw ((V364SdkException)e.getCause());
            else
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
    }

    public void setFirmwareUpdateService(IFirmwareUpdateService firmwareUpdateService) {
        this.firmwareUpdateService = firmwareUpdateService;
    }

    @Override
    public void setSoapLoggerEnable(boolean enable) {
        logger.log(Level.INFO, "setSoapLoggerEnable");

        SoapLoggerFactory.getSoapLogger().setEnable(enable);
    }

    @Override
    public void startKeepAlive(IF9000Application key) throws V364SdkException  {
        logger.log(Level.INFO, "startKeepAlive");

        this.stopKeepAlive();
        // Any earlier keep-alive is stopped first, so only one keep-alive task is tracked at a
        // time. The cast accepts only IseoApplicationF9000ON keys.
        keepAliveTask = new KeepAliveTask((IseoApplicationF9000ON)key);
        // If a Bluetooth task is already queued, the keep-alive starts only after that task ends.
        keepAliveFuture = btExecutor.submit(keepAliveTask);
    }

    @Override
    public void startPolling(IV364 v364, IPollingEvent event) throws V364SdkException  {
        logger.log(Level.INFO, "startPolling");

        // A loop that has finished or been cancelled does not block a restart; its fields are
        // simply overwritten.
        if ((pollingFuture != null) && (pollingTask != null) && (!pollingFuture.isCancelled()) && (!pollingFuture.isDone())) {
            throw new V364SdkException(V364SdkErrorCode.V364_API_CMD_FAILED, "Polling thread is already in execution, please call stopPolling and wait the end");
        }

        this.pollingTask = new PollingTask((V364)v364, this.userIdentity, event);
        this.pollingFuture = pollingExecutor.submit(pollingTask);
    }

    @Override
    public void stopKeepAlive() throws V364SdkException {
        logger.log(Level.INFO, "stopKeepAlive");

        try {
            if ((keepAliveFuture != null) && (keepAliveTask != null) && (!keepAliveFuture.isCancelled()) && (!keepAliveFuture.isDone())) {
                // cancel() only asks the task to stop. get() then blocks until it actually
                // returns, so the Bluetooth thread is free once this method returns.
                keepAliveTask.cancel();
                keepAliveFuture.get();
                // The fields are cleared only after a clean wait. If get() throws, the old pair
                // stays in place.
                keepAliveTask = null;
                keepAliveFuture = null;
            }
        } catch (InterruptedException | ExecutionException e) {
            // Unlike stopPolling, a task's own V364SdkException is not unwrapped here; every
            // failure becomes SDK_INTERNAL_ERROR.
            throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
        
    }

    @Override
    public void stopPolling() throws V364SdkException {
        logger.log(Level.INFO, "stopPolling");

        try {
            if ((pollingFuture != null) && (pollingTask != null) && (!pollingFuture.isCancelled()) && (!pollingFuture.isDone())) {
                // Same cancel-then-wait order as stopKeepAlive: the polling task has stopped
                // before the fields are cleared.
                pollingTask.cancel();
                pollingFuture.get();
                pollingTask = null;
                pollingFuture = null;
            }
        } 
        catch (InterruptedException | ExecutionException e) {
            if (e.getCause() instanceof V364SdkException) 
                throw ((V364SdkException)e.getCause());
            else
                throw new V364SdkException(V364SdkErrorCode.SDK_INTERNAL_ERROR, e.getMessage());
        }
        
    }
}
