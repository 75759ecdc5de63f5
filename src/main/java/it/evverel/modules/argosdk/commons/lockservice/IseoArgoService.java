/*
 * Drives a single lock device through an ArgoSdkMgr. connect stops any scan, runs a ConnectCommand
 * on a cached thread pool and records the device it reports. Most other device operations require
 * a recorded device and submit a command built from the sdk, that device and the caller's
 * callback, so their results arrive on a pool thread. disconnect instead runs on the calling
 * thread and clears the recorded device only when the device reports success.
 */
package it.evverel.modules.argosdk.commons.lockservice;

import androidx.annotation.Nullable;

import com.valmerel.droid.argo.sdk.api.ArgoSdkMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.ArgoModelMgr;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.log.ArgoLogEntriesBlock;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.iclc.utils.lang.ArgUtils;

import it.evverel.modules.argosdk.commons.lockservice.callbacks.LockServiceCommandCallback;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.ConnectCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.DisableOemLoginCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.EnableOemLoginCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.EraseUsersBlockCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.OpenCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.ReadAllUsersCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.ReadLogsCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.SetAndLockNameCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.SetScheduledPassageModeCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.SetUsersBlockCommand;
import it.evverel.modules.argosdk.commons.lockservice.commands.argo.UnlockAndSetDeviceNameCommand;
import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;
import it.evverel.modules.argosdk.commons.lockservice.exception.DeviceIOException;
import it.evverel.modules.argosdk.commons.lockservice.model.IseoOfficeModeData;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class IseoArgoService {
    private ArgoDevice connectedDevice;
    private ExecutorService es;
    private ArgoSdkMgr sdk;
    private IseoScanService scanService;

    public IseoArgoService(ArgoSdkMgr argoSdkMgr, IseoScanService iseoScanService) {
        // A cached pool creates threads as commands are submitted and reuses idle ones, so several
        // commands can run at the same time.
        this.es = Executors.newCachedThreadPool();
        this.sdk = argoSdkMgr;
        this.scanService = iseoScanService;
    }

    public void connect(String deviceStableId, @Nullable ArgoDeviceConnectionSettings connectionSettings, final LockServiceCommandCallback<ArgoDevice> callback) {
        // Scanning is stopped, with null as the argument, before the connect command is queued.
        this.scanService.stopScan(null);
        this.es.submit(new ConnectCommand(this.sdk, deviceStableId, connectionSettings, new LockServiceCommandCallback<ArgoDevice>() {
            public void onSuccess(ArgoDevice state) {
                // The device is recorded before the caller's callback runs, so that callback can
                // already issue operations that require a connected device.
                IseoArgoService.this.connectedDevice = state;
                callback.onSuccess(state);
            }

            // A failed connect leaves any previously recorded device in place.
            public void onFailure(DeviceIOException exception) {
                callback.onFailure(exception);
            }
        }));
    }

    public void disconnect(LockServiceCommandCallback<Void> callback) {
        // Requires a connected device, and this check runs on the caller's thread.
        ArgUtils.assertNotNull(this.connectedDevice);
        try {
            // Unlike the other operations, this runs synchronously. A false result is reported as
            // a GENERIC_ERROR failure and leaves connectedDevice set.
            if (this.connectedDevice.disconnect()) {
                this.connectedDevice = null;
                callback.onSuccess(null);
                return;
            }
            // Thrown inside the try, so the catch below sends it to callback.onFailure like any
            // other device error.
            throw new DeviceIOException(DeviceIoFailureCode.GENERIC_ERROR, "Could not disconnect from device");
        } catch (DeviceIOException e) {
            callback.onFailure(e);
        } catch (InterruptedException e) {
            // An interrupted disconnect is reported to the callback as IO_INTERRUPTED and leaves
            // connectedDevice set.
            callback.onFailure(new DeviceIOException(DeviceIoFailureCode.IO_INTERRUPTED, "Could not disconnect from device"));
        }
    }

    public void eraseUsersBlock(String masterPwd, List<ArgoUserId> userIds, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        this.es.submit(new EraseUsersBlockCommand(this.sdk, this.connectedDevice, masterPwd, userIds, callback));
    }

    /**
     * Returns null before any successful connect and after a successful disconnect.
     */
    public ArgoDevice getConnectedDevice() {
        return this.connectedDevice;
    }

    /**
     * Delegates to the sdk and needs no connected device.
     */
    public ArgoModelMgr getIseoModelManager() {
        return this.sdk.getModelMgr();
    }

    public void open(String masterPwd, String userPwd, ArgoUserOptions options, ArgoDeviceOpenType openType, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        this.es.submit(new OpenCommand(this.sdk, this.connectedDevice, masterPwd, userPwd, options, openType, callback));
    }

    public void readAllUsers(String masterPwd, LockServiceCommandCallback<List<ArgoUser>> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        this.es.submit(new ReadAllUsersCommand(this.sdk, this.connectedDevice, masterPwd, callback));
    }

    public void readLogs(String masterPwd, int pageIndex, int pageSize, LockServiceCommandCallback<ArgoLogEntriesBlock> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // Page index and page size are passed to ReadLogsCommand without any checks.
        this.es.submit(new ReadLogsCommand(this.sdk, this.connectedDevice, masterPwd, pageIndex, pageSize, callback));
    }

    public void setAndLockDeviceName(String newName, String masterPwd, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        this.es.submit(new SetAndLockNameCommand(this.sdk, this.connectedDevice, newName, masterPwd, callback));
    }

    public void setOemPassword(Boolean enabled, String masterPwd, String oemPwd, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        // Both commands are built with the same callback, but only the one that matches enabled is
        // submitted. A null enabled throws NullPointerException when it is unboxed.
        DisableOemLoginCommand disableOemLoginCommand = new DisableOemLoginCommand(this.sdk, this.connectedDevice, masterPwd, callback);
        EnableOemLoginCommand enableOemLoginCommand = new EnableOemLoginCommand(this.sdk, this.connectedDevice, masterPwd, oemPwd, callback);
        // true submits the enable command with oemPwd; false submits the disable command, which
        // does not use oemPwd.
        if (enabled.booleanValue()) {
            this.es.submit(enableOemLoginCommand);
        } else {
            this.es.submit(disableOemLoginCommand);
        }
    }


    public void setScheduledPassageMode(String masterPwd, IseoOfficeModeData config, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        this.es.submit(new SetScheduledPassageModeCommand(this.sdk, this.connectedDevice, masterPwd, config, callback));
    }

    public void setUsersBlock(String masterPwd, List<ArgoUser> iseoUsersBlock, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        this.es.submit(new SetUsersBlockCommand(this.sdk, this.connectedDevice, masterPwd, iseoUsersBlock, callback));
    }

    public void unlockAndSetDeviceNameInMaster(String masterPwd, LockServiceCommandCallback<Void> callback) {
        ArgUtils.assertNotNull(this.connectedDevice);
        this.es.submit(new UnlockAndSetDeviceNameCommand(this.sdk, this.connectedDevice, masterPwd, callback));
    }

    /**
     * Replaces the recorded device directly, with no connect, disconnect or scan step and no
     * callback.
     */
    public static void setConnectedDevice(IseoArgoService service, ArgoDevice state) {
        service.connectedDevice = state;
    }
}
