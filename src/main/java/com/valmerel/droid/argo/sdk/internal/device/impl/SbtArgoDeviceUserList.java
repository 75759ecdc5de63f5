/*
 * Exposes a device's user list by turning each operation into a device IO task that is submitted
 * through the shared IArgoSbtDeviceIoHandler. Each async method checks its arguments, converts API
 * model objects into Sbt models with the handler's model adapters, and returns the submitted
 * task's Future. Each blocking twin calls its async method and waits on the result with
 * doWaitIoFutureDone. Capability queries do no IO: they read the handler's SbtInfoServer and
 * feature level, and give fixed answers when no info server is available. The silent-mode flag is
 * stored on the handler, not here.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceUserList;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceNotificationType;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpEnrollmentProgressNotification;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserDataExt;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserSubType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserType;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtTimeProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.user.IArgoSbtUserModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.vfu.IArgoSbtVfuProfileModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceCapabilities;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpTemplateUserDataExt;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

/**
 * Keeps no state beyond its two constructor arguments, so instances built on one handler share the
 * same info server, adapters and silent mode.
 */
public class SbtArgoDeviceUserList implements ArgoDeviceUserList {

    /**
     * Supplies every task's IO context, the model adapters and the device info that all methods
     * here rely on.
     */
    private final IArgoSbtDeviceIoHandler deviceIoHandler;
    /**
     * Read only to decide privacy-override support on devices below FL_4.
     */
    private final ArgoDeviceType deviceType;

    public SbtArgoDeviceUserList(final ArgoDeviceType deviceType, final IArgoSbtDeviceIoHandler deviceIoHandler) {
        super();
        // Null handler or device type is rejected here, so no method needs its own null check on
        // these fields.
        ArgUtils.assertNotNull(deviceIoHandler);
        ArgUtils.assertNotNull(deviceType);
        this.deviceIoHandler = deviceIoHandler;
        this.deviceType = deviceType;
    }

    /**
     * A missing info server counts as pre-FL4, so callers that get false can safely dereference
     * info. In the enum's compare order, FL_2 gives true, while FL_4 and higher give false.
     */
    private boolean isPreFl4Device(SbtInfoServer info) {
        if (info == null) {
            return true;
        }
        SbtFeatureLevel featureLevel = info.getFeatureLevel();
        return (SbtFeatureLevel.FL_4.compareTo(featureLevel) <= 0) ? false : true;
    }

