package com.valmerel.droid.argo.sdk.internal.scan.impl;

import android.os.Handler;
import android.os.Looper;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwBtAddress;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanListener;
import com.valmerel.droid.argo.sdk.api.scan.gw.ArgoGwBtScanResult;
import com.valmerel.droid.argo.sdk.internal.model.gw.IArgoGwCfgModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.adv.BtleIseoAdvServiceData;
import com.valmerel.io.btle.api.adv.IBtleAdvData;
import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of the scan handler for Iseo gateway devices scanning.
 *
 */
class DefaultArgoGwScanHandler implements IBtleScanListener {

    /**
     * Iseo device Adv. Systemid expected to be read back from the adv. data.
     */
    private static final int EXP_ADV_SYSTEM_ID = 0x01;

    /**
     * Iseo device Adv. Deviceid expected to be read back from the adv. data.
     */
    private static final int EXP_ADV_DEVICE_ID = 0x1000;

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultArgoGwScanHandler.class);

    /**
     * The scan callbacks will be invoked on the main (UI) thread.
     */
    private final Handler handler;

    /**
     * The argo scan result handler implementation
     */
    private final ArgoGwBtScanListener argoGwBtScanListener;

    /**
     * Helper model adapter used to translate bt addresses
     */
    private final IArgoGwCfgModelAdapter argoGwCfgModelAdapter;

    /**
     * Iseo Gateway custom advertised value helper
     */
    private final IBtleIseoAdvServiceDataUtils iseoAdvServiceDataUtils;


    /**
     * Constructor.
     *
     * @param argoGwBtScanListener    the minimalistic and reactive event callback used to deliver the discovered devices; not null
     * @param argoGwCfgModelAdapter   config service model adapter; not null
     * @param iseoAdvServiceDataUtils helper used to parse the Iseo advertised service data (not null).
     */
    public DefaultArgoGwScanHandler(final ArgoGwBtScanListener argoGwBtScanListener,
                                    final IArgoGwCfgModelAdapter argoGwCfgModelAdapter,
                                    final IBtleIseoAdvServiceDataUtils iseoAdvServiceDataUtils) {
        ArgUtils.assertNotNull(argoGwBtScanListener);
        ArgUtils.assertNotNull(argoGwCfgModelAdapter);
        ArgUtils.assertNotNull(iseoAdvServiceDataUtils);

        // Bound to the main looper, so every listener callback runs on the UI thread whatever
        // thread the BLE stack calls in on.
        this.handler = new Handler(Looper.getMainLooper());

        this.argoGwBtScanListener = argoGwBtScanListener;
        this.argoGwCfgModelAdapter = argoGwCfgModelAdapter;
        this.iseoAdvServiceDataUtils = iseoAdvServiceDataUtils;
    }

    /**
     * Dispatches the scan result to the listener of the given handler.
     *
     * @param handler            the handler owning the listener.
     * @param argoGwBtScanResult the scan result to dispatch.
     */
    public static void dispatchGwScanResult(final DefaultArgoGwScanHandler handler, final ArgoGwBtScanResult argoGwBtScanResult) {
        // Static entry point used by ScanResultTask to reach the private notifyDeviceFound; it
        // runs on the main thread when the posted task executes.
        handler.notifyDeviceFound(argoGwBtScanResult);
    }

    /**
     * Invokes the minimalistic and reactive event callback used to deliver the discovered devices.
     *
     * @param argoGwBtScanResult the scan result to dispatch; not null.
     * @see ArgoGwBtScanListener#onDeviceFound(ArgoGwBtScanResult)
     */
    private void notifyDeviceFound(final ArgoGwBtScanResult argoGwBtScanResult) {
        this.argoGwBtScanListener.onDeviceFound(argoGwBtScanResult);
    }

    /**
     * Parses/resolves the gw bt address used in the specified scanned device.
     *
     * @param deviceAddress the scan result to parse as resolved bt address; not null.
     */
    private ArgoGwBtAddress doParseGwAddress(final BtTypedDeviceAddress deviceAddress) {
        // Any runtime failure while wrapping is logged and turned into null, which onBtDeviceFound
        // treats as an unsupported address and skips.
        try {
            // wrap into argo address model type
            return this.argoGwCfgModelAdapter.wrapBtAddress(deviceAddress.getAddress());

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to wrap address", e);
            return null; // invalid address
        }

    }


    /**
     * Checks run in order: the address wraps, the adv is valid, the Iseo service data parses, then
     * the device id and system id match. The first failing check drops the device with only a
     * debug log, so the listener sees only devices that pass them all.
     */
    @Override
    public void onBtDeviceFound(final IBtleAdapter adapter, final BtleDeviceScanResult deviceScanResult) {
        // grab device scan result info
        final BtTypedDeviceAddress deviceAddress = deviceScanResult.getDeviceAddress();
        LOGGER.debug("device found: {}", deviceAddress);

        // parse and resolve the bt address into an ARGO address
        final ArgoGwBtAddress gwBtAddress = this.doParseGwAddress(deviceAddress);
        if (gwBtAddress == null) {
            LOGGER.debug("ignoring, unsupported address");
            return;
        }


        // grab device advertised data info
        final IBtleAdvData advData = deviceScanResult.getAdvData();
        if (!advData.isValid()) {
            // cannot understand the content of the advertised data: ignore
            LOGGER.debug("ignoring, invalid adv");
            return;
        }

        // check if we can understand the advertised serviceData
        final BtleIseoAdvServiceData iseoAdvServiceData = this.iseoAdvServiceDataUtils.safeParseAdvEntry(advData);
        if (iseoAdvServiceData == null) {
            // cannot understand the content of the advertised data: possible not managed iseo system, ignore
            LOGGER.debug("ignoring, unsupported adv (no/wrong svcData entry)");
            return;
        }

        // check if all expected flags are set as expected
        if (iseoAdvServiceData.getDeviceId() != EXP_ADV_DEVICE_ID) {
            // Both ids must match exactly; a device advertising the right system id with another
            // device id is still dropped.
            LOGGER.debug("ignoring, DEVICE_ID mismatch");
            return; // device id not matching the expected one
        }
        if (iseoAdvServiceData.getSystemId() != EXP_ADV_SYSTEM_ID) {
            LOGGER.debug("ignoring, SYSTEM_ID mismatch");
            return; // system id not matching the expected one
        }

        // check if we can extract the device BT name
        String deviceName = advData.getDeviceName();
        // A missing name does not drop the device; the empty string keeps the non-null rule of
        // DefaultArgoGwBtScanResult.
        if (deviceName == null) {
            LOGGER.debug("device without name adv entry");
            // keep the device, using an empty name
            deviceName = "";
        }


        // create and dispatch our richer/simple pojo scan result object
        final DefaultArgoGwBtScanResult argoGwBtScanResult = new DefaultArgoGwBtScanResult(
                deviceScanResult.getTimestampMs(),
                deviceScanResult.getRssi(),
                gwBtAddress,
                deviceName);

        // use async notification
        this.handler.post(new ScanResultTask(this, argoGwBtScanResult, ScanResultTask.KIND_GW_SCAN_RESULT));
    }

    /**
     * Posted through the same main-thread handler as the device-found results, so the listener
     * gets start, results and stop in the order this handler posted them.
     */
    @Override
    public void onBtScanStarted(final IBtleAdapter adapter) {
        LOGGER.debug("scan started");

        // notify the listener on the main thread
        this.handler.post(new GwScanEventTask(this.argoGwBtScanListener, GwScanEventTask.ON_SCAN_STARTED));
    }

    /**
     * Like scan start, this is delivered asynchronously, so results posted before it still reach
     * the listener first.
     */
    @Override
    public void onBtScanStopped(final IBtleAdapter adapter) {
        LOGGER.debug("scan stopped");

        // notify the listener on the main thread
        this.handler.post(new GwScanEventTask(this.argoGwBtScanListener, GwScanEventTask.ON_SCAN_STOPPED));
    }
}
