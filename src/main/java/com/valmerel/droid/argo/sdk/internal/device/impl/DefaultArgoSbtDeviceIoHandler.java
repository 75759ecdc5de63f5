/*
 * Implements the device I/O handler on top of a simplybt client connection. connect() opens the
 * link and records the ATT MTU. exchangeInfo() negotiates with the device and stores its server
 * info and firmware download list, which later calls read back. Command handlers and the config
 * raw handler are built lazily from the factory and cached on the instance, and every
 * feature-level 2 to 5 command getter shares one normal and one master handler. The config raw
 * handler is chosen from the device's reported feature level, so it needs a prior exchangeInfo(),
 * and it is dropped on disconnect or when isConnected() finds the link down. Long work runs
 * through submitIoTask() on the injected executor, and doWaitIoFutureDone() turns each task
 * outcome into a result or an ArgoDeviceIoException code.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceConnectFailureCode;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceNotificationListener;
import com.valmerel.droid.argo.sdk.internal.device.IArgoCsrDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoNrfDfuDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileProvider;
import com.valmerel.droid.argo.sdk.internal.identity.IArgoIdentityUserInfo;
import com.valmerel.droid.argo.sdk.internal.model.IArgoSbtModelAdapterProvider;
import com.valmerel.droid.argo.sdk.internal.model.cfg.IArgoSbtCfgModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.fp.IArgoSbtFingerprintModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.log.IArgoSbtLogModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.tp.IArgoSbtTimeProfileModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.user.IArgoSbtUserModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.vfu.IArgoSbtVfuProfileModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.IBtleSlipClientConnectionInfoProvider;
import com.valmerel.io.btle.api.exception.BtleAdapterNotPoweredException;
import com.valmerel.io.btle.api.exception.BtleSlipClientConnectFailedException;
import com.valmerel.io.btle.api.exception.BtleSlipClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientConnectFailedException;
import com.valmerel.io.simplybt.client.cfg.ISbtClientCfgRawIoHandler;
import com.valmerel.io.simplybt.client.cfg.impl.DefaultSbtClientFl2CfgRawIoHandler;
import com.valmerel.io.simplybt.client.cfg.impl.DefaultSbtClientFl4CfgRawIoHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientCmdHandlerFactory;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl0FwUpdateCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl0InfoCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl3MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl3NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl5NormalCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.conn.ISbtClientConnection;
import com.valmerel.io.simplybt.client.exception.SbtClientConnectFailedException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceCapabilities;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldType;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;
import com.valmerel.io.simplybt.core.model.info.SbtInfoClient;
import com.valmerel.io.simplybt.core.model.info.SbtInfoServer;
import com.valmerel.io.simplybt.core.model.login.SbtOemLoginPwd;
import com.valmerel.io.simplybt.core.model.tz.SbtTzConfigRawData;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Package-private, built with all its collaborators. Per-connection results live in the atomic
 * references below, while modes and cached handlers are plain fields.
 */