    /**
     * Blocking form: submits the abort task and waits for it on the handler, so IO failures
     * surface as ArgoDeviceIoException and interruption as InterruptedException.
     */
    public void abortFingerprintUserEnrollment() throws ArgoDeviceIoException, InterruptedException {
        Future<Void> future = abortFingerprintUserEnrollmentAsync();
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * Enrollment start, progress notifications and abort are separate tasks, and this class keeps
     * no enrollment state between them.
     */
    public Future<Void> abortFingerprintUserEnrollmentAsync() {
        return new SbtArgoTaskFpEnrollmentAbort(deviceIoHandler).submit();
    }

    public ArgoUser addFingerprintUser(ArgoUser user, ArgoFpTemplateUserDataExt userDataExt) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<ArgoUser> future = addFingerprintUserAsync(user, userDataExt);
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * Only users whose id has type FINGERPRINT are accepted, and both arguments must be non-null.
     * Both objects are unwrapped before the task is submitted, so argument and conversion errors
     * are raised on the calling thread rather than through the Future.
     */
    public Future<ArgoUser> addFingerprintUserAsync(ArgoUser user, ArgoFpTemplateUserDataExt userDataExt) throws IllegalArgumentException {
        ArgUtils.assertNotNull(user);
        ArgUtils.assertNotNull(userDataExt);
        ArgoUserId userId = user.getId();
        ArgoUserType userType = userId.getType();
        if (!ArgoUserType.FINGERPRINT.equals(userType)) {
            throw new IllegalArgumentException("invalid user type: " + userType);
        }
        SbtUser userSbt = deviceIoHandler.getUserModelAdapter().unwrapUser(user);
        SbtFpTemplateUserDataExt userDataExtSbt = deviceIoHandler.getFingerprintModelAdapter().unwrapFpTemplateUserDataExt(userDataExt);
        return new SbtArgoTaskUserAddFp(deviceIoHandler, userSbt, userDataExtSbt).submit();
    }

    public void clearUserList() throws ArgoDeviceIoException, InterruptedException {
        Future<Void> future = clearUserListAsync();
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * Clears the device list in one task, with no per-user progress reporting.
     */
    public Future<Void> clearUserListAsync() {
        return new SbtArgoTaskUserClearList(deviceIoHandler).submit();
    }

    public void eraseUser(ArgoUserId userId) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<Void> future = eraseUserAsync(userId);
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * The id is unwrapped on the calling thread and then erased by a single-user task.
     */
    public Future<Void> eraseUserAsync(ArgoUserId userId) throws IllegalArgumentException {
        ArgUtils.assertNotNull(userId);
        SbtUserId userIdSbt = deviceIoHandler.getUserModelAdapter().unwrapUserId(userId);
        return new SbtArgoTaskUserEraseSingle(deviceIoHandler, userIdSbt).submit();
    }

    /**
     * Delegates with a null progress listener, the same as the listener-less async overload.
     */
    public void eraseUsers(List<ArgoUserId> userIds) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        eraseUsers(userIds, null);
    }

    public Future<Void> eraseUsersAsync(List<ArgoUserId> userIds) throws IllegalArgumentException {
        return eraseUsersAsync(userIds, null);
    }

    /**
     * Without an info server, returns whatever the adapter's empty builder produces. Otherwise it
     * wraps the defaults the device reported.
     */
    public ArgoUserOptions getNewUserDefaultOptions() {
        IArgoSbtUserModelAdapter userModelAdapter = deviceIoHandler.getUserModelAdapter();
        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if (infoServer == null) {
            return userModelAdapter.createUserOptionsBuilder().build();
        } else {
            ArgoUserOptions newUserDefaultOptions = userModelAdapter.wrapUserOptions(infoServer.getNewUserDefaultOptions());
            return newUserDefaultOptions;
        }
    }

    /**
     * Returns null when time profiles are unsupported (below FL_2). When no info server is
     * present, or the device reports no specific default, falls back to the adapter's default
     * profile, so a non-null result does not mean the device supplied it.
     */
    public ArgoTimeProfile getNewUserDefaultTimeProfile() {
        if (!isTimeProfileSupported()) {
            return null;
        }
        IArgoSbtTimeProfileModelAdapter timeProfileModelAdapter = deviceIoHandler.getTimeProfileModelAdapter();
        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if ((infoServer == null) || !infoServer.hasNewUserDefaultTimeProfile()) {
            return timeProfileModelAdapter.getDefaultTimeProfile();
        } else {
            ArgoTimeProfile timeProfileWrapped = timeProfileModelAdapter.wrapTimeProfile(infoServer.getNewUserDefaultTimeProfile());
            return timeProfileWrapped;
        }
    }

    /**
     * Same pattern as the time profile, but gated on FL_4. Returns null when VFU profiles are
     * unsupported, and the adapter default when the device reports none.
     */
    public ArgoVfuProfile getNewUserDefaultVfuProfile() {
        if (!isVfuProfileSupported()) {
            return null;
        }
        IArgoSbtVfuProfileModelAdapter vfuProfileModelAdapter = deviceIoHandler.getVfuProfileModelAdapter();
        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if ((infoServer == null) || !infoServer.hasNewUserDefaultVfuProfile()) {
            return vfuProfileModelAdapter.getDefaultVfuProfile();
        } else {
            ArgoVfuProfile newUserDefaultVfuProfile = vfuProfileModelAdapter.wrapVfuProfile(infoServer.getNewUserDefaultVfuProfile());
            return newUserDefaultVfuProfile;
        }
    }

    /**
     * Lets callers tell a device-reported default apart from the adapter fallback that
     * getNewUserDefaultTimeProfile returns. Without an info server the answer is false.
     */
    public boolean hasSpecificNewUserDefaultTimeProfile() {
        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if (infoServer == null) {
            return false;
        } else {
            return infoServer.hasNewUserDefaultTimeProfile();
        }
    }

    /**
     * VFU counterpart of the time-profile check: true only when an info server is present and
     * reports its own default.
     */
    public boolean hasSpecificNewUserDefaultVfuProfile() {
        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if (infoServer == null) {
            return false;
        } else {
            return infoServer.hasNewUserDefaultVfuProfile();
        }
    }

    public boolean isBtUserPublicKeySupported() {
        return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_4);
    }

