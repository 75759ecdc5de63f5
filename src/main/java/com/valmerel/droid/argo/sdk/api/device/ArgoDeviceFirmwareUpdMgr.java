/*
 * Declares firmware update handling for a connected lock. The current firmware is reported as
 * ArgoDeviceFirmwareInfo and possible updates as ArgoDeviceFirmwareUpdateInfo; one update is
 * passed to performUpdate together with an ArgoTaskProgressListener that receives start, progress
 * and finish calls. performUpdate returns an ArgoDeviceFirmwareInfo, and performUpdateAsync
 * returns the same result in a Future.
 */
package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareUpdateInfo;
import java.util.concurrent.Future;

/**
 * Checks and runs the firmware update of a connected lock.
 */
public interface ArgoDeviceFirmwareUpdMgr {

    ArgoDeviceFirmwareInfo[] getCurrentInfos();

    ArgoDeviceFirmwareUpdateInfo[] getUpdateInfos();

    boolean isDeveloperMode ();

    boolean isUpdateAppliedAfterDisconnect(ArgoDeviceFirmwareInfo fwInfo) throws IllegalArgumentException;

    boolean isUpdateAvailable();

    ArgoDeviceFirmwareInfo performUpdate(ArgoDeviceFirmwareUpdateInfo updateInfo, ArgoTaskProgressListener listener) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;

    Future<ArgoDeviceFirmwareInfo> performUpdateAsync(ArgoDeviceFirmwareUpdateInfo updateInfo, ArgoTaskProgressListener listener) throws IllegalArgumentException;

    void setDeveloperMode(boolean developerMode);

}
