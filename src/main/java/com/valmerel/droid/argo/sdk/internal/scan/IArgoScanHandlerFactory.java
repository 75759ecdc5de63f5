package com.valmerel.droid.argo.sdk.internal.scan;

import com.valmerel.droid.argo.sdk.api.scan.ArgoScanListener;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanListener;
import com.valmerel.io.btle.api.IBtleScanListener;

/**
 * Interface of the scan handler factory to be used internally by the implementation.
 * <p>Provides factory methods to create IBtleScanListener handlers to be used internally on BLE scanning operations.</p>
 *
 */
public interface IArgoScanHandlerFactory {

    /**
     * Creates a new IBtleScanListener instance used for events callback while scanning for Argo gateways.
     *
     * @param argoGwBtScanListener this event callback; not null.
     * @return a fresh scan handler.
     * @throws IllegalArgumentException if the argoGwBtScanListener is null.
     */
    IBtleScanListener createGatewayScanHandler(ArgoGwBtScanListener argoGwBtScanListener) throws IllegalArgumentException;

    /**
     * Creates a new IBtleScanListener instance used for events callback while scanning for Argo devices starters.
     *
     * @param argoScanListener this event callback; not null.
     * @return a fresh scan handler.
     * @throws IllegalArgumentException if the argoScanListener is null.
     */
    IBtleScanListener createScanHandler(ArgoScanListener argoScanListener) throws IllegalArgumentException;

}
