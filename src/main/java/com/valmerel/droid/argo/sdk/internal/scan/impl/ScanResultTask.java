package com.valmerel.droid.argo.sdk.internal.scan.impl;

import com.valmerel.droid.argo.sdk.api.scan.ArgoScanResult;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanResult;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.io.btle.api.IBtleScanListener;

/**
 * Internal scan result task.
 *
 */
public final class ScanResultTask implements Runnable {

    /**
     * Argo gateway scan result task
     */
    public static final int KIND_GW_SCAN_RESULT = 0;

    /**
     * Argo device scan result task
     */
    public static final int KIND_SCAN_RESULT = 1;

    public final Object payload;
    public final IBtleScanListener listener;

    /**
     * Kind of runnable (task for argo gw or argo device)
     */
    public final int kind;

    /**
     * Constructor
     * @param kind kind of runnable
     * @param payload to dispatch
     * @param listener current listener (part of the handler)
     */
    public ScanResultTask(final IBtleScanListener listener, final AbstractSimplePojo payload, final int kind) {
        // The kind must match the listener and payload types; the constructor does not check that
        // they agree.
        this.kind = kind;
        this.listener = listener;
        this.payload = payload;
    }

    @Override
    public final void run() {
        final int kind = this.kind;
        final Object payload = this.payload;
        final IBtleScanListener listener = this.listener;

        // KIND_GW_SCAN_RESULT needs a DefaultArgoGwScanHandler with an ArgoGwBtScanResult. Any
        // other kind is cast to the device handler and ArgoScanResult, and a mismatch throws
        // ClassCastException on the main thread.
        switch (kind) {
            case KIND_GW_SCAN_RESULT:
                DefaultArgoGwScanHandler.dispatchGwScanResult((DefaultArgoGwScanHandler)listener, (ArgoGwBtScanResult)payload);
                break;
            default:
                DefaultArgoScanHandler.dispatchScanResult((DefaultArgoScanHandler)listener, (ArgoScanResult)payload);
                break;
        }
    }
}
