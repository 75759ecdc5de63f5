/*
 * Adapts the device API onto a device I/O handler. Each operation converts its arguments with the
 * handler's model adapters, builds a task object and submits it, returning a Future. Each blocking
 * variant then waits for that future through the handler's doWaitIoFutureDone. Device information
 * reported by the handler is cached in atomic references and turned into system state, extended
 * state and feature level by setSbtInfoServer. The constructor fills these caches once and
 * doHandlePostMasterLogin refreshes them with a fresh info exchange. Capability checks read those
 * caches or ask the handler for a minimum feature level, while configuration, logs, user list and
 * firmware manager are sub-objects built once around the same handler.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDevice;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConfiguration;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceFirmwareUpdMgr;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceLog;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceLogNotif;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceNotificationListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceUserList;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFeatureLevel;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceGeneration;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceLoginOptions;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceOpenType;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemState;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemStateExt;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUser;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserBtAuthInfo;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserType;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentityUserInfo;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceOperationalMode;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceProtocolInfo;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;
import com.valmerel.io.simplybt.core.model.login.SbtLoginOptions;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.open.SbtOpenType;
import com.valmerel.io.simplybt.core.model.rfid.SbtRfidUid;
import com.valmerel.io.simplybt.core.model.user.SbtUser;
import com.valmerel.io.simplybt.core.model.user.SbtUserDescription;
import com.valmerel.io.simplybt.core.model.user.SbtUserExtraPin;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;
import com.valmerel.io.simplybt.core.model.user.SbtUserInvitationCode;
import com.valmerel.io.simplybt.core.model.user.SbtUserSubType;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The handler owns the connection, and this class keeps no connection state of its own apart from
 * the cached device info. The self user read from the handler is the identity used for login,
 * open, PIN change, enrollment and auth-info reads.
 */
class SbtArgoDevice implements ArgoDevice {
    /**
     * Zone name that getTimeZoneName returns when the cached device info carries no time zone
     * configuration.
     */
    private static final String FALLBACK_TZ_NAME = "UTC";

    private final ArgoDeviceAddress deviceAddress;
    private final ArgoDeviceType deviceType;
    private final IArgoSbtDeviceIoHandler deviceIoHandler;

    private final ArgoDeviceConfiguration deviceConfiguration;
    private final ArgoDeviceLog deviceLog;
    private final ArgoDeviceLogNotif deviceLogNotif;
    private final ArgoDeviceUserList deviceUserList;

    /**
     * Identity of the local user, taken from the handler in the constructor. Its user id is passed
     * to the tasks, and its sub type decides whether gateway mode is on.
     */
    private final IArgoIdentityUserInfo selfUserInfo;
    private final ArgoDeviceFirmwareUpdMgr deviceFirmwareUpdMgr;

    /**
     * Last device info accepted by setSbtInfoServer; the other three references hold values
     * derived from it and are replaced before it. It is never null after construction, because
     * setSbtInfoServer rejects null and the constructor calls it.
     */
    private final AtomicReference<SbtInfoServer> sbtInfoServerRef;
    private final AtomicReference<ArgoDeviceSystemState> deviceSystemStateRef;
    /**
     * Null when the device info has no extended system state; hasSystemStateExt tests exactly
     * this.
     */
    private final AtomicReference<ArgoDeviceSystemStateExt> deviceSystemStateExtRef;
    /**
     * Wrapped feature level returned by getFeatureLevel; isInCompatibilityMode reads the raw level
     * from sbtInfoServerRef instead.
     */
    private final AtomicReference<ArgoDeviceFeatureLevel> deviceFeatureLevelRef;

    @Override
    public String open(final ArgoDeviceOpenType type) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        // Submits the same task as openAsync and blocks in the handler until it completes,
        // returning the future's string result.
        final Future<String> ioFuture = openAsync(type);
        return deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<String> openAsync(final ArgoDeviceOpenType type) throws IllegalArgumentException {
        // Passes a null extra PIN, so the login id is built from whatever
        // SbtUserExtraPin.fromString makes of null.
        return openAsync(type, null);
    }