class DefaultArgoSbtDeviceIoHandler implements IArgoSbtDeviceIoHandler {
    /**
     * Feature level advertised to the device in every exchangeInfo() request, independent of the
     * level the device reports back.
     */
    private static final SbtFeatureLevel CLIENT_FEATURE_LEVEL = SbtFeatureLevel.FL_6;
    /**
     * Bluetooth LE default ATT MTU. getAttMtu() returns this until connect() reads a real value
     * from the connection info provider, and connect() resets to it before each attempt.
     */
    private static final int DEFAULT_ATT_MTU = 23;
    private static final Charset PWD_CHARSET = StandardCharsets.UTF_8;
    /**
     * Cached config handler chosen by feature level in getCfgRawIoHandler(). doDisconnectCleanup()
     * nulls it, so the next call builds it again.
     */
    private ISbtClientCfgRawIoHandler sbtCfgRawIoHandler;
    private final ISbtClientCmdHandlerFactory sbtClientCmdHandlerFactory;
    private final ISbtClientConnection sbtClientConnection;
    /**
     * May be null, since the constructor does not check it; connect() then keeps the default MTU.
     */
    private final IBtleSlipClientConnectionInfoProvider btleConnInfoProvider;
    /**
     * Each lazily created command handler is built once from the factory on first use and reused
     * for the life of this object, across disconnects and reconnects.
     */
    private ISbtClientFl0FwUpdateCmdHandler sbtFwUpdateCmdHandler = null;
    private ISbtClientFl0InfoCmdHandler sbtInfoCmdHandler = null;
    private ISbtClientFl5NormalCmdHandler sbtNormalCmdHandler = null;
    private ISbtClientFl5MasterCmdHandler sbtMasterCmdHandler = null;
    private final IArgoIdentityUserInfo selfUserInfo;
    private final IArgoFwFileProvider fwFileProvider;
    private final IArgoCsrDeviceIoHandler csrDeviceIoHandler;
    private final IArgoNrfDfuDeviceIoHandler nrfDfuDeviceIoHandler;
    private final IArgoSbtModelAdapterProvider sbtModelAdapterProvider;
    private final ExecutorService deviceIoService;
    /**
     * Shared with whoever constructed this handler. setNotifListener() writes into this same
     * reference, so every holder of it sees the change.
     */
    private final AtomicReference<ArgoDeviceNotificationListener> notifListenerRef;
    /**
     * Last reply from exchangeInfo(). While it is null, getCfgRawIoHandler() throws and
     * isDeviceFeatureLevelAtLeast() returns false.
     */
    private final AtomicReference<SbtInfoServer> sbtInfoServerRef = new AtomicReference<>(null);
    /**
     * Firmware download entries derived in doExchangeFwDownloadInfo(), with the entry for the
     * running firmware moved first when one matches.
     */
    private final AtomicReference<SbtDeviceFwDwnldInfo[]> sbtFwDwnldInfoArrRef = new AtomicReference<>(null);
    private final AtomicReference<Integer> attMtuRef = new AtomicReference<>(DEFAULT_ATT_MTU);
    private boolean userListSilentMode = false;
    private boolean fwUpdDeveloperMode = false;
    /**
     * Optional time zone data added to the next exchangeInfo() request. Null means none is sent
     * and hasTzConfig() returns false.
     */
    private SbtTzConfigRawData tzConfigRawData = null;

    public DefaultArgoSbtDeviceIoHandler(IArgoIdentityUserInfo selfUserInfo, IArgoFwFileProvider fwFileProvider, IArgoSbtModelAdapterProvider sbtModelAdapterProvider, ISbtClientConnection sbtClientConnection, IBtleSlipClientConnectionInfoProvider btleSlipClientConnectionInfoProvider, ISbtClientCmdHandlerFactory sbtClientCmdHandlerFactory, ExecutorService deviceIoService, AtomicReference<ArgoDeviceNotificationListener> notifListenerRef, IArgoCsrDeviceIoHandler csrDeviceIoHandler, IArgoNrfDfuDeviceIoHandler nrfDfuDeviceIoHandler) {
        // btleSlipClientConnectionInfoProvider is the one argument not checked here; every other
        // argument must be non-null.
        ArgUtils.assertNotNull(selfUserInfo);
        ArgUtils.assertNotNull(fwFileProvider);
        ArgUtils.assertNotNull(sbtModelAdapterProvider);
        ArgUtils.assertNotNull(sbtClientConnection);
        ArgUtils.assertNotNull(sbtClientCmdHandlerFactory);
        ArgUtils.assertNotNull(deviceIoService);
        ArgUtils.assertNotNull(notifListenerRef);
        ArgUtils.assertNotNull(csrDeviceIoHandler);
        ArgUtils.assertNotNull(nrfDfuDeviceIoHandler);
        this.selfUserInfo = selfUserInfo;
        this.fwFileProvider = fwFileProvider;
        this.sbtModelAdapterProvider = sbtModelAdapterProvider;
        this.sbtClientConnection = sbtClientConnection;
        this.btleConnInfoProvider = btleSlipClientConnectionInfoProvider;
        this.sbtClientCmdHandlerFactory = sbtClientCmdHandlerFactory;
        this.deviceIoService = deviceIoService;
        this.notifListenerRef = notifListenerRef;
        this.csrDeviceIoHandler = csrDeviceIoHandler;
        this.nrfDfuDeviceIoHandler = nrfDfuDeviceIoHandler;
    }

