/*
 * Exposes one connected gateway through the ArgoGateway API by delegating all work to a single IO
 * handler. Each operation comes as a pair. The async form builds a task object around the handler
 * with its arguments and returns the Future from submit(). The blocking form calls the async form
 * and waits on that Future through the handler's doWaitIoFutureDone. Disconnect is submitted
 * through the handler's submitIoTask like the other operations, while MTU and connection state are
 * read from the handler directly. Apart from the Bluetooth address, which is only stored and
 * returned, all state lives in the handler.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGateway;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwAuthState;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceCfg;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetInterfaceInfo;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiScanResult;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiStatus;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysBackendInfo;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwSysDeviceInfo;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.model.auth.GwCfgAuthPwdChangeRequest;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetInterfaceCfg;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/**
 * Package-private; created by GwCfgArgoOpConnect after the handler has connected and the device
 * check has passed.
 */
class GwCfgArgoGateway implements ArgoGateway {

    private final ArgoGwBtAddress       btAddress;
    /**
     * Every operation of this gateway, sync or async, goes through this one handler.
     */
    private final IArgoGwCfgIoHandler   gwCfgIoHandler;

    /**
     * Rejects null for either argument; no IO happens here.
     */
    public GwCfgArgoGateway(final ArgoGwBtAddress pBtAddress, final IArgoGwCfgIoHandler pGwCfgIoHandler) {

        ArgUtils.assertNotNull(pBtAddress);
        ArgUtils.assertNotNull(pGwCfgIoHandler);

        this.btAddress = pBtAddress;
        this.gwCfgIoHandler = pGwCfgIoHandler;
    }

    /**
     * Returns false if the handler already reports it is not connected. Otherwise it disconnects
     * and returns true, so the result tells whether this call closed the link.
     */
    private boolean doDisconnect() {

        if(!this.gwCfgIoHandler.isConnected()) {
            return false;
        }
        this.gwCfgIoHandler.disconnect();

        return true;
    }

    /**
     * GwCfgArgoOpConnect uses this to disconnect the previously published gateway before opening a
     * new one.
     */
    public final IArgoGwCfgIoHandler getGwCfgIoHandler() {
        return this.gwCfgIoHandler;
    }