    @Override
    public void performUserLogin() throws ArgoDeviceIoException, InterruptedException {
        final Future<Void> ioFuture = performUserLoginAsync();
        deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> performUserLoginAsync() {
        // Logs in as the self user with SbtUserExtraPin.EMPTY rather than a converted string. The
        // dispatcher is handed this device and the value 2; the other login paths pass 0, 1 and 3.
        return new SbtArgoTaskLoginBtUser(
                deviceIoHandler,
                selfUserInfo.getSbtUserId(),
                SbtUserExtraPin.EMPTY,
                new LoginHookDispatcher(this, 2)
        ).submit();
    }

    @Override
    public String proxyOpen(
            final ArgoDeviceOpenType type,
            final ArgoUserId proxyForId
    ) throws
            ArgoDeviceIoException,
            IllegalArgumentException,
            IllegalStateException,
            InterruptedException
    {
        // Proxy open without an RFID uid, because the three-argument form treats a null uid as
        // none.
        return proxyOpen(type, proxyForId, null);
    }

    @Override
    public Future<String> proxyOpenAsync(
            final ArgoDeviceOpenType type,
            final ArgoUserId proxyForId
    ) throws IllegalArgumentException, IllegalStateException {
        return proxyOpenAsync(type, proxyForId, null);
    }

    @Override
    public Future<String> openAsync(
            final ArgoDeviceOpenType type,
            final String extraPin
    ) throws IllegalArgumentException {
        // Only type is checked before conversion; extraPin may be null and is left to
        // SbtUserExtraPin.fromString.
        ArgUtils.assertNotNull(type);
        final SbtUserExtraPin sbtUserExtraPin = SbtUserExtraPin.fromString(extraPin);

        // The login identity combines the self user's id with the extra PIN, so this open acts as
        // the local user.
        final SbtUser sbtLoginId = (new SbtUser.Builder())
                .setId(selfUserInfo.getSbtUserId())
                .setExtraPin(sbtUserExtraPin)
                .build();

        final SbtOpenType sbtClientOpenType = deviceIoHandler
                .getDeviceModelAdapter()
                .unwrapOpenType(type);

        return new SbtArgoTaskOpen(
                deviceIoHandler,
                sbtClientOpenType,
                sbtLoginId
        ).submit();
    }

    @Override
    public String proxyOpen(
            final ArgoDeviceOpenType type,
            final ArgoUserId proxyForId,
            final byte[] uid
    ) throws ArgoDeviceIoException, IllegalArgumentException, IllegalStateException, InterruptedException {
        final Future<String> ioFuture = proxyOpenAsync(type, proxyForId, uid);
        return deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<String> proxyOpenAsync(
            final ArgoDeviceOpenType type,
            final ArgoUserId proxyForId,
            final byte[] uid
    ) throws IllegalArgumentException, IllegalStateException {
        // Arguments are converted before the gateway check. Bad arguments therefore surface as
        // IllegalArgumentException even when gateway mode is off.
        ArgUtils.assertNotNull(type);
        ArgUtils.assertNotNull(proxyForId);

        final SbtUserId sbtUserId = deviceIoHandler.getUserModelAdapter().unwrapUserId(proxyForId);
        // A null uid yields a null SbtRfidUid, which is passed on as is; otherwise the bytes are
        // wrapped by UBytes.create.
        final SbtRfidUid sbtUid = (null != uid) ? new SbtRfidUid(UBytes.create(uid)) : null;

        final SbtOpenType sbtClientOpenType = deviceIoHandler
                .getDeviceModelAdapter()
                .unwrapOpenType(type);

        // Throws IllegalStateException before any task is submitted when the self user is not a
        // gateway user. The task carries both the gateway's own id and the proxied user's id.
        doAssertGatewayMode();
        return new SbtArgoTaskOpenProxy(
                deviceIoHandler,
                sbtClientOpenType,
                selfUserInfo.getSbtUserId(),
                sbtUserId,
                sbtUid
        ).submit();
    }

    @Override
    public String open(final ArgoDeviceOpenType type, final String extraPin) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        final Future<String> ioFuture = openAsync(type, extraPin);
        return deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public void performUserLogin(final String extraPin) throws ArgoDeviceIoException, IllegalArgumentException, InterruptedException {
        final Future<Void> ioFuture = performUserLoginAsync(extraPin);
        deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> performUserLoginAsync(final String extraPin) throws IllegalArgumentException {
        // The PIN is converted before the task is created, so if conversion throws, the exception
        // reaches the caller directly rather than through the future.
        final SbtUserExtraPin sbtExtraPin = SbtUserExtraPin.fromString(extraPin);
        return new SbtArgoTaskLoginBtUser(
                deviceIoHandler,
                selfUserInfo.getSbtUserId(),
                sbtExtraPin,
                new LoginHookDispatcher(this, 0)
        ).submit();
    }

    @Override
    public void performUserLogin(final ArgoDeviceLoginOptions loginOptions) throws ArgoDeviceIoException, IllegalArgumentException, InterruptedException {
        final Future<Void> ioFuture = performUserLoginAsync(loginOptions);
        deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public void performUserLogin(final ArgoDeviceLoginOptions loginOptions, final String extraPin) throws ArgoDeviceIoException, IllegalArgumentException, InterruptedException {
        final Future<Void> ioFuture = performUserLoginAsync(loginOptions, extraPin);
        deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> performUserLoginAsync(final ArgoDeviceLoginOptions loginOptions) throws IllegalArgumentException {
        // Delegates with a null extra PIN, but the options are still required to be non-null.
        return performUserLoginAsync(loginOptions, null);
    }

    @Override
    public Future<Void> performUserLoginAsync(
            final ArgoDeviceLoginOptions loginOptions,
            final String extraPin
    ) throws IllegalArgumentException {
        ArgUtils.assertNotNull(loginOptions);

        final SbtUserExtraPin sbtExtraPin = SbtUserExtraPin.fromString(extraPin);
        // Options are converted by the device model adapter and sent through a separate task class
        // from plain login. isUserLoginWithOptionsSupported reports whether the device reaches
        // FL_4 for this path.
        final SbtLoginOptions sbtLoginOptions = deviceIoHandler
                .getDeviceModelAdapter()
                .unwrapLoginOptions(loginOptions);

        return new SbtArgoTaskLoginBtUserWithOptions(
                deviceIoHandler,
                selfUserInfo.getSbtUserId(),
                sbtExtraPin,
                sbtLoginOptions,
                new LoginHookDispatcher(this, 1)
        ).submit();
    }

    /**
     * Order matters here. The atomic references and deviceIoHandler must exist before
     * setSbtInfoServer uses them. setSbtInfoServer must run before
     * doCreateArgoDeviceFirmwareUpdMgr, which reads the device generation from the system state it
     * stores.
     */
    public SbtArgoDevice(
            final ArgoDeviceAddress deviceAddress,
            final ArgoDeviceType deviceType,
            final IArgoSbtDeviceIoHandler deviceIoHandler
    ) {
        ArgUtils.assertNotNull(deviceAddress);
        ArgUtils.assertNotNull(deviceType);
        ArgUtils.assertNotNull(deviceIoHandler);

        this.sbtInfoServerRef = new AtomicReference<SbtInfoServer>(null);
        this.deviceSystemStateRef = new AtomicReference<ArgoDeviceSystemState>(null);
        this.deviceSystemStateExtRef = new AtomicReference<ArgoDeviceSystemStateExt>(null);
        this.deviceFeatureLevelRef = new AtomicReference<ArgoDeviceFeatureLevel>(null);

        this.deviceAddress = deviceAddress;
        this.deviceType = deviceType;
        this.deviceIoHandler = deviceIoHandler;

        // Seeds all cached state from the handler's current info. If the info is invalid,
        // IllegalArgumentException stops construction.
        setSbtInfoServer(deviceIoHandler.getInfoServer());

        this.deviceConfiguration = new SbtArgoDeviceConfiguration(deviceIoHandler);
        this.deviceLog = new SbtArgoDeviceLog(deviceIoHandler);
        this.deviceLogNotif = new SbtArgoDeviceLogNotif(deviceIoHandler);
        // The user list is the only sub-object that also receives the device type.
        this.deviceUserList = new SbtArgoDeviceUserList(deviceType, deviceIoHandler);

        this.selfUserInfo = deviceIoHandler.getSelfUserInfo();
        this.deviceFirmwareUpdMgr = doCreateArgoDeviceFirmwareUpdMgr();
    }

    /**
     * Shared precondition of proxyOpenAsync and gwOpenAsync; it reads only the self user's sub
     * type and does no I/O.
     */
    private void doAssertGatewayMode() {
        if (!isGatewayModeEnabled()) {
            throw new IllegalStateException("FAILED: gateway mode required");
        }
    }

    /**
     * Asks the handler's firmware file provider for files matching this device type and the
     * generation in the cached system state. The manager is created once, so the list is not
     * rebuilt when a later refresh replaces the info server.
     */
    private ArgoDeviceFirmwareUpdMgr doCreateArgoDeviceFirmwareUpdMgr() {
        final ArgoDeviceFirmwareInfo[] availableFwFiles = deviceIoHandler
                .getFwFileProvider()
                .getAvailable(
                        deviceType,
                        deviceSystemStateRef.get().getDeviceGeneration()
                );
        return new SbtArgoDeviceFirmwareUpdMgr(deviceType, availableFwFiles, deviceIoHandler);
    }

    /**
     * Runs inside the task submitted by disconnectAsync. It returns false without touching the
     * handler when already disconnected, and true after requesting the disconnect.
     */
    private boolean doDisconnect() {
        //noinspection SimplifiableIfStatement
        if (!deviceIoHandler.isConnected()) {
            return false;
        }

        deviceIoHandler.disconnect();
        return true;
    }

    /**
     * Fetches fresh device info through an info exchange and replaces the cached state with it.
     * The exchange's checked exceptions pass straight up to the static wrappers below.
     */
    private void doHandlePostMasterLogin() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        final SbtInfoServer sbtInfoServer = deviceIoHandler.exchangeInfo();
        setSbtInfoServer(sbtInfoServer);
    }

    /**
     * Builds every derived value before storing any. If the adapter throws a RuntimeException, it
     * is rethrown as IllegalArgumentException and the previous cache stays untouched.
     */
    private void setSbtInfoServer(final SbtInfoServer newSbtInfoServer) throws IllegalArgumentException {
        ArgUtils.assertNotNull(newSbtInfoServer);

        final ArgoDeviceSystemState argSystemState;
        final ArgoDeviceSystemStateExt argSystemStateExt;
        final ArgoDeviceFeatureLevel argFeatureLevel;

        try {
            final IArgoSbtDeviceModelAdapter adapter = deviceIoHandler.getDeviceModelAdapter();
            final SbtDeviceProtocolInfo maybeProtocolInfo = newSbtInfoServer.getProtocolInfo();
            // Without protocol info, the system state is built from the device capabilities with
            // the generation fixed to ArgoDeviceGeneration.GEN_1; with it, the adapter is given
            // the protocol info instead.
            argSystemState = (null != maybeProtocolInfo)
                    ? adapter.wrapDeviceSystemState(newSbtInfoServer.getSystemState(), maybeProtocolInfo)
                    : adapter.wrapDeviceSystemState(newSbtInfoServer.getSystemState(), newSbtInfoServer.getDeviceCapabilities(), ArgoDeviceGeneration.GEN_1);
            argSystemStateExt = (newSbtInfoServer.hasSystemStateExt())
                    ? adapter.wrapDeviceSystemStateExt(newSbtInfoServer.getSystemStateExt())
                    : null;
            argFeatureLevel = adapter.wrapFeatureLevel(newSbtInfoServer.getFeatureLevel());

        } catch (final RuntimeException rtex) {
            throw new IllegalArgumentException(rtex);
        }

        // Derived values are stored first and the info server last. This way sbtInfoServerRef
        // changes only after the states built from it are in place.
        this.deviceSystemStateRef.set(argSystemState);
        this.deviceSystemStateExtRef.set(argSystemStateExt);
        this.deviceFeatureLevelRef.set(argFeatureLevel);

        // --- finally assign new InfoServer
        this.sbtInfoServerRef.set(newSbtInfoServer);
    }

    @Override
    public void changeUserExtraPin(
            final String oldPin,
            final String newPin
    ) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        final Future<Void> ioFuture = changeUserExtraPinAsync(oldPin, newPin);
        deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> changeUserExtraPinAsync(
            final String oldPin,
            final String newPin
    ) throws IllegalArgumentException {
        // An empty old or new PIN is refused before any task exists. For example,
        // changeUserExtraPinAsync("", "1234") throws instead of returning a future.
        ArgUtils.assertStringNotEmpty(oldPin);
        ArgUtils.assertStringNotEmpty(newPin);

        final SbtUserExtraPin sbtOldPin = SbtUserExtraPin.fromString(oldPin);
        final SbtUserExtraPin sbtNewPin = SbtUserExtraPin.fromString(newPin);

        return new SbtArgoTaskUserChangePin(
                deviceIoHandler,
                selfUserInfo.getSbtUserId(),
                sbtOldPin,
                sbtNewPin
        ).submit();
    }

    @Override
    public boolean disconnect() throws InterruptedException {
        // Waits with Future.get directly, unlike the other blocking methods that use
        // doWaitIoFutureDone. A failed or cancelled disconnect task is reported as false, while
        // interruption still propagates.
        boolean retval;
        try {
            retval = disconnectAsync().get();
        } catch (final ExecutionException exIgnore) {
            // ignored
            retval = false;
        } catch (final CancellationException cancelIgnore) {
            // ignored
            retval = false;
        }

        return retval;
    }

    @Override
    public Future<Boolean> disconnectAsync() {
        // Wraps doDisconnect in a handler I/O task; the future's value is doDisconnect's boolean
        // result.
        return deviceIoHandler.submitIoTask(() -> doDisconnect());
    }

    // checked exceptions of the post-login refresh are rethrown undeclared
    public static void invokePostMasterLogin(final SbtArgoDevice device) {
        // Catches every Throwable, errors included, and rethrows the same object through
        // sneakyRethrow. InterruptedException and the client exceptions thus leave a method that
        // declares none.
        try {
            device.doHandlePostMasterLogin();
        } catch (final Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Same body as invokePostMasterLogin: it refreshes through doHandlePostMasterLogin and
     * rethrows any failure unchanged and undeclared.
     */
    public static void retryPostMasterLogin(final SbtArgoDevice device) {
        try {
            device.doHandlePostMasterLogin();
        } catch (final Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * No exception is swallowed here; a failure propagates exactly as from invokePostMasterLogin.
     */
    public static void tryPostMasterLogin(final SbtArgoDevice device) {
        try {
            device.doHandlePostMasterLogin();
        } catch (final Throwable thrown) {
            throw sneakyRethrow(thrown);
        }
    }

    /**
     * Exposes the handler that every sub-object and task built by this class shares.
     */
    public final IArgoSbtDeviceIoHandler getIoHandler() {
        return deviceIoHandler;
    }

    @Override
    public ArgoUserBtAuthInfo enrollInvitation(final String userInvitationCode) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        final Future<ArgoUserBtAuthInfo> ioFuture = enrollInvitationAsync(userInvitationCode);
        return deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<ArgoUserBtAuthInfo> enrollInvitationAsync(final String userInvitationCode) throws IllegalArgumentException {
        // The code string is converted synchronously, and the self user's id is passed to the
        // enrollment task with it.
        final SbtUserInvitationCode sbtInvitationCode = SbtUserInvitationCode.fromString(userInvitationCode);
        return new SbtArgoTaskUserInvitationEnroll(deviceIoHandler, selfUserInfo.getSbtUserId(), sbtInvitationCode).submit();
    }

    @Override
    public int getAttMtu() {
        return deviceIoHandler.getAttMtu();
    }

    @Override
    public ArgoDeviceConfiguration getConfiguration() {
        return deviceConfiguration;
    }

    @Override
    public ArgoDeviceAddress getDeviceAddress() {
        return deviceAddress;
    }

    @Override
    public ArgoDeviceType getDeviceType() {
        return deviceType;
    }

    @Override
    public ArgoDeviceFeatureLevel getFeatureLevel() {
        return deviceFeatureLevelRef.get();
    }

    @Override
    public ArgoDeviceFirmwareUpdMgr getFirmwareUpdMgr() {
        return deviceFirmwareUpdMgr;
    }

    @Override
    public <R> R getIoFutureResult(Future<R> ioFuture) throws IllegalArgumentException, ArgoDeviceIoException {
        // Accepts only futures that have already completed; an unfinished one is rejected rather
        // than waited on.
        ArgUtils.assertNotNull(ioFuture);
        if (!ioFuture.isDone()) {
            throw new IllegalArgumentException("future not yet done");
        }

        try {
            // The future is done, so this returns or throws the task's outcome at once. An
            // InterruptedException is still possible and is reported as ArgoDeviceIoException with
            // INTERNAL_ERROR, since this method does not declare it.
            return deviceIoHandler.doWaitIoFutureDone(ioFuture);
        } catch (final InterruptedException intrex) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.INTERNAL_ERROR, "internal error", intrex);
        }
    }

    @Override
    public ArgoDeviceLog getLog() {
        return deviceLog;
    }

    @Override
    public ArgoDeviceLogNotif getLogNotif() {
        return deviceLogNotif;
    }

    @Override
    public ArgoDeviceSystemState getSystemState() {
        return deviceSystemStateRef.get();
    }

    @Override
    public ArgoDeviceSystemStateExt getSystemStateExt() {
        return deviceSystemStateExtRef.get();
    }

    @Override
    public String getTimeZoneName() {
        // Reads the cached info without I/O. For example, info without a time zone config yields
        // "UTC"; otherwise the result is the zone name stored in that config.
        final SbtInfoServer _sbtInfoServer = sbtInfoServerRef.get();
        final String retval;
        if (!_sbtInfoServer.hasTzConfigInfo()) {
            retval = FALLBACK_TZ_NAME;
        } else {
            retval = _sbtInfoServer.getTzConfigInfo().getZoneName();
        }

        return retval;
    }

    @Override
    public ArgoDeviceUserList getUserList() {
        return deviceUserList;
    }

    @Override
    public void gwOpen(
            final ArgoDeviceOpenType type,
            final String userDesc
    ) throws
            ArgoDeviceIoException,
            IllegalArgumentException,
            IllegalStateException,
            InterruptedException
    {
        final Future<Void> ioFuture = gwOpenAsync(type, userDesc);
        deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> gwOpenAsync(
            final ArgoDeviceOpenType type,
            final String userDesc
    ) throws
            IllegalArgumentException,
            IllegalStateException
    {
        // userDesc must be non-null. As in proxyOpenAsync, both arguments are converted before the
        // gateway check.
        ArgUtils.assertNotNull(type);
        ArgUtils.assertNotNull(userDesc);

        final SbtUserDescription sbtUserDesc = SbtUserDescription.fromString(userDesc);
        final SbtOpenType sbtClientOpenType = deviceIoHandler
                .getDeviceModelAdapter()
                .unwrapOpenType(type);

        doAssertGatewayMode();
        // The gateway open task gets the gateway's own id plus the converted user description in
        // place of a second user id.
        return new SbtArgoTaskOpenGw(
                deviceIoHandler,
                sbtClientOpenType,
                selfUserInfo.getSbtUserId(),
                sbtUserDesc
        ).submit();
    }

    @Override
    public boolean hasSystemStateExt() {
        // True exactly when the last accepted device info had extended system state.
        return (null != getSystemStateExt());
    }

    @Override
    public boolean isConnected() {
        return deviceIoHandler.isConnected();
    }

    @Override
    public boolean isGatewayModeEnabled() {
        // Gateway mode depends on the local identity, not the device: it is true exactly when the
        // self user's id has sub type BT_GATEWAY.
        final boolean retval = SbtUserSubType.BT_GATEWAY.equals(selfUserInfo.getSbtUserId().getSubType());
        return retval;
    }

    @Override
    public boolean isGwOpenSupported() {
        // Requires both gateway mode and device feature level FL_5 or above, the same test
        // isProxyOpenSupported applies.
        final boolean isGwModeEnabled = isGatewayModeEnabled();
        //noinspection SimplifiableIfStatement
        if (!isGwModeEnabled) {
            return false;
        }

        return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_5);
    }

    @Override
    public boolean isInCompatibilityMode() {
        final SbtInfoServer _sbtInfoServer = sbtInfoServerRef.get();
        // Compatibility mode means the raw feature level in the cached info equals FL_0.
        return SbtFeatureLevel.FL_0.equals(_sbtInfoServer.getFeatureLevel());
    }

    @Override
    public boolean isInMasterMode() {
        final SbtInfoServer _sbtInfoServer = sbtInfoServerRef.get();
        // Uses the operational mode from the cached system state, so the answer reflects the last
        // refresh, not a live query.
        return SbtDeviceOperationalMode.MASTER.equals(
                _sbtInfoServer.getSystemState().getOperationalMode()
        );
    }

    @Override
    public boolean isLoginPasswordValid(final String argoPassword) {
        return deviceIoHandler.isLoginPasswordValid(argoPassword);
    }

    @Override
    public boolean isOpenVirtualSupported() {
        // Virtual opening needs device feature level FL_3 or higher; openVirtualAsync itself does
        // not make this check.
        final boolean isAtLeastFL3 = deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_3);
        return isAtLeastFL3;
    }

    @Override
    public boolean isProxyOpenSupported() {
        final boolean isGwModeEnabled = isGatewayModeEnabled();
        //noinspection SimplifiableIfStatement
        if (!isGwModeEnabled) {
            return false;
        }

        return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_5);
    }

    @Override
    public boolean isUserLoginSupported() {
        final ArgoDeviceSystemState argSystemState = getSystemState();
        // Delegates to the cached system state, which comes from construction or the last
        // post-login refresh.
        return argSystemState.isUserLoginSupported();
    }

    @Override
    public boolean isUserLoginWithOptionsSupported() {
        final boolean isUserLoginSupported = isUserLoginSupported();

        //noinspection SimplifiableIfStatement
        if (!isUserLoginSupported) {
            return false;
        }

        // Needs plain user login plus FL_4. For example, a device that supports user login but is
        // only at FL_3 returns false.
        return deviceIoHandler.isDeviceFeatureLevelAtLeast(SbtFeatureLevel.FL_4);
    }

    @Override
    public String openVirtual(String pinAsText, ArgoDeviceOpenType openType, ArgoUser virtualIdentity) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        final Future<String> ioFuture = openVirtualAsync(pinAsText, openType, virtualIdentity);
        return deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<String> openVirtualAsync(String pinAsText, ArgoDeviceOpenType openType, ArgoUser virtualIdentity) throws IllegalArgumentException {
        ArgUtils.assertNotNull(pinAsText);
        ArgUtils.assertNotNull(openType);
        ArgUtils.assertNotNull(virtualIdentity);

        // The virtual identity must be a Bluetooth-type user; any other type is rejected before
        // conversion.
        if (!ArgoUserType.BLUETOOTH.equals(virtualIdentity.getId().getType())) {
            throw new IllegalArgumentException("only BT users permitted");
        }

        final SbtOpenType sbtClientOpenType = deviceIoHandler
                .getDeviceModelAdapter()
                .unwrapOpenType(openType);

        final SbtUser sbtClientUser = deviceIoHandler
                .getUserModelAdapter()
                .unwrapUser(virtualIdentity);

        // The PIN text becomes a login password through the handler, the same conversion
        // performPasswordLoginAsync uses. The task receives both that password and the unwrapped
        // virtual user.
        final SbtOemLoginPwd loginPwd = deviceIoHandler.createLoginPwdFromString(pinAsText);
        return new SbtArgoTaskOpenVirtual(
                deviceIoHandler,
                sbtClientOpenType,
                loginPwd,
                sbtClientUser
        ).submit();
    }

    @Override
    public void performPasswordLogin(String pinAsText) throws IllegalArgumentException, ArgoDeviceIoException, InterruptedException {
        final Future<Void> ioFuture = performPasswordLoginAsync(pinAsText);
        deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> performPasswordLoginAsync(String pinAsText) throws IllegalArgumentException {
        final SbtOemLoginPwd loginPwd = deviceIoHandler.createLoginPwdFromString(pinAsText);
        // Password login passes the converted password and a dispatcher holding this device and
        // the value 3.
        return new SbtArgoTaskLoginPassword(deviceIoHandler, loginPwd, new LoginHookDispatcher(this, 3)).submit();
    }

    @Override
    public boolean ping() throws ArgoDeviceIoException, InterruptedException {
        final Future<Boolean> ioFuture = pingAsync();
        return deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Boolean> pingAsync() {
        // Ping needs no user identity; only the handler is given to the task.
        return new SbtArgoTaskPing(deviceIoHandler).submit();
    }

    @Override
    public ArgoUserBtAuthInfo readUserAuthInfo() throws ArgoDeviceIoException, InterruptedException {
        final Future<ArgoUserBtAuthInfo> ioFuture = readUserAuthInfoAsync();
        return deviceIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<ArgoUserBtAuthInfo> readUserAuthInfoAsync() {
        // Reads the auth info of the self user, identified by its user id.
        return new SbtArgoTaskUserAuthInfoRead(
                deviceIoHandler,
                selfUserInfo.getSbtUserId()
        ).submit();
    }

    @Override
    public void setNotificationListener(ArgoDeviceNotificationListener notifListener) {
        // Only forwards the listener to the handler; this class keeps no reference to it.
        deviceIoHandler.setNotifListener(notifListener);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyRethrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
