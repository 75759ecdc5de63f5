package com.valmerel.droid.argo.sdk.internal.scan.impl;

import android.os.Handler;
import android.os.Looper;

import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceAddress;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemState;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceSystemStateExt;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.api.scan.ArgoScanListener;
import com.valmerel.droid.argo.sdk.api.scan.ArgoScanResult;
import com.valmerel.droid.argo.sdk.internal.model.device.IArgoSbtDeviceModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.adv.IBtleAdvData;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.EBtDeviceAddressType;
import com.valmerel.io.simplybt.core.adv.ISbtBtAdvertisingParser;
import com.valmerel.io.simplybt.core.model.device.ESbtDeviceType;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceProtocolInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemState;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceSystemStateExt;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default implementation of the scan handler for Iseo devices scanning.
 *
 */
class DefaultArgoScanHandler implements IBtleScanListener {

    private static final Logger LOGGER = LoggerFactory.getLogger(DefaultArgoScanHandler.class);

    /**
     * Artificial assumption that all ISEO devices should have a public BT address starting with this prefix.
     */
    private static final UBytes ISEO_BT_ADDRESS_PREFIX = UBytes.createUnsafe(new byte[]{(byte) 0x00, (byte) 0x15, (byte) 0x42});

    /**
     * The scan callbacks will be invoked on the main (UI) thread.
     */
    private final Handler handler;

    /**
     * The argo scan result handler implementation
     */
    private final ArgoScanListener argoScanListener;

    /**
     * Simply Bluetooth Advertising Parser, part of the ISEO SimplyBt library
     */
    private final ISbtBtAdvertisingParser sbtAdvParser;

    /**
     * Helper model adapter used to translate SimplyBT protocol object into model objects
     */
    private final IArgoSbtDeviceModelAdapter argoSbtModelAdapter;


