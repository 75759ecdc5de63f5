/*
 * Connects to a lock found over Bluetooth LE, either from a scan result or from a MAC address and
 * name. Each connect method stops scanning and hands a call object to the task executor's tryTask.
 * The static call methods let that object reach the private lookups. These check that Bluetooth LE
 * is on, get the device from the factory as an IseoLock, and reject one that is already connected.
 * They then run a LockConnectTask on the command executor and wait for it. The three public fields
 * are shared state and must be assigned before either connect method is called.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.impl;

import androidx.media3.datasource.GetLockByScanInfoTask;

import com.valmerel.v364droidsdk.service.scanservice.DroidScanManagerService;
import com.valmerel.v364sdk.core.bluethooth.BtleV364DeviceFactory;
import com.valmerel.v364sdk.core.model.btproduct.BTProductFactory;
import com.valmerel.v364sdk.core.model.btproduct.lock.impl.IseoLock;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.connection.LockConnectTask;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.IMobileConnLockService;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.ILock;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;

import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

import gallerex.MobileServiceCall;

public class MobileConnLockService implements IMobileConnLockService {
    private final static String TAG = "MobileConnLockService";
    private final Logger logger = Logger.getLogger(TAG);
    public BTProductFactory btProductFactory;
    public DroidScanManagerService scanManagerService;
    public MobileTaskExecutor taskExecutor;

    /**
     * This is a static entry point for callers outside the class. Any Throwable, checked or not,
     * is rethrown unchanged through rethrow, so the signature needs no throws clause.
     */
    public static IseoLock callGetLockByMacAndName(MobileConnLockService service, String macAddress, String lockName) {
        try {
            return service.getLockByMacAndName(macAddress, lockName);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static IseoLock callGetLockByScanInfo(MobileConnLockService service, ILockScanInfo lockScanInfo) {
        try {
            return service.getLockByScanInfo(lockScanInfo);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private IseoLock getLockByMacAndName(String macAddress,String lockName ) throws Exception {
        LockConnectTask task = getLockConnectTask(macAddress, lockName);
        Future<IseoLock> future = this.taskExecutor.getCommandExecutor().submit(task);
        // get blocks until the task finishes. An exception thrown inside LockConnectTask arrives
        // wrapped in an ExecutionException, while the checks in getLockConnectTask throw their
        // V364SdkException directly, before anything is submitted.
        return  future.get();
    }

    private IseoLock getLockByScanInfo(ILockScanInfo lockScanInfo) throws Exception {
        String macAddress = lockScanInfo.getMacAddress();
        String name = lockScanInfo.getLockName();
        LockConnectTask task = getLockConnectTask(macAddress, name);
        Future<IseoLock> future = this.taskExecutor.getCommandExecutor().submit(task);
        return  future.get();
    }

    private LockConnectTask getLockConnectTask(String macAddress, String name) throws V364SdkException {
        if (!scanManagerService.isBtleEnabled()) {
            throw new V364SdkException(V364SdkErrorCode.MOBILE_BT_NO_AVAILABLE, "BT OFF");
        }
        // The factory is asked for an IseoLock; a null result is reported as BT_DEVICE_NOT_FOUND.
        IseoLock lock = (IseoLock) this.btProductFactory.getBTProduct(BtleV364DeviceFactory.getInstance(), macAddress,name, IseoLock.class);
        if (lock == null) {
            throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_NOT_FOUND, "Device is not an Iseo Lock");
        }
        // A lock that is already connected is rejected rather than reused, so no second
        // LockConnectTask is created for it.
        if (lock.isConnected()) {
            throw new V364SdkException(V364SdkErrorCode.BT_DEVICE_ALREADY_CONNECTED, "Device is already connected");
        }

        return new LockConnectTask(lock);
    }

    @Override
    public ILock connect(ILockScanInfo lockScanInfo) throws V364SdkException {
        logger.log(Level.INFO,"connect");
        this.scanManagerService.stopScan();
        ILock lock = this.taskExecutor.tryTask(new GetLockByScanInfoTask(2, this, lockScanInfo));
        return lock;
    }

    @Override
    public ILock connect(String macAddress,String lockName) throws V364SdkException {
        logger.log(Level.INFO,"connect");
        this.scanManagerService.stopScan();
        ILock lock = (ILock) this.taskExecutor.tryTask(new MobileServiceCall(macAddress,lockName,0, this));
        return lock;
    }

    // Rethrows any throwable unchecked, so checked exceptions pass through callers that do not declare them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable is thrown as it
        // is. The RuntimeException return type is never produced; it exists so that callers can
        // write throw rethrow(...).
        throw (T) thrown;
    }
}
