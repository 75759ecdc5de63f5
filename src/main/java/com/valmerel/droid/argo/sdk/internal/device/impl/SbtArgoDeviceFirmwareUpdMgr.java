/*
 * Reports firmware update candidates by comparing the firmware entries the device reports through
 * the I/O handler with a fixed catalog of available firmware supplied at construction. An
 * available entry matches a device entry by base name, and it counts as an update when its version
 * is higher, or equal while the handler's developer mode is on. performUpdateAsync accepts only
 * update infos whose available firmware is in the catalog by full name, then submits an update
 * task. Query methods catch unexpected runtime exceptions, log them, and return an empty array or
 * false instead of throwing.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceFirmwareUpdMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareUpdateInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.model.device.impl.DefaultArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.internal.model.device.impl.DefaultArgoDeviceFirmwareUpdateInfo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldType;

import java.util.ArrayList;
import java.util.concurrent.Future;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SbtArgoDeviceFirmwareUpdMgr implements ArgoDeviceFirmwareUpdMgr {

    private static final Logger LOGGER = LoggerFactory.getLogger(SbtArgoDeviceFirmwareUpdMgr.class);

    /**
     * These zero-length arrays are shared by every empty result; sharing is harmless because a
     * zero-length array has no elements to modify.
     */
    private static final ArgoDeviceFirmwareInfo[] EMPTY_INFO_ARR = new ArgoDeviceFirmwareInfo[0];
    private static final ArgoDeviceFirmwareUpdateInfo[] EMPTY_UPDATE_INFO_ARR = new ArgoDeviceFirmwareUpdateInfo[0];

    /// PRIVATEs...

    private final ArgoDeviceType deviceType;
    private final IArgoSbtDeviceIoHandler deviceIoHandler;
    /**
     * The local catalog of available firmware, fixed for the lifetime of this manager.
     */
    private final ArgoDeviceFirmwareInfo[] availFwInfos;

    /// Ctor(s)
    public SbtArgoDeviceFirmwareUpdMgr(final ArgoDeviceType deviceType, final ArgoDeviceFirmwareInfo[] fwInfos, final IArgoSbtDeviceIoHandler deviceIoHandler) {
        ArgUtils.assertNotNull(deviceType);
        ArgUtils.assertArrayNotNull(fwInfos);
        ArgUtils.assertNotNull(deviceIoHandler);
        this.deviceType = deviceType;
        this.deviceIoHandler = deviceIoHandler;
        // Cloning means later changes to the caller's array do not alter the catalog; the copy is
        // shallow, so the element objects are still shared.
        this.availFwInfos = fwInfos.clone();
    }

    /**
     * Returns the first catalog entry whose base name equals the given one, so catalog order
     * decides between duplicates; null input or no match yields null.
     */
    private ArgoDeviceFirmwareInfo doFindAvail(final ArgoDeviceFirmwareInfo baseInfo) {
        if (baseInfo == null) return null;
        // SEARCH first fwInfo so that: avail_base.equals(baseName)
        for (final ArgoDeviceFirmwareInfo availFwInfo : availFwInfos) {
            if (baseInfo.getBaseName().equals(availFwInfo.getBaseName())) {
                return availFwInfo;
            }
        }
        return null;
    }

    private ArgoDeviceFirmwareUpdateInfo doFindUpdate(final SbtDeviceFwDwnldInfo dwnldInfo) {
        ArgoDeviceFirmwareInfo availFwInfo;
        if (dwnldInfo == null) return null;

        // The device-side firmware info is converted into the API model so that its base name and
        // integer version can be compared with catalog entries.
        final ArgoDeviceFirmwareInfo devFwInfo = DefaultArgoDeviceFirmwareInfo.fromSbtValue(dwnldInfo.getFirmwareInfo());
        if ( (availFwInfo = doFindAvail(devFwInfo)) == null ) return null;

        final int availVersion = availFwInfo.getVersionInt();
        final int devVersion = devFwInfo.getVersionInt();
        // ensure:  avail version "higher" than device's one  OR  same version with dev-mode enabled
        if ( !(availVersion > devVersion) && !((availVersion == devVersion) && deviceIoHandler.isFwUpdDeveloperMode()) ) {
            return null;  // avail version NOT "higher" + NO dev-mode
        }
        return new DefaultArgoDeviceFirmwareUpdateInfo(devFwInfo, availFwInfo);
    }

    /**
     * Matches by full name, which is stricter than the base-name lookup used when building
     * updates, so an info whose available firmware is not an exact catalog entry is treated as
     * unsupported.
     */
    private boolean isUnsupportedUpdateInfo(final ArgoDeviceFirmwareUpdateInfo updateInfo) {
        final ArgoDeviceFirmwareInfo availFwInfo = updateInfo.getAvailableFirmwareInfo();
        for (final ArgoDeviceFirmwareInfo fwInfo : availFwInfos ) {
            if (fwInfo.getFullName().equals(availFwInfo.getFullName())) return false;
        }
        return true;  // Not Found in 'availables'
    }

    @Override
    public ArgoDeviceFirmwareInfo[] getCurrentInfos() {
        try {
            final SbtDeviceFwDwnldInfo[] dwnldInfos = deviceIoHandler.getDeviceFwDwnldInfos();
            // A null or empty device list yields the shared empty array.
            if ((dwnldInfos == null) || (dwnldInfos.length == 0)) return EMPTY_INFO_ARR;

            ArgoDeviceFirmwareInfo[] fwInfos = new ArgoDeviceFirmwareInfo[dwnldInfos.length];
            // The output is one-to-one with the device entries, in the same order.
            for (int i = 0, n = dwnldInfos.length; i < n; ++i) {
                fwInfos[i] = DefaultArgoDeviceFirmwareInfo.fromSbtValue(dwnldInfos[i].getFirmwareInfo());
            }
            return fwInfos;
        }
        catch (RuntimeException rx) {  // NOT expected
            LOGGER.warn("Internal error while collecting fwInfos", rx);
            return EMPTY_INFO_ARR;
        }
    }

    @Override
    public ArgoDeviceFirmwareUpdateInfo[] getUpdateInfos() {
        try {
            // With an empty catalog no update can match, so the handler is not queried at all.
            if (availFwInfos.length == 0) { // nothing available locally
                return EMPTY_UPDATE_INFO_ARR;
            }
            // get SbtDeviceFwDwnldInfo[]
            final SbtDeviceFwDwnldInfo[] dwnldInfos = deviceIoHandler.getDeviceFwDwnldInfos();
            if ((dwnldInfos == null) || (dwnldInfos.length == 0)) return EMPTY_UPDATE_INFO_ARR;

            // OPTIM: single entry handled without a list
            ArgoDeviceFirmwareUpdateInfo[] updateInfos;
            // The single-entry path yields the same result as the loop below, without allocating a
            // list.
            if (dwnldInfos.length == 1) {
                final ArgoDeviceFirmwareUpdateInfo updateInfo = doFindUpdate(dwnldInfos[0]);
                if (updateInfo == null) {
                    updateInfos = EMPTY_UPDATE_INFO_ARR;
                }
                else {
                    updateInfos = new ArgoDeviceFirmwareUpdateInfo[]{updateInfo};
                }
            }
            else {  // 2, 3 or more
                ArrayList<ArgoDeviceFirmwareUpdateInfo> updates = new ArrayList<>();
                ArgoDeviceFirmwareUpdateInfo updateInfo;
                for (SbtDeviceFwDwnldInfo dwnldInfo : dwnldInfos) {
                    updateInfo = doFindUpdate(dwnldInfo);
                    if (updateInfo != null) {
                        updates.add(updateInfo);
                    }
                }
                if (updates.isEmpty()) {
                    updateInfos = EMPTY_UPDATE_INFO_ARR;
                }
                else {
                    // Passing a zero-length array makes toArray allocate a new array of exactly
                    // the list's size, so the shared empty array is never filled.
                    updateInfos = updates.toArray(EMPTY_UPDATE_INFO_ARR);
                }
            }
            return updateInfos;
        }
        catch (RuntimeException rx) {  // NOT expected
            LOGGER.warn("Internal error while collecting fwUpdateInfos", rx);
            return EMPTY_UPDATE_INFO_ARR;
        }
    }

    @Override
    public boolean isDeveloperMode () {
        return deviceIoHandler.isFwUpdDeveloperMode();
    }

    @Override
    public boolean isUpdateAppliedAfterDisconnect(ArgoDeviceFirmwareInfo fwInfo) throws IllegalArgumentException {
        ArgUtils.assertNotNull(fwInfo);
        try {
            final String fwBaseName = fwInfo.getBaseName();
            final SbtDeviceFwDwnldInfo[] dwnldInfos = deviceIoHandler.getDeviceFwDwnldInfos();
            // Only the first device entry whose raw firmware value starts with the base name
            // decides the answer; later matches are ignored.
            for (final SbtDeviceFwDwnldInfo dwnldInfo : dwnldInfos) {
                if (dwnldInfo.getFirmwareInfo().getValue().startsWith(fwBaseName)) {
                    // The result is true only when that entry's download type equals TYPE_1.
                    return SbtDeviceFwDwnldType.TYPE_1.equals(dwnldInfo.getDwnldType());
                }
            }
        }
        catch (RuntimeException rx) {  // NOT expected
            // A null device array or entry raises a runtime exception that ends up here, so the
            // method returns false.
            LOGGER.warn("Internal error while checking firmware info", rx);
        }
        return false;
    }

    @Override
    public boolean isUpdateAvailable() {
        // Recomputes the full update list, including the handler query, on every call.
        return getUpdateInfos().length != 0;
    }

    @Override
    public ArgoDeviceFirmwareInfo performUpdate(ArgoDeviceFirmwareUpdateInfo updateInfo, ArgoTaskProgressListener listener) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        final Future<ArgoDeviceFirmwareInfo> fwinfoFuture = performUpdateAsync(updateInfo, listener);
        return deviceIoHandler.doWaitIoFutureDone(fwinfoFuture);
    }

    @Override
    public Future<ArgoDeviceFirmwareInfo> performUpdateAsync(ArgoDeviceFirmwareUpdateInfo updateInfo, ArgoTaskProgressListener listener) throws IllegalArgumentException {
        ArgUtils.assertNotNull(updateInfo);
        // perform some early check
        if (isUnsupportedUpdateInfo(updateInfo)) throw new IllegalArgumentException("INVALID updateInfo");

        // Only the available firmware info is passed to the task; the device's current info inside
        // updateInfo is not used.
        return new SbtArgoTaskFirmwareUpd(deviceIoHandler, listener, deviceType, updateInfo.getAvailableFirmwareInfo()).submit();
    }

    @Override
    public void setDeveloperMode(boolean developerMode) {
        // The flag lives in the handler, so it changes the equal-version rule in doFindUpdate for
        // all later update queries.
        deviceIoHandler.setFwUpdDeveloperMode(developerMode);
    }
}
