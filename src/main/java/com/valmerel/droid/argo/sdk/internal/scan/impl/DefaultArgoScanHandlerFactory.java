package com.valmerel.droid.argo.sdk.internal.scan.impl;

import com.valmerel.droid.argo.sdk.api.scan.ArgoScanListener;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanListener;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.droid.argo.sdk.internal.model.gw.IArgoGwCfgModelAdapter;
import com.valmerel.droid.argo.sdk.internal.scan.IArgoScanHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.simplybt.core.adv.ISbtBtAdvertisingParser;

/**
 * Default scan handler factory implementation
 *
 */
public class DefaultArgoScanHandlerFactory implements IArgoScanHandlerFactory {

    /**
     * Argo device model adapter
     */
    private final IArgoSbtDeviceModelAdapter argoSbtDeviceModelAdapter;

    /**
     * Used to get access to the SBT Bluetooth specific parser required by the handlers
     */
    private final ISbtBtAdvertisingParser sbtBtAdvertisingParser;

    /**
     * GW Argo Config model adapter (internal)
     */
    private final IArgoGwCfgModelAdapter argoGwCfgModelAdapter;

    /**
     * Iseo Gateway custom advertised value helper
     */
    private final IBtleIseoAdvServiceDataUtils iseoAdvServiceDataUtils;


    /**
     * Full constructor.
     *
     * @param argoSbtDeviceModelAdapter argo model adapter
     * @param sbtBtAdvertisingParser       used to get access to the SBT Bluetooth specific parser required by the handlers
     * @param argoGwCfgModelAdapter     gw argo/config model adapter (not null).
     * @param iseoAdvServiceDataUtils   helper used to parse the Iseo advertised service data (not null).
     * @throws IllegalArgumentException if any arg is null
     */
    public DefaultArgoScanHandlerFactory(final IArgoSbtDeviceModelAdapter argoSbtDeviceModelAdapter,
                                         final ISbtBtAdvertisingParser sbtBtAdvertisingParser,
                                         final IArgoGwCfgModelAdapter argoGwCfgModelAdapter,
                                         final IBtleIseoAdvServiceDataUtils iseoAdvServiceDataUtils) throws IllegalArgumentException {
        // All collaborators are checked once here. Every handler this factory creates shares these
        // same instances.
        ArgUtils.assertNotNull(argoSbtDeviceModelAdapter);
        ArgUtils.assertNotNull(sbtBtAdvertisingParser);
        ArgUtils.assertNotNull(argoGwCfgModelAdapter);
        ArgUtils.assertNotNull(iseoAdvServiceDataUtils);

        this.argoSbtDeviceModelAdapter = argoSbtDeviceModelAdapter;
        this.sbtBtAdvertisingParser = sbtBtAdvertisingParser;
        this.argoGwCfgModelAdapter = argoGwCfgModelAdapter;
        this.iseoAdvServiceDataUtils = iseoAdvServiceDataUtils;
    }


    /**
     * Each call returns a new handler with its own main-thread Handler; only the model adapter and
     * the service data helper are shared.
     */
    @Override
    public IBtleScanListener createGatewayScanHandler(final ArgoGwBtScanListener argoGwBtScanListener) throws IllegalArgumentException {
        // The listener is checked here and again in the handler constructor; both throw before any
        // handler exists.
        ArgUtils.assertNotNull(argoGwBtScanListener);

        // use argo gateway related handler implementation
        return new DefaultArgoGwScanHandler(argoGwBtScanListener, this.argoGwCfgModelAdapter, this.iseoAdvServiceDataUtils);
    }


    /**
     * Each call returns a new device handler; the device model adapter and the SimplyBt parser are
     * shared across all of them.
     */
    @Override
    public IBtleScanListener createScanHandler(final ArgoScanListener argoScanListener) throws IllegalArgumentException {
        ArgUtils.assertNotNull(argoScanListener);


        // use argo device related handler implementation
        return new DefaultArgoScanHandler(argoScanListener, this.argoSbtDeviceModelAdapter, this.sbtBtAdvertisingParser);
    }

}
