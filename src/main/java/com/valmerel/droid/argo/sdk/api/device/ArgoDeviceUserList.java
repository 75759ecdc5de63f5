/*
 * Declares user management on a connected device: capability checks, defaults for new users, and
 * reading counts, one user or all users. It also covers storing and erasing one user or a batch,
 * clearing the list, and moving fingerprint templates and enrolling fingerprints. Blocking calls
 * have Async twins that return Futures of the same result, and the batch read, store and erase
 * calls have overloads that take an ArgoTaskProgressListener. Fingerprint enrollment is started
 * and aborted by separate calls, and its progress is collected through
 * receiveFpEnrollmentProgressNotifications for a given notification type.
 */
package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceNotificationType;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpEnrollmentProgressNotification;
import com.valmerel.droid.argo.sdk.api.model.fp.ArgoFpTemplateUserDataExt;
import com.valmerel.droid.argo.sdk.api.model.tp.ArgoTimeProfile;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserOptions;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserSubType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserType;
import com.valmerel.droid.argo.sdk.api.model.vfu.ArgoVfuProfile;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;

public interface ArgoDeviceUserList
{
    /**
     * Paired with setSilentMode, which declares no device exceptions.
     */
    boolean isSilentMode();
    
    @Deprecated
    boolean isOptionBtUserMasterLoginSupported();
    
    boolean isOptionOverridePrivacySupported();
    
    boolean isOptionTogglePassageModeSupported();
    
    boolean isOptionMasterLoginSupported();
    
    boolean isOptionsExtSupported();
    
    /**
     * These two flags sit beside the new-user default time profile and VFU profile getters
     * declared below.
     */
    boolean isTimeProfileSupported();
    
    boolean isVfuProfileSupported();
    
    
    boolean isBtUserPublicKeySupported();
    
    
    void setSilentMode(boolean mode);
    
    /**
     * The one-argument form checks a type without a subtype; both forms may reject their argument
     * with IllegalArgumentException.
     */
    boolean isUserTypeSupported(ArgoUserType userType) throws IllegalArgumentException;
    
    boolean isUserTypeSupported(ArgoUserType userType, ArgoUserSubType subType) throws IllegalArgumentException;
    
    
    ArgoUserOptions getNewUserDefaultOptions();
    
    ArgoTimeProfile getNewUserDefaultTimeProfile();
    
    ArgoVfuProfile getNewUserDefaultVfuProfile();
    
    
    /**
     * Only the time-profile and VFU-profile defaults have these flags; the default options have
     * none.
     */
    boolean hasSpecificNewUserDefaultTimeProfile();
    
    boolean hasSpecificNewUserDefaultVfuProfile();
    
    
    /**
     * The result maps each user type to a count rather than giving one total.
     */
    Map<ArgoUserType, Integer> readUserCount() throws ArgoDeviceIoException, InterruptedException;
    
    Future<Map<ArgoUserType, Integer>> readUserCountAsync();
    
    
    /**
     * The overloads differ only by an optional progress listener, as the store and erase batch
     * calls below also do.
     */
    List<ArgoUser> readUsers() throws ArgoDeviceIoException, InterruptedException;
    
    List<ArgoUser> readUsers(ArgoTaskProgressListener progress) throws ArgoDeviceIoException, InterruptedException;
    
    Future<List<ArgoUser>> readUsersAsync();
    
    Future<List<ArgoUser>> readUsersAsync(ArgoTaskProgressListener progress);
    
    
    ArgoUser readUser(ArgoUserId userId) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<ArgoUser> readUserAsync(ArgoUserId userId) throws IllegalArgumentException;
    
    
    /**
     * Single-user store; storeUsers takes a List and can report progress.
     */
    void storeUser(ArgoUser user) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> storeUserAsync(ArgoUser user) throws IllegalArgumentException;
    
    void storeUsers(List<ArgoUser> users) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    void storeUsers(List<ArgoUser> users, ArgoTaskProgressListener progress) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> storeUsersAsync(List<ArgoUser> users) throws IllegalArgumentException;
    
    Future<Void> storeUsersAsync(List<ArgoUser> users, ArgoTaskProgressListener progress) throws IllegalArgumentException;
    
    
    void eraseUser(ArgoUserId userId) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> eraseUserAsync(ArgoUserId userId) throws IllegalArgumentException;
    
    void eraseUsers(List<ArgoUserId> userIds) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    void eraseUsers(List<ArgoUserId> userIds, ArgoTaskProgressListener progress) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> eraseUsersAsync(List<ArgoUserId> userIds) throws IllegalArgumentException;
    
    Future<Void> eraseUsersAsync(List<ArgoUserId> userIds, ArgoTaskProgressListener progress) throws IllegalArgumentException;
    
    
    /**
     * Takes no arguments and so declares no IllegalArgumentException, unlike the erase calls.
     */
    void clearUserList() throws ArgoDeviceIoException, InterruptedException;
    
    Future<Void> clearUserListAsync();
    
    
    /**
     * Returns the same ArgoFpTemplateUserDataExt type that addFingerprintUser accepts, so a
     * template read here fits that call.
     */
    ArgoFpTemplateUserDataExt readFingerprintUserTemplate(ArgoUserId userId) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<ArgoFpTemplateUserDataExt> readFingerprintUserTemplateAsync(ArgoUserId userId) throws IllegalArgumentException;
    
    
    /**
     * Returns an ArgoUser rather than void, unlike storeUser.
     */
    ArgoUser addFingerprintUser(ArgoUser user, ArgoFpTemplateUserDataExt templateData) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<ArgoUser> addFingerprintUserAsync(ArgoUser user, ArgoFpTemplateUserDataExt templateData) throws IllegalArgumentException;
    
    
    void startFingerprintUserEnrollment() throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> startFingerprintUserEnrollmentAsync();
    
    /**
     * Counterpart to startFingerprintUserEnrollment; it declares no IllegalArgumentException.
     */
    void abortFingerprintUserEnrollment() throws ArgoDeviceIoException, InterruptedException;
    
    Future<Void> abortFingerprintUserEnrollmentAsync();
    
    
    /**
     * Each call returns a list, so several progress notifications can come back at once for the
     * given type.
     */
    List<ArgoFpEnrollmentProgressNotification> receiveFpEnrollmentProgressNotifications(ArgoDeviceNotificationType notifType)
        throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<List<ArgoFpEnrollmentProgressNotification>> receiveFpEnrollmentProgressNotificationsAsync(ArgoDeviceNotificationType notifType)
        throws IllegalArgumentException;
    
    
    /**
     * Returns the user ids carried by notifications of the given user-list notification type.
     */
    List<ArgoUserId> receiveUserIdNotifications(ArgoDeviceNotificationType userListNotifType) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<List<ArgoUserId>> receiveUserIdNotificationsAsync(ArgoDeviceNotificationType userListNotifType) throws IllegalArgumentException;
    
}