    /**
     * Kept only as an alias, so both names always give the same answer.
     */
    @Deprecated
    public boolean isOptionBtUserMasterLoginSupported() {
        return isOptionMasterLoginSupported();
    }

    /**
     * False when no info server is present or the device is below FL_4. Otherwise the device's TLV
     * login capability flag decides.
     */
    public boolean isOptionMasterLoginSupported() {
        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if (isPreFl4Device(infoServer)) {
            return false;
        }
        // Reached only with a non-null info server, because isPreFl4Device returns true for null.
        SbtDeviceCapabilities deviceCapabilities = infoServer.getDeviceCapabilities();
        return deviceCapabilities.isTlvLoginCapability();
    }

    /**
     * Before FL_4 there is no capability flag to read, so support is inferred from the device
     * type: ARIES devices get true and all others false.
     */
    public boolean isOptionOverridePrivacySupported() {
        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if (isPreFl4Device(infoServer)) {
            return ArgoDeviceType.ARIES.equals(deviceType);
        }
        SbtDeviceCapabilities deviceCapabilities = infoServer.getDeviceCapabilities();
        return deviceCapabilities.isPrivacyCapability();
    }

    /**
     * Passage mode is assumed on pre-FL4 devices and when no info server is present. From FL_4 on,
     * the reported capability decides.
     */
    public boolean isOptionTogglePassageModeSupported() {
        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if (isPreFl4Device(infoServer)) {
            return true;
        }
        SbtDeviceCapabilities deviceCapabilities = infoServer.getDeviceCapabilities();
        return deviceCapabilities.isPassageModeCapability();
    }