    /**
     * Blocking form: the wait goes through doWaitIoFutureDone, like every other blocking call here
     * except disconnect.
     */
    @Override
    public void changeAuthPassword(final String pOldPassword, final String pNewPassword)
        throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException {

        Future<Void> ioFuture =
            changeAuthPasswordAsync(pOldPassword, pNewPassword);
        this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> changeAuthPasswordAsync(final String pOldPassword, final String pNewPassword)
        throws IllegalArgumentException {

        // Built on the caller's thread before any task is submitted, so anything the request
        // constructor throws reaches the caller directly and nothing is queued.
        GwCfgAuthPwdChangeRequest pwdChangeRequest =
            new GwCfgAuthPwdChangeRequest(pOldPassword, pNewPassword);

        return new GwCfgArgoTaskAuthChangePassword(this.gwCfgIoHandler, pwdChangeRequest)
            .submit();
    }

    /**
     * Waits on the future directly rather than through doWaitIoFutureDone. A failed or cancelled
     * disconnect task is reported as false instead of an exception, while interruption of the wait
     * still propagates.
     */
    @Override
    public boolean disconnect() throws InterruptedException {

        Future<Boolean> ioFuture = disconnectAsync();

        try {
            return ioFuture.get().booleanValue();

        } catch(ExecutionException | CancellationException eExc) {
            return false;
        }
    }

    @Override
    public Future<Boolean> disconnectAsync() {

        // doDisconnect runs through the handler's task submission like the other operations; its
        // boolean result is boxed into the Future.
        return
            this.gwCfgIoHandler.submitIoTask(() -> doDisconnect());
    }

    /**
     * Read straight from the handler; no IO task is submitted.
     */
    @Override
    public int getAttMtu() {
        return gwCfgIoHandler.getAttMtu();
    }

    @Override
    public ArgoGwAuthState getAuthState() throws ArgoGatewayIoException, InterruptedException {
        Future<ArgoGwAuthState> ioFuture = getAuthStateAsync();
        return this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<ArgoGwAuthState> getAuthStateAsync() throws IllegalArgumentException {
        return new GwCfgArgoTaskAuthGetState(this.gwCfgIoHandler)
            .submit();
    }

    @Override
    public ArgoGwBtAddress getGatewayBtAddress() {
        return this.btAddress;
    }

    /**
     * Accepts only futures that are already done and throws IllegalArgumentException otherwise.
     * The wait therefore does not block, because Future.get returns at once on a done future. An
     * InterruptedException from that wait is turned into an ArgoGatewayIoException with
     * INTERNAL_ERROR, so callers do not have to handle interruption.
     */
    @Override
    public <R> R getIoFutureResult(final Future<R> pIoFuture) throws IllegalArgumentException, ArgoGatewayIoException {

        ArgUtils.assertNotNull(pIoFuture);

        if(!pIoFuture.isDone()) {
            throw new IllegalArgumentException("future not yet done");
        }

        try {
            return this.gwCfgIoHandler.doWaitIoFutureDone(pIoFuture);

        } catch(InterruptedException eExc) {
            throw new ArgoGatewayIoException(ArgoGatewayIoFailureCode.INTERNAL_ERROR,
                "internal error", eExc);
        }
    }

    @Override
    public ArgoGwNetInterfaceInfo[] getNetInterfaces() throws ArgoGatewayIoException, InterruptedException {
        Future<ArgoGwNetInterfaceInfo[]> ioFuture =
            getNetInterfacesAsync();
        return this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<ArgoGwNetInterfaceInfo[]> getNetInterfacesAsync() {
        return new GwCfgArgoTaskNetInterfaces(this.gwCfgIoHandler)
            .submit();
    }

    /**
     * The interface name is passed to the task unchecked here; the blocking form just waits on the
     * async result.
     */
    @Override
    public ArgoGwNetWifiScanResult[] getNetWifiScanResults(final String pInterfaceName)
        throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException {
        Future<ArgoGwNetWifiScanResult[]> ioFuture =
            getNetWifiScanResultsAsync(pInterfaceName);
        return this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);

    }

    @Override
    public Future<ArgoGwNetWifiScanResult[]> getNetWifiScanResultsAsync(final String pInterfaceName)
        throws IllegalArgumentException {

        return new GwCfgArgoTaskNetWifiGetScanResults(this.gwCfgIoHandler, pInterfaceName)
            .submit();
    }

    @Override
    public ArgoGwNetWifiStatus getNetWifiStatus(final String pInterfaceName)
        throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException {
        Future<ArgoGwNetWifiStatus> ioFuture =
            getNetWifiStatusAsync(pInterfaceName);
        return this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<ArgoGwNetWifiStatus> getNetWifiStatusAsync(final String pInterfaceName)
        throws IllegalArgumentException {

        return new GwCfgArgoTaskNetWifiGetStatus(this.gwCfgIoHandler, pInterfaceName)
            .submit();
    }

    @Override
    public ArgoGwSysBackendInfo getSystemBackendInfo() throws ArgoGatewayIoException, InterruptedException {
        Future<ArgoGwSysBackendInfo> ioFuture =
            getSystemBackendInfoAsync();
        return this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<ArgoGwSysBackendInfo> getSystemBackendInfoAsync() {
        return new GwCfgArgoTaskSysGetBackendInfo(this.gwCfgIoHandler)
            .submit();
    }

    @Override
    public ArgoGwSysDeviceInfo getSystemDeviceInfo() throws ArgoGatewayIoException, InterruptedException {
        Future<ArgoGwSysDeviceInfo> ioFuture = getSystemDeviceInfoAsync();
        return this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<ArgoGwSysDeviceInfo> getSystemDeviceInfoAsync() {
        return new GwCfgArgoTaskSysGetDeviceInfo(this.gwCfgIoHandler)
            .submit();
    }

    @Override
    public boolean isConnected() {
        return this.gwCfgIoHandler.isConnected();
    }

    @Override
    public void performAuthLogin(final String pPassword) throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException {
        Future<Void> ioFuture =
            performAuthLoginAsync(pPassword);
        this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> performAuthLoginAsync(final String pPassword) throws IllegalArgumentException {
        return new GwCfgArgoTaskAuthLogin(this.gwCfgIoHandler, pPassword)
            .submit();
    }

    @Override
    public void performAuthLogout() throws ArgoGatewayIoException, InterruptedException {
        Future<Void> ioFuture = performAuthLogoutAsync();
        this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> performAuthLogoutAsync() throws IllegalArgumentException {
        return new GwCfgArgoTaskAuthLogout(this.gwCfgIoHandler)
            .submit();
    }

    /**
     * The handler returns a boxed Boolean, which is unboxed for the caller.
     */
    @Override
    public boolean ping() throws ArgoGatewayIoException, InterruptedException {
        Future<Boolean> ioFuture = pingAsync();
        return this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture).booleanValue();
    }

    @Override
    public Future<Boolean> pingAsync() {
        return new GwCfgArgoTaskPing(this.gwCfgIoHandler)
            .submit();
    }

    @Override
    public void setNetInterfaceCfg(final ArgoGwNetInterfaceCfg pNetInterfaceCfg)
        throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException {
        Future<Void> ioFuture =
            setNetInterfaceCfgAsync(pNetInterfaceCfg);
        this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    /**
     * Null is rejected, and the API model is converted to the gateway-config core model through
     * the handler's model adapter. Both happen on the caller's thread before the task is
     * submitted, so conversion errors are thrown rather than delivered through the Future.
     */
    @Override
    public Future<Void> setNetInterfaceCfgAsync(final ArgoGwNetInterfaceCfg pNetInterfaceCfg)
        throws IllegalArgumentException {

        ArgUtils.assertNotNull(pNetInterfaceCfg);

        GwCfgNetInterfaceCfg unwrappedCfg =
            this.gwCfgIoHandler.getModelAdapter().unwrapNetInterfaceCfg(pNetInterfaceCfg);

        return new GwCfgArgoTaskNetSetCfg(this.gwCfgIoHandler, unwrappedCfg)
            .submit();
    }

    @Override
    public void triggerNetWifiScan(final String pInterfaceName)
        throws ArgoGatewayIoException, IllegalArgumentException, InterruptedException {

        Future<Void> ioFuture = triggerNetWifiScanAsync(pInterfaceName);
        this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> triggerNetWifiScanAsync(final String pInterfaceName)
        throws IllegalArgumentException {
        return new GwCfgArgoTaskNetWifiTriggerScan(this.gwCfgIoHandler, pInterfaceName)
            .submit();
    }

    /**
     * Waits only for the reboot command's task to complete.
     */
    @Override
    public void triggerSystemReboot() throws ArgoGatewayIoException, InterruptedException {
        Future<Void> ioFuture =
            triggerSystemRebootAsync();
        this.gwCfgIoHandler.doWaitIoFutureDone(ioFuture);
    }

    @Override
    public Future<Void> triggerSystemRebootAsync() {
        return new GwCfgArgoTaskSysTriggerReboot(this.gwCfgIoHandler)
            .submit();
    }

}
