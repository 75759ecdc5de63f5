/*
 * Declares what a client can do with one connected device. It can read the device's address, type,
 * configuration, system state, time zone, ATT MTU and capability flags, and log in by password or
 * as a user. It can open the device directly, through a gateway address, virtually by serial
 * number or by proxy for a user id, enroll an invitation, change the extra PIN, ping it and
 * disconnect. Blocking operations come with an Async twin that returns a Future of the same result
 * type, with Future<Void> for void results. The generic getIoFutureResult resolves any of these
 * Futures and declares ArgoDeviceIoException like the blocking forms. Firmware update, user list
 * and log handling are reached through their own getter objects.
 */
package com.valmerel.droid.argo.sdk.api.device;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFeatureLevel;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceLoginOptions;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemState;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemStateExt;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserBtAuthInfo;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;

import java.util.concurrent.Future;

public interface ArgoDevice
{
    boolean isConnected();
    
    void setNotificationListener(ArgoDeviceNotificationListener listener);
    
    ArgoDeviceAddress getDeviceAddress();
    
    ArgoDeviceType getDeviceType();
    
    ArgoDeviceConfiguration getConfiguration();
    
    /**
     * Boolean companion to getSystemStateExt, which is declared apart from the plain
     * getSystemState.
     */
    boolean hasSystemStateExt();
    
    ArgoDeviceSystemState getSystemState();
    
    ArgoDeviceSystemStateExt getSystemStateExt();
    
    String getTimeZoneName();
    
    /**
     * Separate from the preferred ATT MTU held in ArgoDeviceConnectionSettings, which its Builder
     * checks against the range 23 to 515.
     */
    int getAttMtu();
    
    ArgoDeviceFeatureLevel getFeatureLevel();
    
    boolean isGatewayModeEnabled();
    
    boolean isInMasterMode();
    
    boolean isInCompatibilityMode();
    
    ArgoDeviceFirmwareUpdMgr getFirmwareUpdMgr();
    
    ArgoDeviceUserList getUserList();
    
    ArgoDeviceLog getLog();
    
    ArgoDeviceLogNotif getLogNotif();
    
    /**
     * These three flags sit beside gwOpen, openVirtual and proxyOpen, and share their name stems.
     */
    boolean isGwOpenSupported();
    
    boolean isOpenVirtualSupported();
    
    boolean isProxyOpenSupported();
    
    /**
     * isLoginPasswordValid takes the same String and declares no exceptions, so a password can be
     * screened before calling this.
     */
    void performPasswordLogin(String password) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> performPasswordLoginAsync(String password) throws IllegalArgumentException;
    
    boolean isLoginPasswordValid(String password);
    
    boolean isUserLoginSupported();
    
    /**
     * The no-argument form declares no IllegalArgumentException because it has nothing to
     * validate; the overload below adds only a remoteIdPin.
     */
    void performUserLogin() throws ArgoDeviceIoException, InterruptedException;
    
    void performUserLogin(String remoteIdPin) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> performUserLoginAsync();
    
    Future<Void> performUserLoginAsync(String remoteIdPin) throws IllegalArgumentException;
    
    /**
     * The login-options overloads below have their own capability flag, separate from
     * isUserLoginSupported.
     */
    boolean isUserLoginWithOptionsSupported();
    
    void performUserLogin(ArgoDeviceLoginOptions loginOptions) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    void performUserLogin(ArgoDeviceLoginOptions loginOptions, String remoteIdPin) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> performUserLoginAsync(ArgoDeviceLoginOptions loginOptions) throws IllegalArgumentException;
    
    Future<Void> performUserLoginAsync(ArgoDeviceLoginOptions loginOptions, String remoteIdPin);
    
    void gwOpen(ArgoDeviceOpenType openType, String gwAddr) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> gwOpenAsync(ArgoDeviceOpenType openType, String gwAddr) throws IllegalArgumentException;
    
    /**
     * The open overloads return a String; the second one adds an extraPin, the same kind of value
     * that changeUserExtraPin replaces.
     */
    String open(ArgoDeviceOpenType openType) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    String open(ArgoDeviceOpenType openType, String extraPin) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<String> openAsync(ArgoDeviceOpenType openType) throws IllegalArgumentException;
    
    Future<String> openAsync(ArgoDeviceOpenType openType, String extraPin) throws IllegalArgumentException;
    
    /**
     * Takes a serial number and a full ArgoUser, while proxyOpen takes only an ArgoUserId and,
     * optionally, a public key byte array.
     */
    String openVirtual(String serialNumber, ArgoDeviceOpenType openType, ArgoUser user) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<String> openVirtualAsync(String serialNumber, ArgoDeviceOpenType openType, ArgoUser user) throws IllegalArgumentException;
    
    String proxyOpen(ArgoDeviceOpenType openType, ArgoUserId userId) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    String proxyOpen(ArgoDeviceOpenType openType, ArgoUserId userId, byte[] publicKey) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<String> proxyOpenAsync(ArgoDeviceOpenType openType, ArgoUserId userId) throws IllegalArgumentException;
    
    Future<String> proxyOpenAsync(ArgoDeviceOpenType openType, ArgoUserId userId, byte[] publicKey) throws IllegalArgumentException;
    
    /**
     * Returns the same ArgoUserBtAuthInfo type that readUserAuthInfo reads back.
     */
    ArgoUserBtAuthInfo enrollInvitation(String invitationCode) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<ArgoUserBtAuthInfo> enrollInvitationAsync(String invitationCode) throws IllegalArgumentException;
    
    ArgoUserBtAuthInfo readUserAuthInfo() throws ArgoDeviceIoException, InterruptedException;
    
    Future<ArgoUserBtAuthInfo> readUserAuthInfoAsync();
    
    void changeUserExtraPin(String oldUserExtraPin, String newUserExtraPin) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException;
    
    Future<Void> changeUserExtraPinAsync(String oldUserExtraPin, String newUserExtraPin) throws IllegalArgumentException;
    
    /**
     * Returns a boolean outcome, and can also throw ArgoDeviceIoException.
     */
    boolean ping() throws ArgoDeviceIoException, InterruptedException;
    
    Future<Boolean> pingAsync();
    
    /**
     * Declares no ArgoDeviceIoException; only interruption is surfaced as a checked exception.
     */
    boolean disconnect() throws InterruptedException;
    
    Future<Boolean> disconnectAsync();
    
    <R> R getIoFutureResult(Future<R> future) throws IllegalArgumentException, ArgoDeviceIoException;
    
}