    public boolean isOptionsExtSupported() {
        return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_6);
    }

    public boolean isSilentMode() {
        return deviceIoHandler.isUserListSilentMode();
    }

    /**
     * Time profiles need FL_2 or higher; getNewUserDefaultTimeProfile depends on this.
     */
    public boolean isTimeProfileSupported() {
        return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_2);
    }

    /**
     * Validity-from-use profiles travel in the TLV configuration and user data of FL_4.
     */
    public boolean isVfuProfileSupported() {
        return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_4);
    }

    /**
     * No info server, or a device at FL_0, supports no user type at all. Above that, BLUETOOTH is
     * always supported. RFID is assumed on pre-FL4 devices and read from capabilities from FL_4
     * on. For example, an FL_3 device reporting no RFID capability still yields true for RFID.
     */
    public boolean isUserTypeSupported(ArgoUserType userType) throws IllegalArgumentException {
        ArgUtils.assertNotNull(userType);

        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if (infoServer == null) {
            return false;
        }
        SbtFeatureLevel featureLevel = infoServer.getFeatureLevel();
        if (SbtFeatureLevel.FL_0.equals(featureLevel)) {
            return false;
        }
        SbtDeviceCapabilities deviceCapabilities = infoServer.getDeviceCapabilities();
        switch (userType) {
        case BLUETOOTH:
            return true;

        case FINGERPRINT:
            return deviceCapabilities.isFingerprintCapability();

        case PIN:
            return deviceCapabilities.isPinCapability();

        case INVITATION:
            return deviceCapabilities.isInvitationCapability();

        case RFID:
            if (isPreFl4Device(infoServer)) {
                return true;
            } else {
                return deviceCapabilities.isRfidCapability();
            }

        // Any other user type is reported as unsupported.
        default:
            return false;
        }
    }

    /**
     * A null sub type falls back to the type-only check. Otherwise the same info-server and FL_0
     * gates apply, and then each sub type is checked against its own parent type. A sub type
     * paired with the wrong type, such as PIN with BT_SMARTPHONE, yields false.
     */
    public boolean isUserTypeSupported(ArgoUserType userType, ArgoUserSubType userSubType) throws IllegalArgumentException {
        ArgUtils.assertNotNull(userType);

        if (userSubType == null) {
            // no sub type given: check the type alone
            return isUserTypeSupported(userType);
        }
        SbtInfoServer infoServer = deviceIoHandler.getInfoServer();
        if (infoServer == null) {
            return false;
        }
        SbtFeatureLevel featureLevel = infoServer.getFeatureLevel();
        if (SbtFeatureLevel.FL_0.equals(featureLevel)) {
            return false;
        }
        // Bluetooth sub types depend only on the feature level, not on capabilities. For example,
        // an FL_5 device supports BT_GATEWAY but not BT_READER or BT_RC.
        if (ArgoUserType.BLUETOOTH.equals(userType)) {
            switch (userSubType) {
            case BT_SMARTPHONE:
                return true;

            case BT_READER:
            case BT_RC:
                return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_6);

            case BT_GATEWAY:
                return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_5);

            default:
                break;
            }
        } else if (ArgoUserType.RFID.equals(userType)) {
            SbtDeviceCapabilities deviceCapabilities = infoServer.getDeviceCapabilities();
            switch (userSubType) {
            case RFID_GENERIC:
            case RFID_ISEO:
                // The generic and ISEO RFID sub types follow the same pre-FL4 rule as the
                // type-only RFID check.
                if (isPreFl4Device(infoServer)) {
                    return true;
                } else {
                    return deviceCapabilities.isRfidCapability();
                }

            case RFID_ISEO_DESFIRE:
                // DESFire needs both the RFID capability and FL_5. A pre-FL4 device can still
                // answer true here if it reports the capability flag.
                return deviceCapabilities.isRfidCapability() && deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_5);

            default:
                break;
            }
        }
        // Reached for user types other than BLUETOOTH and RFID, and for sub types not listed under
        // their type.
        return false;
    }

    public List<ArgoUser> readUsers() throws ArgoDeviceIoException, InterruptedException {
        Future<List<ArgoUser>> future = readUsersAsync();
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * Passes a null progress listener, so the read-all task runs without progress callbacks.
     */
    public Future<List<ArgoUser>> readUsersAsync() {
        return readUsersAsync(null);
    }

    public List<ArgoUser> readUsers(ArgoTaskProgressListener progressListener) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<List<ArgoUser>> future = readUsersAsync(progressListener);
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    public ArgoUser readUser(ArgoUserId userId) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<ArgoUser> future = readUserAsync(userId);
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * Unlike readFingerprintUserTemplateAsync, any user type is accepted here.
     */
    public Future<ArgoUser> readUserAsync(ArgoUserId userId) throws IllegalArgumentException {
        ArgUtils.assertNotNull(userId);
        SbtUserId userIdSbt = deviceIoHandler.getUserModelAdapter().unwrapUserId(userId);
        return new SbtArgoTaskUserReadSingle(deviceIoHandler, userIdSbt).submit();
    }

    public Map<ArgoUserType, Integer> readUserCount() throws ArgoDeviceIoException, InterruptedException {
        Future<Map<ArgoUserType, Integer>> future = readUserCountAsync();
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * The result maps each user type to the count of users of that type.
     */
    public Future<Map<ArgoUserType, Integer>> readUserCountAsync() {
        return new SbtArgoTaskUserReadCount(deviceIoHandler).submit();
    }

    public List<ArgoFpEnrollmentProgressNotification> receiveFpEnrollmentProgressNotifications(ArgoDeviceNotificationType notificationType)
            throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<List<ArgoFpEnrollmentProgressNotification>> future = receiveFpEnrollmentProgressNotificationsAsync(notificationType);
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * Each fingerprint-enrollment notification type maps to its own read task. Any other type
     * throws IllegalArgumentException before any IO is submitted.
     */
    @SuppressWarnings("unchecked")
    public Future<List<ArgoFpEnrollmentProgressNotification>> receiveFpEnrollmentProgressNotificationsAsync(ArgoDeviceNotificationType notificationType)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(notificationType);
        // All three task classes produce the same result type, so one variable can hold whichever
        // the switch selects.
        AbstractSbtArgoDeviceIoTask<List<ArgoFpEnrollmentProgressNotification>> task;

        switch (notificationType) {
        case FINGERPRINT_ENROLL_START:
            task = new SbtArgoTaskNotifReadFpEnrollStart(deviceIoHandler);
            break;

        case FINGERPRINT_ENROLL_STEP:
            task = new SbtArgoTaskNotifReadFpEnrollStep(deviceIoHandler);
            break;

        case FINGERPRINT_ENROLL_END:
            task = new SbtArgoTaskNotifReadFpEnrollEnd(deviceIoHandler);
            break;

        default:
            throw new IllegalArgumentException("invalid type: " + notificationType);
        }
        return task.submit();
    }

    @SuppressWarnings("unchecked")
    public List<ArgoUserId> receiveUserIdNotifications(ArgoDeviceNotificationType notificationType) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<List<ArgoUserId>> future = receiveUserIdNotificationsAsync(notificationType);
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * Covers the add and duplicate notifications for fingerprint, RFID and PIN users. Any other
     * type is rejected before any task is created.
     */
    @SuppressWarnings("unchecked")
    public Future<List<ArgoUserId>> receiveUserIdNotificationsAsync(ArgoDeviceNotificationType notificationType) throws IllegalArgumentException {
        ArgUtils.assertNotNull(notificationType);
        AbstractSbtArgoDeviceIoTask<List<ArgoUserId>> task;
        switch (notificationType) {

        case WL_ADD_FINGERPRINT:
            task = new SbtArgoTaskNotifReadFpAdd(deviceIoHandler);
            break;

        case WL_DUP_FINGERPRINT:
            task = new SbtArgoTaskNotifReadFpDup(deviceIoHandler);
            break;

        case WL_ADD_RFID:
            task = new SbtArgoTaskNotifReadRfidAdd(deviceIoHandler);
            break;

        case WL_DUP_RFID:
            task = new SbtArgoTaskNotifReadRfidDup(deviceIoHandler);
            break;

        case WL_ADD_PIN:
            task = new SbtArgoTaskNotifReadPinAdd(deviceIoHandler);
            break;

        case WL_DUP_PIN:
            task = new SbtArgoTaskNotifReadPinDup(deviceIoHandler);
            break;

        default:
            throw new IllegalArgumentException("invalid type: " + notificationType);
        }
        return task.submit();
    }

    public ArgoFpTemplateUserDataExt readFingerprintUserTemplate(ArgoUserId userId) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<ArgoFpTemplateUserDataExt> future = readFingerprintUserTemplateAsync(userId);
        return deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * Templates exist only for fingerprint users, so any other id type is rejected before it is
     * unwrapped.
     */
    public Future<ArgoFpTemplateUserDataExt> readFingerprintUserTemplateAsync(ArgoUserId userId) throws IllegalArgumentException {
        ArgUtils.assertNotNull(userId);
        ArgoUserType userType = userId.getType();
        if (!ArgoUserType.FINGERPRINT.equals(userType)) {
            throw new IllegalArgumentException("invalid user type: " + userType);
        }
        SbtUserId userIdSbt = deviceIoHandler.getUserModelAdapter().unwrapUserId(userId);
        return new SbtArgoTaskFpReadTemplate(deviceIoHandler, userIdSbt).submit();
    }

    /**
     * Stored on the handler, so the new mode applies to every user list and task that shares this
     * handler.
     */
    public void setSilentMode(boolean silentMode) {
        deviceIoHandler.setUserListSilentMode(silentMode);
    }

    public void startFingerprintUserEnrollment() throws ArgoDeviceIoException, InterruptedException {
        Future<Void> future = startFingerprintUserEnrollmentAsync();
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    public Future<Void> startFingerprintUserEnrollmentAsync() {
        return new SbtArgoTaskFpEnrollmentStart(deviceIoHandler).submit();
    }

    public void storeUser(ArgoUser user) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<Void> future = storeUserAsync(user);
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    /**
     * The user is unwrapped on the calling thread before the single-user store task is created.
     */
    public Future<Void> storeUserAsync(ArgoUser user) throws IllegalArgumentException {
        ArgUtils.assertNotNull(user);
        SbtUser userSbt = deviceIoHandler.getUserModelAdapter().unwrapUser(user);
        return new SbtArgoTaskUserStoreSingle(deviceIoHandler, userSbt).submit();
    }

    public void storeUsers(List<ArgoUser> users) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        storeUsers(users, null);
    }

    public Future<Void> storeUsersAsync(List<ArgoUser> users) throws IllegalArgumentException {
        return storeUsersAsync(users, null);
    }

    public void eraseUsers(List<ArgoUserId> userIds, ArgoTaskProgressListener progressListener) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<Void> future = eraseUsersAsync(userIds, progressListener);
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    @SuppressWarnings("unchecked")
    public Future<Void> eraseUsersAsync(List<ArgoUserId> userIds, ArgoTaskProgressListener progressListener) throws IllegalArgumentException {
        ArgUtils.assertNotNull(userIds);
        ArrayList<SbtUserId> userIdsSbt = new ArrayList<SbtUserId>(userIds.size());
        IArgoSbtUserModelAdapter userModelAdapter = deviceIoHandler.getUserModelAdapter();
        Iterator<ArgoUserId> iter = userIds.iterator();
        for (ArgoUserId curUserId; iter.hasNext();) {
            curUserId = iter.next();
            SbtUserId curUserIdSbt = userModelAdapter.unwrapUserId(curUserId);
            userIdsSbt.add(curUserIdSbt);
        }
        return new SbtArgoTaskUserEraseBlock(deviceIoHandler, progressListener, userIdsSbt).submit();
    }

    public Future<List<ArgoUser>> readUsersAsync(ArgoTaskProgressListener progressListener) {
        return new SbtArgoTaskUserReadAll(deviceIoHandler, progressListener).submit();
    }

    public void storeUsers(List<ArgoUser> users, ArgoTaskProgressListener progressListener) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        Future<Void> future = storeUsersAsync(users, progressListener);
        deviceIoHandler.doWaitIoFutureDone(future);
    }

    @SuppressWarnings("unchecked")
    public Future<Void> storeUsersAsync(List<ArgoUser> users, ArgoTaskProgressListener progressListener) throws IllegalArgumentException {
        ArgUtils.assertNotNull(users);
        ArrayList<SbtUser> usersSbt = new ArrayList<SbtUser>(users.size());
        IArgoSbtUserModelAdapter userModelAdapter = deviceIoHandler.getUserModelAdapter();
        ArgoUser user;
        for (Iterator<ArgoUser> iter = users.iterator(); iter.hasNext(); usersSbt.add(userModelAdapter.unwrapUser(user))) {
            user = iter.next();
        }
        return new SbtArgoTaskUserStoreBlock(deviceIoHandler, progressListener, usersSbt).submit();
    }

}
