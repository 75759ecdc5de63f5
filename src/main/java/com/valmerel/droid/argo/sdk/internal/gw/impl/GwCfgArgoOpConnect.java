/*
 * Performs one connect attempt as a Callable that yields the new gateway. It shares an
 * AtomicReference with its creator that holds the currently published gateway. The reference is
 * emptied and any previous gateway disconnected first; then the factory creates an IO handler,
 * which is connected and checked by fetching the backend info. Only after the check passes is the
 * new gateway stored in the reference and returned. On failure the half-built handler is
 * disconnected, the reference stays null, and the caller gets an ArgoGatewayConnectException, with
 * runtime exceptions mapped to INTERNAL_ERROR.
 */
package com.valmerel.droid.argo.sdk.internal.gw.impl;

import com.valmerel.droid.argo.sdk.api.gw.ArgoGateway;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectException;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGatewayConnectFailureCode;
import com.valmerel.droid.argo.sdk.api.gw.ArgoGwBtConnectionSettings;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandler;
import com.valmerel.droid.argo.sdk.internal.gw.IArgoGwCfgIoHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.cmd.exception.GwCfgClientCmdException;
import com.valmerel.io.gwcfg.client.exception.GwCfgClientNotConnectedException;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

class GwCfgArgoOpConnect implements Callable<ArgoGateway> {

    /**
     * Shared with the creator of this operation; it holds the gateway that is currently connected,
     * or null.
     */
    private final AtomicReference<GwCfgArgoGateway>   connectedGatewayRef;
    private final ArgoGwBtAddress                     address;
    private final ArgoGwBtConnectionSettings          connSettings;
    private final IArgoGwCfgIoHandlerFactory          gwCfgIoHandlerFactory;
    private final ExecutorService                     gwIoService;

    /**
     * The reference parameter is a raw AtomicReference, which is assigned to the typed field
     * unchecked; all five arguments must be non-null.
     */
    public GwCfgArgoOpConnect(final ArgoGwBtAddress pAddress,
        final ArgoGwBtConnectionSettings pConnSettings,
        final AtomicReference pConnectedGatewayRef,
        final IArgoGwCfgIoHandlerFactory pGwCfgIoHandlerFactory,
        final ExecutorService pGwIoService) {

        ArgUtils.assertNotNull(pAddress);
        ArgUtils.assertNotNull(pConnSettings);
        ArgUtils.assertNotNull(pConnectedGatewayRef);
        ArgUtils.assertNotNull(pGwCfgIoHandlerFactory);
        ArgUtils.assertNotNull(pGwIoService);

        this.address = pAddress;
        this.connSettings = pConnSettings;
        this.connectedGatewayRef = pConnectedGatewayRef;
        this.gwIoService = pGwIoService;
        this.gwCfgIoHandlerFactory = pGwCfgIoHandlerFactory;
    }

    /**
     * connect() must come before the device check, because the check sends a command over the
     * link.
     */
    private GwCfgArgoGateway connectAndInit(final IArgoGwCfgIoHandler pGwCfgIoHandler)
        throws ArgoGatewayConnectException {

        pGwCfgIoHandler.connect();

        doCheckDevice(pGwCfgIoHandler);

        return new GwCfgArgoGateway(this.address, pGwCfgIoHandler);
    }

    /**
     * Fetching the backend info serves only as a probe; the result is discarded. Interruption and
     * a lost connection map to IO_ERROR, and any other command failure maps to
     * INCOMPATIBLE_DEVICE.
     */
    private void doCheckDevice(final IArgoGwCfgIoHandler pGwCfgIoHandler)
        throws ArgoGatewayConnectException {

        try {
            pGwCfgIoHandler.getCmdHandler()
                .getSystemBackendInfo();

        } catch (InterruptedException eInterruptedExc) {
            throw
                new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.IO_ERROR,
                    "interrupted", eInterruptedExc);

        } catch(GwCfgClientNotConnectedException eNotConnExc) {
            throw
                new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.IO_ERROR,
                    "connection lost", eNotConnExc);
        } catch(GwCfgClientCmdException eCmdExc) {
            throw
                new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.INCOMPATIBLE_DEVICE,
                    "failed to fetch backend info", eCmdExc);
        }
    }

    /**
     * Null means the factory failed before a handler existed. Runtime exceptions from
     * disconnecting are swallowed so the original failure is the one thrown.
     */
    private void safeDisconnect(final IArgoGwCfgIoHandler pGwCfgIoHandler) {

        if(pGwCfgIoHandler == null) {
            return;
        }

        try {
            pGwCfgIoHandler.disconnect();
        } catch(RuntimeException rExc) {
            // ignored
        }
    }

    @Override
    public ArgoGateway call() throws ArgoGatewayConnectException {

        // The reference is cleared before the old gateway is closed, so no gateway stays published
        // while the new connection is being made or after it fails.
        GwCfgArgoGateway prevGateway =
            this.connectedGatewayRef.getAndSet(null);

        if (prevGateway != null) {
            // close old connection
            prevGateway.getGwCfgIoHandler()
                .disconnect();
        }

        // Kept outside the try so the catch blocks can disconnect a handler that was created but
        // failed to connect or pass the check.
        IArgoGwCfgIoHandler gwCfgIoHandler = null;
        try {
            gwCfgIoHandler =
                this.gwCfgIoHandlerFactory.createGwCfgIoHandler(this.address, this.connSettings, this.gwIoService);

            GwCfgArgoGateway newGateway =
                connectAndInit(gwCfgIoHandler);

            // Published only after connect and device check both succeeded.
            this.connectedGatewayRef.set(newGateway);
            return newGateway;

        } catch (RuntimeException eRtExc) {
            safeDisconnect(gwCfgIoHandler);
            throw new ArgoGatewayConnectException(ArgoGatewayConnectFailureCode.INTERNAL_ERROR,
                "internal error - " + eRtExc.getMessage(), eRtExc);

        } catch(ArgoGatewayConnectException eGwConnExc) {
            safeDisconnect(gwCfgIoHandler);
            throw eGwConnExc;
        }
    }

}