    /**
     * Only the config raw handler is reset. Cached command handlers, server info, download info
     * and MTU keep their values.
     */
    private void doDisconnectCleanup() {
        this.sbtCfgRawIoHandler = null;
    }

    /**
     * Devices with TLV capability are asked for their download list. Otherwise a single TYPE_1
     * entry is built from the running firmware info. A null server info, or missing firmware info
     * without the capability, stores null.
     */
    private void doExchangeFwDownloadInfo(SbtInfoServer infoServer) throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        int dwnldInfoIndexToSwap;
        SbtDeviceFwDwnldInfo[] dwnldInfoArr = null;
        if (infoServer == null) {
            this.sbtFwDwnldInfoArrRef.set(null);
            return;
        }
        SbtDeviceFirmwareInfo firmwareInfo = infoServer.getFirmwareInfo();
        SbtDeviceCapabilities caps = infoServer.getDeviceCapabilities();
        if (caps != null && caps.isTlvFwDownloadInfoCapability()) {
            // Sends an extra command over the connection, so this path needs a live session and
            // can throw the client exceptions declared on the method.
            ISbtClientFl4NormalCmdHandler cmdHandler = getFl4NormalCmdHandler();
            dwnldInfoArr = cmdHandler.getFwDownloadInfoTlv();
            // With a single entry, or no known running firmware, the list is stored in the
            // device's order.
            if (dwnldInfoArr.length > 1 && firmwareInfo != null) {
                // move the entry matching the running firmware to the front
                String fwStr = firmwareInfo.getValue();
                int currentIndex = -1;
                int i = 0;
                // Linear search for the first entry whose firmware string equals the running one;
                // currentIndex stays -1 when nothing matches.
                while (true) {
                    if (i < dwnldInfoArr.length) {
                        SbtDeviceFwDwnldInfo entry = dwnldInfoArr[i];
                        if (!fwStr.equals(entry.getFirmwareInfo().getValue())) {
                            i++;
                        } else {
                            currentIndex = i;
                            break;
                        }
                    } else {
                        break;
                    }
                }
                dwnldInfoIndexToSwap = currentIndex;
                // Swaps rather than shifts: for [A, B, C] with the running firmware at C (index 2)
                // the result is [C, B, A]. A match at index 0 or no match (-1) leaves the array
                // unchanged.
                if (dwnldInfoIndexToSwap > 0) {
                    SbtDeviceFwDwnldInfo swap = dwnldInfoArr[0];
                    dwnldInfoArr[0] = dwnldInfoArr[dwnldInfoIndexToSwap];
                    dwnldInfoArr[dwnldInfoIndexToSwap] = swap;
                }
            }
        } else if (firmwareInfo != null) {
            dwnldInfoArr = new SbtDeviceFwDwnldInfo[]{new SbtDeviceFwDwnldInfo(firmwareInfo, SbtDeviceFwDwnldType.TYPE_1)};
        }
        this.sbtFwDwnldInfoArrRef.set(dwnldInfoArr);
    }

    /**
     * Built once on first use and kept even after disconnect.
     */
    private ISbtClientFl0InfoCmdHandler getInfoCmdHandler() {
        if (this.sbtInfoCmdHandler == null) {
            this.sbtInfoCmdHandler = this.sbtClientCmdHandlerFactory.createInfoCmdHandler(this.sbtClientConnection);
        }
        return this.sbtInfoCmdHandler;
    }

    /**
     * Takes effect only when exchangeInfo() next builds its request.
     */
    public final void setTzConfigRawData(SbtTzConfigRawData tzConfigRawData) {
        this.tzConfigRawData = tzConfigRawData;
    }

    @Override
    public void connect() throws ArgoDeviceConnectException {
        try {
            // Reset before connecting, so a failed connect, an absent provider or a provider
            // reporting not-connected leaves getAttMtu() at 23 rather than a value from an earlier
            // connection.
            this.attMtuRef.set(DEFAULT_ATT_MTU);
            this.sbtClientConnection.connect();
            IBtleSlipClientConnectionInfoProvider connInfoProvider = this.btleConnInfoProvider;
            if (connInfoProvider != null) {
                try {
                    // If the link drops before the MTU can be read, the exception is swallowed,
                    // the default stays, and connect() still returns normally.
                    int attMtu = connInfoProvider.getAttMtu();
                    this.attMtuRef.set(Integer.valueOf(attMtu));
                } catch (BtleSlipClientNotConnectedException e) {
                }
            }
        } catch (SbtClientConnectFailedException e) {
            // The BTLE failure may be wrapped once in a CslClientConnectFailedException.
            // Unwrapping one level lets both layouts reach the error-code mapping below.
            Throwable cause = e.getCause();
            if (cause instanceof CslClientConnectFailedException) {
                cause = cause.getCause();
            }
            if (cause instanceof BtleSlipClientConnectFailedException) {
                // Code 2 gives BT_DISABLED when its own cause is BtleAdapterNotPoweredException
                // and IO_ERROR otherwise. Codes 3 and 4 give INTERNAL_ERROR, 10 gives TIMEOUT, 11
                // gives IO_ERROR and 13 gives INCOMPATIBLE_DEVICE. Any other code falls through to
                // the final IO_ERROR, which carries the outer exception's message.
                int errCode = ((BtleSlipClientConnectFailedException) cause).getErrorCode();
                if (errCode == 2) {
                    Throwable fcause = cause.getCause();
                    if (fcause instanceof BtleAdapterNotPoweredException) {
                        throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.BT_DISABLED, fcause.getMessage(), e);
                    }
                    throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.IO_ERROR, cause.getMessage(), e);
                } else if (errCode != 3 && errCode != 4) {
                    if (errCode == 10) {
                        throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.TIMEOUT, cause.getMessage(), e);
                    }
                    if (errCode != 11) {
                        if (errCode == 13) {
                            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.INCOMPATIBLE_DEVICE, cause.getMessage(), e);
                        }
                    } else {
                        throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.IO_ERROR, cause.getMessage(), e);
                    }
                } else {
                    throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.INTERNAL_ERROR, cause.getMessage(), e);
                }
            } else if (cause instanceof RuntimeException) {
                // A runtime failure below the client layer is reported as INTERNAL_ERROR, with the
                // cause's toString in the message.
                throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.INTERNAL_ERROR, "internal error - details: " + cause, e);
            }
            // Fallback for unmapped error codes and for every other cause, including a null cause.
            throw new ArgoDeviceConnectException(ArgoDeviceConnectFailureCode.IO_ERROR, e.getMessage(), e);
        }
    }

    @Override
    public SbtOemLoginPwd createLoginPwdFromString(String lpwd) throws IllegalArgumentException {
        // The limit below applies to the encoded UTF-8 bytes, not to the number of characters.
        ArgUtils.assertStringNotEmpty(lpwd);
        byte[] pwdRawData = lpwd.getBytes(PWD_CHARSET);
        UBytes pwdData = UBytes.createUnsafe(pwdRawData);
        int dataLen = pwdData.length();
        // At most 32 bytes. For example, 32 ASCII characters pass, but 11 characters of 3 UTF-8
        // bytes each (33 bytes) are rejected, with a message built by DeviceUtils.appendLength
        // after "too long: ".
        if (dataLen > 32) {
            throw new IllegalArgumentException(DeviceUtils.appendLength(pwdData, new StringBuilder("too long: ")));
        }
        return new SbtOemLoginPwd(pwdData);
    }

    @Override
    public void disconnect() {
        // Cleanup runs after the client disconnect, so the next getCfgRawIoHandler() call builds a
        // new config handler.
        this.sbtClientConnection.disconnect();
        doDisconnectCleanup();
    }

    @Override
    public <R> R doWaitIoFutureDone(Future<R> ioFuture) throws ArgoDeviceIoException, InterruptedException {
        try {
            return ioFuture.get();
        } catch (InterruptedException e) {
            // An interrupted waiter cancels the still-running task with interruption, so the I/O
            // does not continue unobserved, and then rethrows.
            if (!ioFuture.isDone()) {
                ioFuture.cancel(true);
            }
            throw e;
        } catch (ExecutionException e) {
            Throwable cause = e.getCause();
            // A task that failed with ArgoDeviceIoException keeps its own code; any other failure
            // becomes INTERNAL_ERROR.
            if (cause instanceof ArgoDeviceIoException) {
                throw ((ArgoDeviceIoException) cause);
            }
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.INTERNAL_ERROR, "unexpected i/o task failure: " + cause, e);
        } catch (CancellationException e) {
            // A task cancelled elsewhere, for example by another waiter's interrupt, is reported
            // as IO_INTERRUPTED.
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.IO_INTERRUPTED, "i/o task canceled", e);
        } catch (RuntimeException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.INTERNAL_ERROR, "internal error", e);
        }
    }

    @Override
    public SbtInfoServer exchangeInfo() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException {
        SbtInfoClient infoClient;
        SbtInfoClient.Builder builderInfoClient = new SbtInfoClient.Builder();
        builderInfoClient.setFeatureLevel(CLIENT_FEATURE_LEVEL);
        SbtTzConfigRawData sbtTzConfigRawData = this.tzConfigRawData;
        if (sbtTzConfigRawData != null) {
            builderInfoClient.setTzConfigData(sbtTzConfigRawData);
            infoClient = builderInfoClient.build();
        } else {
            infoClient = builderInfoClient.build();
        }
        SbtInfoServer infoServer = getInfoCmdHandler().exchangeInfo(infoClient);
        // The device's max payload size is applied to the frame session before
        // doExchangeFwDownloadInfo() may send another command over the same connection.
        this.sbtClientConnection.getFrameChannel().getSession().setMaxPayloadSize(infoServer.getMaxPayloadSize());
        this.sbtInfoServerRef.set(infoServer);
        // If deriving download info throws, sbtInfoServerRef already holds the new reply while the
        // download list keeps its earlier value.
        doExchangeFwDownloadInfo(infoServer);
        return infoServer;
    }

    @Override
    public int getAttMtu() {
        // Either the value read during the last connect() or the default of 23.
        return this.attMtuRef.get().intValue();
    }

    @Override
    public IArgoSbtCfgModelAdapter getCfgModelAdapter() {
        return this.sbtModelAdapterProvider.getCfgModelAdapter();
    }

    @Override
    public ISbtClientCfgRawIoHandler getCfgRawIoHandler() throws SbtClientNotConnectedException {
        // Cached until doDisconnectCleanup() clears it. A null result (feature level below 2) is
        // not cached, so it is evaluated again on each call.
        if (this.sbtCfgRawIoHandler == null) {
            SbtInfoServer infoServer = this.sbtInfoServerRef.get();
            if (infoServer == null) {
                throw new SbtClientNotConnectedException();
            }
            SbtFeatureLevel featureLevel = infoServer.getFeatureLevel();
            // Level 4 and above uses the FL4 config handler, and levels 2 and 3 use the FL2 one;
            // for example, a device reporting 3 gets DefaultSbtClientFl2CfgRawIoHandler. Both wrap
            // the same shared master command handler.
            if (featureLevel.getValue() >= 4) {
                this.sbtCfgRawIoHandler = new DefaultSbtClientFl4CfgRawIoHandler(getFl4MasterCmdHandler());
            } else if (featureLevel.getValue() >= 2) {
                this.sbtCfgRawIoHandler = new DefaultSbtClientFl2CfgRawIoHandler(getFl2MasterCmdHandler());
            } else {
                this.sbtCfgRawIoHandler = null;
            }
            if (this.sbtCfgRawIoHandler != null) {
                // Applied only once, when the handler is created, because later calls return the
                // cached handler without passing through this block.
                this.sbtCfgRawIoHandler.setParamValueCacheEnabled(false);
            }
        }
        return this.sbtCfgRawIoHandler;
    }

    @Override
    public IArgoCsrDeviceIoHandler getCsrDeviceIoHandler() {
        return this.csrDeviceIoHandler;
    }

    @Override
    public SbtDeviceFwDwnldInfo[] getDeviceFwDwnldInfos() {
        SbtDeviceFwDwnldInfo[] infos = this.sbtFwDwnldInfoArrRef.get();
        if (infos == null) {
            return null;
        }
        // Returns a copy of the array so callers cannot reorder the stored list; the entries
        // themselves are shared.
        return infos.clone();
    }

    @Override
    public IArgoSbtDeviceModelAdapter getDeviceModelAdapter() {
        return this.sbtModelAdapterProvider.getDeviceModelAdapter();
    }

    @Override
    public IArgoSbtFingerprintModelAdapter getFingerprintModelAdapter() {
        return this.sbtModelAdapterProvider.getFingerprintModelAdapter();
    }

    @Override
    public ISbtClientFl0FwUpdateCmdHandler getFl0FwUpdateCmdHandler() {
        if (this.sbtFwUpdateCmdHandler == null) {
            this.sbtFwUpdateCmdHandler = this.sbtClientCmdHandlerFactory.createFl0FwUpdateCmdHandler(this.sbtClientConnection);
        }
        return this.sbtFwUpdateCmdHandler;
    }

    @Override
    public ISbtClientFl2MasterCmdHandler getFl2MasterCmdHandler() {
        // Every FL2 to FL4 getter returns the single FL5 handler, which therefore implements each
        // older interface, so callers share one instance and its state.
        return getFl5MasterCmdHandler();
    }

    @Override
    public ISbtClientFl2NormalCmdHandler getFl2NormalCmdHandler() {
        return getFl5NormalCmdHandler();
    }

    @Override
    public ISbtClientFl3MasterCmdHandler getFl3MasterCmdHandler() {
        return getFl5MasterCmdHandler();
    }

    @Override
    public ISbtClientFl3NormalCmdHandler getFl3NormalCmdHandler() {
        return getFl5NormalCmdHandler();
    }

    @Override
    public ISbtClientFl4MasterCmdHandler getFl4MasterCmdHandler() {
        return getFl5MasterCmdHandler();
    }

    @Override
    public ISbtClientFl4NormalCmdHandler getFl4NormalCmdHandler() {
        return getFl5NormalCmdHandler();
    }

    @Override
    public ISbtClientFl5MasterCmdHandler getFl5MasterCmdHandler() {
        // Built lazily from the factory on the shared connection and reused; disconnecting does
        // not reset it.
        if (this.sbtMasterCmdHandler == null) {
            this.sbtMasterCmdHandler = this.sbtClientCmdHandlerFactory.createFl5MasterCmdHandler(this.sbtClientConnection);
        }
        return this.sbtMasterCmdHandler;
    }

    @Override
    public ISbtClientFl5NormalCmdHandler getFl5NormalCmdHandler() {
        if (this.sbtNormalCmdHandler == null) {
            this.sbtNormalCmdHandler = this.sbtClientCmdHandlerFactory.createFl5NormalCmdHandler(this.sbtClientConnection);
        }
        return this.sbtNormalCmdHandler;
    }

    @Override
    public IArgoFwFileProvider getFwFileProvider() {
        return this.fwFileProvider;
    }

    @Override
    public SbtInfoServer getInfoServer() {
        return this.sbtInfoServerRef.get();
    }

    @Override
    public IArgoSbtLogModelAdapter getLogModelAdapter() {
        return this.sbtModelAdapterProvider.getLogModelAdapter();
    }

    @Override
    public IArgoNrfDfuDeviceIoHandler getNrfDfuDeviceIoHandler() {
        return this.nrfDfuDeviceIoHandler;
    }

    @Override
    public IArgoIdentityUserInfo getSelfUserInfo() {
        return this.selfUserInfo;
    }

    @Override
    public IArgoSbtTimeProfileModelAdapter getTimeProfileModelAdapter() {
        return this.sbtModelAdapterProvider.getTimeProfileModelAdapter();
    }

    @Override
    public IArgoSbtUserModelAdapter getUserModelAdapter() {
        return this.sbtModelAdapterProvider.getUserModelAdapter();
    }

    @Override
    public IArgoSbtVfuProfileModelAdapter getVfuProfileModelAdapter() {
        return this.sbtModelAdapterProvider.getVfuProfileUserModelAdapter();
    }

    @Override
    public boolean hasTzConfig() {
        SbtTzConfigRawData sbtTzConfigRawData = this.tzConfigRawData;
        return sbtTzConfigRawData != null;
    }

    @Override
    public boolean isConnected() {
        // Has a side effect: when the connection reports closed, doDisconnectCleanup() drops the
        // config handler even without an explicit disconnect().
        if (this.sbtClientConnection.isConnected()) {
            return true;
        }
        doDisconnectCleanup();
        return false;
    }

    @Override
    public boolean isDeviceFeatureLevelAtLeast(SbtFeatureLevel refFeatureLevel) throws IllegalArgumentException {
        ArgUtils.assertNotNull(refFeatureLevel);
        SbtInfoServer infoServer = getInfoServer();
        // Before any exchangeInfo(), the device counts as below every reference level.
        if (infoServer == null) {
            return false;
        }
        SbtFeatureLevel deviceFeatureLevel = infoServer.getFeatureLevel();
        // Uses SbtFeatureLevel's compareTo ordering, so the result is true when the reference does
        // not compare greater than the device level, and equal levels pass.
        if (refFeatureLevel.compareTo(deviceFeatureLevel) > 0) {
            return false;
        }
        return true;
    }

    @Override
    public boolean isFwUpdDeveloperMode() {
        return this.fwUpdDeveloperMode;
    }

    @Override
    public boolean isLoginPasswordValid(String lpwd) {
        try {
            // Any IllegalArgumentException from createLoginPwdFromString(), such as the one for
            // more than 32 bytes, maps to false; the built password is discarded.
            createLoginPwdFromString(lpwd);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean isUserListSilentMode() {
        return this.userListSilentMode;
    }

    @Override
    public void setFwUpdDeveloperMode(boolean devMode) {
        this.fwUpdDeveloperMode = devMode;
    }

    @Override
    public void setNotifListener(ArgoDeviceNotificationListener notifListener) {
        // Writes into the reference passed to the constructor, so the change reaches everything
        // that shares it; null is not rejected here.
        this.notifListenerRef.set(notifListener);
    }

    @Override
    public void setUserListSilentMode(boolean on) {
        this.userListSilentMode = on;
    }

    @Override
    public <R> Future<R> submitIoTask(Callable<R> ioTask) throws IllegalArgumentException {
        // Tasks run on the injected executor. Waiting through doWaitIoFutureDone() gives the
        // ArgoDeviceIoException mapping.
        ArgUtils.assertNotNull(ioTask);
        return this.deviceIoService.submit(ioTask);
    }
}