    /**
     * Constructor.
     *
     * @param argoScanListener   the minimalistic and reactive event callback used to deliver the discovered devices; not null
     * @param argoSbtModelAdapter argo and sbt model adapter; not null
     * @param sbtAdvParser        sbt adv parser (not null).
     */
    public DefaultArgoScanHandler(final ArgoScanListener argoScanListener,
                                  final IArgoSbtDeviceModelAdapter argoSbtModelAdapter,
                                  final ISbtBtAdvertisingParser sbtAdvParser) {
        ArgUtils.assertNotNull(argoScanListener);
        ArgUtils.assertNotNull(sbtAdvParser);
        ArgUtils.assertNotNull(argoSbtModelAdapter);

        this.argoScanListener = argoScanListener;
        this.sbtAdvParser = sbtAdvParser;
        this.argoSbtModelAdapter = argoSbtModelAdapter;
        // Bound to the main looper, so every listener callback runs on the UI thread whatever
        // thread the BLE stack calls in on.
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Dispatches the scan result to the listener of the given handler.
     *
     * @param handler        the handler owning the listener.
     * @param argoScanResult the scan result to dispatch.
     */
    public static void dispatchScanResult(final DefaultArgoScanHandler handler, final ArgoScanResult argoScanResult) {
        // Static entry point used by ScanResultTask to reach the private notifyDeviceFound; it
        // runs on the main thread when the posted task executes.
        handler.notifyDeviceFound(argoScanResult);
    }

    /**
     * Invokes the minimalistic and reactive event callback used to deliver the discovered devices.
     *
     * @param argoScanResult the scan result to dispatch; not null.
     * @see ArgoScanListener#onDeviceFound(ArgoScanResult)
     */
    private void notifyDeviceFound(final ArgoScanResult argoScanResult) {
        this.argoScanListener.onDeviceFound(argoScanResult);
    }

    /**
     * Parses/resolves the address used in the specified scanned device.
     *
     * @param deviceAddress the scan result to parse as resolved bt address; not null.
     */
    private ArgoDeviceAddress doParseDeviceAddress(final BtTypedDeviceAddress deviceAddress) {

        // check if we think this is an Iseo address
        if (!this.isIseoAddress(deviceAddress)) {
            // if we don't care about this address, drop it immediately
            return null;
        }

        // The prefix check above runs first, so only public addresses starting with the Iseo
        // prefix get here. A runtime failure while wrapping becomes null, and the device is
        // skipped.
        try {
            // create our internal logic representation by wrapping the underlying address
            return this.argoSbtModelAdapter.wrapDeviceAddress(deviceAddress.getAddress());

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to wrap address", e);
            return null; // invalid address
        }

    }

    /**
     * Parses/resolves the required {@link ArgoDeviceSystemState} used in the specified scanned device.
     *
     * @param advertisedValueArr the previously parsed raw UUID16 advertised array (not null).
     */
    private ArgoDeviceSystemState doParseDeviceSystemState(final int[] advertisedValueArr) {

        // Protocol info is parsed before the null check on the state and handed to the adapter as
        // is; this method does not check it for null.
        final SbtDeviceSystemState deviceSystemState = this.sbtAdvParser.parseDeviceState(advertisedValueArr);

        final SbtDeviceProtocolInfo deviceProtocolInfo = this.sbtAdvParser.parseProtocolInfo(advertisedValueArr);

        // see if we managed to parse the SbtDeviceSystemState from the advertised values
        if (deviceSystemState == null) {

            // cannot understand the content of the advertised data: possible not managed iseo system, ignore
            return null;
        }

        // A wrapping failure becomes null, and onBtDeviceFound then drops the device, the same as
        // an unparsable state.
        try {
            // create our internal logic representation by wrapping the underlying
            return this.argoSbtModelAdapter.wrapDeviceSystemState(deviceSystemState, deviceProtocolInfo);

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to wrap sbt data", e);
            return null; // invalid system state
        }

    }

    /**
     * Parses/resolves the optional {@link ArgoDeviceSystemStateExt} used in the specified scanned device.
     *
     * @param advertisedValueArr the previously parsed raw UUID16 advertised array (not null).
     */
    private ArgoDeviceSystemStateExt doParseDeviceSystemStateExt(final int[] advertisedValueArr) {

        // The extended state is optional. Null here, from parsing or wrapping, does not drop the
        // device; the result then reports hasDeviceSystemStateExt as false.
        final SbtDeviceSystemStateExt deviceSystemStateExt = this.sbtAdvParser.parseDeviceStateExt(advertisedValueArr);
        if (deviceSystemStateExt == null) {
            // cannot understand the content of the advertised data: possible not managed iseo system, ignore
            return null;
        }

        try {
            // create our internal logic representation by wrapping the underlying
            return this.argoSbtModelAdapter.wrapDeviceSystemStateExt(deviceSystemStateExt);

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to wrap sbt data", e);
            return null; // invalid system state
        }

    }

    /**
     * Parses/resolves the required {@link ArgoDeviceType} used in the specified scanned device.
     *
     * @param advertisedValueArr the previously parsed raw UUID16 advertised array (not null).
     */
    private ArgoDeviceType doParseDeviceType(final int[] advertisedValueArr) {

        // Null here, from an unknown type or a wrapping failure, makes onBtDeviceFound drop the
        // device.
        final ESbtDeviceType deviceType = this.sbtAdvParser.parseDeviceType(advertisedValueArr);
        if (deviceType == null) {

            // cannot understand the content of the advertised data: possible not managed iseo system, ignore
            return null;
        }

        try {
            // create our internal logic representation by wrapping the underlying SimplyBT ESbtDeviceType
            return this.argoSbtModelAdapter.wrapDeviceType(deviceType);

        } catch (RuntimeException e) {
            LOGGER.warn("FAILED to wrap sbt data", e);
            return null; // invalid device type
        }

    }

    /**
     * Checks if specified bt address looks to be an iseo device address.
     * It seems that all public iseo address start with 0x00 0x15 0x42..
     */
    private boolean isIseoAddress(final BtTypedDeviceAddress deviceAddress) {

        // Only PUBLIC addresses can match; any other address type is rejected before its bytes are
        // read.
        if (!EBtDeviceAddressType.PUBLIC.equals(deviceAddress.getType())) {

            // private or unknown..., in both case we believe that we will not see an iSeo device
            return false;
        }

        // let's check the public address storage
        final AbstractBytes addressData = deviceAddress.getAddress().getData();

        // check if first bytes are matching our expected prefix
        for (int i = 0; i < ISEO_BT_ADDRESS_PREFIX.length(); i++) {

            // Compares the address bytes one by one against the three prefix bytes, in the order
            // getData returns them. Data starting 0x00 0x15 0x42 passes; a difference in any of
            // the first three bytes rejects the address. The data must hold at least the prefix
            // length.
            if (addressData.get(i) != ISEO_BT_ADDRESS_PREFIX.get(i)) {

                // this must be a not iseo device
                return false;
            }
        }

        return true; // we assume this is an iSeo public device address
    }

    /**
     * The address check comes first, so non-Iseo devices are dropped before any adv parsing. After
     * it, a valid adv, a UUID16 list, a device type and a system state are all required. The name
     * falls back to empty and the extended state may be null.
     */
    @Override
    public void onBtDeviceFound(final IBtleAdapter adapter, final BtleDeviceScanResult deviceScanResult) {
        // grab device scan result info
        final BtTypedDeviceAddress deviceAddress = deviceScanResult.getDeviceAddress();
        LOGGER.debug("device found: {}", deviceAddress);

        // parse and resolve the bt address into an ARGO address
        final ArgoDeviceAddress sbtAddress = this.doParseDeviceAddress(deviceAddress);
        // Most nearby devices fail the address check, so this is logged at debug level only.
        if (sbtAddress == null) {
            // not serious to ignore this device, it is not an iseo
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

        // check if we can understand the advertised uuids value as a 16 bit values array
        final int[] advertisedValueArr = advData.getServiceUuid16ValueArr();
        if (advertisedValueArr == null) {
            // cannot understand the content of the advertised data: possible not managed iseo system, ignore
            LOGGER.debug("ignoring, unsupported adv (no UUID16 list)");
            return;
        }

        // check if we can understand the machine type
        final ArgoDeviceType deviceType = this.doParseDeviceType(advertisedValueArr);
        if (deviceType == null) {
            // cannot understand the machine type
            LOGGER.debug("ignoring, unsupported adv (unknown device type)");
            return;
        }

        // check if we can understand the system state
        final ArgoDeviceSystemState deviceSystemState = this.doParseDeviceSystemState(advertisedValueArr);
        // A device with a known type but no parsable system state is still dropped entirely.
        if (deviceSystemState == null) {
            // cannot understand the system state (legacy firmware version? still 'managed' iseo device, ignore it)
            LOGGER.debug("ignoring, unsupported adv (no system details, legacy firmware?)");
            return;
        }

        // check if we can extract the device BT name
        String deviceName = advData.getDeviceName();
        if (deviceName == null) {
            LOGGER.debug("device without name adv entry");
            // keep the device, using an empty name
            deviceName = "";
        }

        // check if we can understand the extended system state (optional)
        final ArgoDeviceSystemStateExt deviceSystemStateExt = this.doParseDeviceSystemStateExt(advertisedValueArr);

        final SbtDeviceProtocolInfo deviceProtocolInfo = this.sbtAdvParser.parseProtocolInfo(advertisedValueArr);

        // create and dispatch our richer/simple pojo scan result object
        final DefaultArgoScanResult argoScanResult = new DefaultArgoScanResult(
                deviceScanResult.getTimestampMs(),
                deviceScanResult.getRssi(),
                sbtAddress,
                deviceType,
                deviceName,
                deviceSystemState,
                deviceSystemStateExt);

        // use async notification
        this.handler.post(new ScanResultTask(this, argoScanResult, ScanResultTask.KIND_SCAN_RESULT));
    }

    /**
     * Posted through the same main-thread handler as the results, so the listener gets start,
     * results and stop in the order this handler posted them.
     */
    @Override
    public void onBtScanStarted(final IBtleAdapter adapter) {
        LOGGER.debug("scan started");

        // notify the listener on the main thread
        this.handler.post(new ScanEventTask(this.argoScanListener, ScanEventTask.ON_SCAN_STARTED));
    }

    /**
     * Delivered asynchronously, so results posted before the stop still reach the listener first.
     */
    @Override
    public void onBtScanStopped(final IBtleAdapter adapter) {
        LOGGER.debug("scan stopped");

        // notify the listener on the main thread
        this.handler.post(new ScanEventTask(this.argoScanListener, ScanEventTask.ON_SCAN_STOPPED));
    }
}
