/*
 * Listens for Bluetooth LE scan results and turns them into key, lock or legacy-device events for
 * a registered IScanBTManagerEvent. Each start method sets the scan type and the keyRefresh and
 * onlyUserEnabled flags, then calls startScan, which restarts the adapter scan, with service-data
 * filters in low power mode. onBtDeviceFound passes each result through the RSSI threshold and the
 * decoders in searchProduct, and each lock found is resolved against the key chain on its own new
 * thread. btleAdapter is used by most methods and keyChain by lock handling, but neither is
 * assigned in this class, so both must be set before scanning.
 */
package com.valmerel.v364sdk.internal.services.scanservice.impl;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleFilteredScanSettings;
import com.valmerel.io.btle.api.core.BtleScanFilter;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.v364sdk.core.keychain.IKeyChain;
import com.valmerel.v364sdk.core.keychain.MobileCredential;
import com.valmerel.v364sdk.internal.services.scanservice.impl.codec.BtleDeviceScanResultCodec;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec.LegacyScanInfoCodec;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec.MobileLockProductScanInfoCodec;
import com.valmerel.v364sdk.internal.services.scanservice.task.ScanTask;
import com.valmerel.v364sdk.services.exception.V364SdkErrorCode;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.scanservice.IScanManagerService;
import com.valmerel.v364sdk.services.scanservice.model.IKeyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILockScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.IScanBTManagerEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class BTScanManagerService implements IScanManagerService, IBtleScanListener {

    private static final String TAG = "BTScanManagerService";

    /**
     * Chooses which products searchProduct reports; ALL covers keys and locks but not legacy
     * devices, which only LEGACY reports.
     */
    public enum ScanType {
        KEY,
        LOCK,
        LEGACY,
        ALL
    }

    /**
     * Gives outside callers access to the private per-lock handling of a given service instance.
     */
    public static void handleLockInfo(BTScanManagerService asyncScanManagerService, ILockScanInfo lockScanInfo) {
        asyncScanManagerService.handleLockInfo(lockScanInfo);
    }

    /**
     * In low power mode, each entry of the data array becomes one scan filter matching this
     * service UUID with that service data.
     */
    private static final BtUuid F9K_180A_SVC_UUID = BtUuid.fromUuid16Value(0x180A);
    private static final UBytes[] F9K_180A_SVC_DATA_ARR = {
            UBytes.createFromHexString("F0 03 F0 45 01"),
            UBytes.createFromHexString("00 01 00 01 00 01 00 00 00 01")
    };

    private final Logger logger;
    /**
     * Minimum accepted RSSI in dBm, inclusive; with -100, a result at -85 passes and one at -101
     * is dropped. The field is public, so the sign check in setRssiFilter applies only to calls
     * through the setter.
     */
    public int rssiFilter = -100;
    public IKeyChain keyChain;
    public IBtleAdapter btleAdapter;
    /**
     * When false, each key UUID is reported once per scan through keysFound; when true, every
     * advertisement from a key is reported.
     */
    private Boolean keyRefresh = false;
    /**
     * When true, a lock is reported only if the key chain holds a credential for its name.
     */
    private Boolean onlyUserEnabled = false;
    private Boolean lowPower = false;
    private ScanType scanType;
    /**
     * UUIDs of keys already reported since the last startScan, which clears it.
     */
    private ArrayList<String> keysFound = new ArrayList<>();
    private ExecutorService btScanExecutor = Executors.newSingleThreadExecutor();
    private BtleDeviceScanResultCodec btleDeviceScanResultCodec = new BtleDeviceScanResultCodec();
    private MobileLockProductScanInfoCodec mobileCredentialScanInfoCodec = new MobileLockProductScanInfoCodec();
    private IScanBTManagerEvent scanBTManagerEvent;

    private ScanTask keyScanTask;

    private Future<Void> keyScanFuture;

    public BTScanManagerService() {
        this.logger = Logger.getLogger(TAG);
    }

    private Boolean checkRssi(int rssi) {
        return rssi >= this.rssiFilter;
    }

    /**
     * Runs on the thread started in searchProduct. Without onlyUserEnabled, the lookup result is
     * encoded and passed on even when it is null.
     */
    private void handleLockInfo(ILockScanInfo lockScanInfo) {
        MobileCredential mobileCredential = keyChain.getMobileCredential(lockScanInfo.getLockName());
        if (onlyUserEnabled) {
            if (mobileCredential == null) {
                return;
            }
            this.scanBTManagerEvent.onLockFound(lockScanInfo, mobileCredentialScanInfoCodec.encode(mobileCredential));

        } else {
            this.scanBTManagerEvent.onLockFound(lockScanInfo, mobileCredentialScanInfoCodec.encode(mobileCredential));
        }

    }

    /**
     * The listener must be set and the RSSI must pass before any decoding happens. Legacy scans
     * report raw results, and other scan types decode the advertisement into key and lock infos.
     */
    private void searchProduct(BtleDeviceScanResult btleDeviceScanResult) {
        if (scanBTManagerEvent == null) {
            return;
        }

        if (!checkRssi(btleDeviceScanResult.getRssi())) {
            return;
        }

        // For example, ALL sets checkKey and checkLock, KEY sets only checkKey, and LEGACY sets
        // only checkLegacy.
        boolean checkKey = this.scanType == ScanType.KEY || this.scanType == ScanType.ALL;
        boolean checkLock = this.scanType == ScanType.LOCK || this.scanType == ScanType.ALL;
        boolean checkLegacy = this.scanType == ScanType.LEGACY;

        // In legacy mode every result that passes the RSSI check is reported without decoding, and
        // nothing else is checked.
        if (checkLegacy) {
            ILegacyScanInfo legacyScanInfo = LegacyScanInfoCodec.encode(btleDeviceScanResult);

            if (scanBTManagerEvent != null) {
                scanBTManagerEvent.onLegacyDeviceFound(legacyScanInfo);
                return;
            }
            return;
        }

        // The decoder returns null for advertisements it does not recognise, which are then
        // ignored.
        List<?> scanInfoList = btleDeviceScanResultCodec.decode(btleDeviceScanResult);
        if (scanInfoList == null) {
            return;
        }
        for (Object scanInfo : scanInfoList) {
            // The first item that is neither a key nor a lock ends handling of the whole list, so
            // later items in it are skipped.
            if (!(scanInfo instanceof IKeyScanInfo) && !(scanInfo instanceof ILockScanInfo)) {
                return;
            }
            if (scanInfo instanceof IKeyScanInfo && checkKey) {
                IKeyScanInfo keyScanInfo = (IKeyScanInfo) scanInfo;
                // Only keys in the bootloader or application state are reported. Both branches
                // return, so handling of the list stops at the first key item when keys are being
                // checked.
                switch (keyScanInfo.getKeySwState()) {
                    case BOOTLOADER:
                    case APPLICATION:
                        if (keyRefresh == false) {
                            // With keyRefresh false, a key is reported on its first advertisement,
                            // and repeats from the same UUID are ignored until startScan clears
                            // the list.
                            if (!keysFound.contains(keyScanInfo.getUuid())) {
                                keysFound.add(keyScanInfo.getUuid());
                                this.scanBTManagerEvent.onF9000Found(keyScanInfo);
                            }
                        } else {
                            this.scanBTManagerEvent.onF9000Found(keyScanInfo);
                        }
                        return;
                    default:
                        return;
                }
            } else if (scanInfo instanceof ILockScanInfo && keyChain != null && checkLock) {
                ILockScanInfo lockScanInfo = (ILockScanInfo) scanInfo;
                Thread t = new Thread(() -> {
                        handleLockInfo(lockScanInfo);

                });
                t.start();
            }
        }
    }

    /**
     * Any running scan is stopped first, so a start method always replaces the current scan.
     * keysFound is cleared so keys are reported afresh, and adapter errors are rethrown as
     * MOBILE_SCAN_ERROR.
     */
    private void startScan() throws V364SdkException {
        try {
            logger.log(Level.INFO, "startScan");
            if (btleAdapter.isScanning()) {
                btleAdapter.stopAsyncScan();
            }

            BtleFilteredScanSettings btleFilteredScanSettings = null;
            // Low power mode uses a background scan with one filter per service-data pattern;
            // otherwise the scan runs unfiltered.
            if (lowPower) {
                BtleFilteredScanSettings.Builder builder = new BtleFilteredScanSettings.Builder().setBackgroundScan(true);
                for (UBytes data : F9K_180A_SVC_DATA_ARR) {
                    builder.addScanFilter(new BtleScanFilter.Builder().setServiceData(F9K_180A_SVC_UUID, data).build());
                }
                btleFilteredScanSettings = builder.build();
            }

            keysFound.clear();

            if (lowPower) {
                logger.info(TAG + " startAsyncScan low power mode");
                btleAdapter.startAsyncScan(this, btleFilteredScanSettings);
            } else {
                logger.info(TAG + " startAsyncScan default mode");
                btleAdapter.startAsyncScan(this);
            }

        } catch (BtleAdapterException btleAdapterException) {
            throw new V364SdkException(V364SdkErrorCode.MOBILE_SCAN_ERROR, btleAdapterException.getMessage());
        }

    }

    @Override
    public boolean canStartScan() {
        logger.log(Level.INFO, "canStartScan");
        // Returns false without asking the adapter when Bluetooth is unavailable or disabled.
        if (isBtleEnabled()) {
            return btleAdapter.canStartAsyncScan();
        }
        return false;
    }

    public IKeyChain getKeyChain() {
        return keyChain;
    }

    @Override
    public int getRssiFilter() {
        logger.log(Level.INFO, "getRssiFilter");
        return rssiFilter;
    }

    public IBtleAdapter getiBtleAdapter() {
        return btleAdapter;
    }

    @Override

    public boolean isBtleEnabled() {
        logger.log(Level.INFO, "isBtleEnabled");
        return btleAdapter.isAvailable() && btleAdapter.isEnabled();
    }


    @Override
    public boolean isLowPower() {
        logger.log(Level.INFO, "isLowPower");
        return lowPower;
    }

    @Override
    public boolean isScanning() {
        logger.log(Level.INFO, "isScanning");
        return btleAdapter.isScanning();
    }

    /**
     * Every result goes through searchProduct on the thread the adapter calls back on.
     */
    @Override
    public void onBtDeviceFound(IBtleAdapter ibtleAdapter, BtleDeviceScanResult btleDeviceScanResult) {
        searchProduct(btleDeviceScanResult);
    }

    @Override
    public void onBtScanStarted(IBtleAdapter ibtleAdapter) {
        logger.log(Level.INFO, "onBtScanStarted");
        if (scanBTManagerEvent != null) {
            this.scanBTManagerEvent.onScanStarted();
        }
    }

    @Override
    public void onBtScanStopped(IBtleAdapter ibtleAdapter) {
        logger.log(Level.INFO, "onBtScanStopped");
        if (scanBTManagerEvent != null) {
            this.scanBTManagerEvent.onScanStopped();
        }

    }

    @Override
    public void setLowPower(boolean value) {
        logger.log(Level.INFO, "setLowPower");
        lowPower = value;
    }

    @Override
    public void setRssiFilter(int rssiFilter) throws IllegalArgumentException {
        logger.log(Level.INFO, "setRssiFilter");
        // Zero and negative values are accepted; for example, 5 throws, while 0 and -70 are
        // stored.
        if (rssiFilter > 0) {
            throw new IllegalArgumentException("Rssi Value must be a negative value");
        }
        this.rssiFilter = rssiFilter;
    }

    @Override
    public void setScanBTManagerEvent(IScanBTManagerEvent scanBTManagerEvent) {
        logger.log(Level.INFO, "setScanBTManagerEvent");
        this.scanBTManagerEvent = scanBTManagerEvent;
    }

    @Override
    public void startLegacyScan() throws V364SdkException {
        logger.log(Level.INFO, "startLegacyScan");
        // Both flags are set to true, though the legacy path in searchProduct reads neither of
        // them.
        keyRefresh = onlyUserEnabled = Boolean.TRUE;
        scanType = ScanType.LEGACY;
        startScan();
    }

    @Override
    public void startScanAll(Boolean onlyUserEnabled) throws V364SdkException {
        logger.log(Level.INFO, "startScanAll");
        this.onlyUserEnabled = onlyUserEnabled;
        keyRefresh = Boolean.TRUE;
        scanType = ScanType.ALL;
        startScan();
    }

    @Override
    public void startScanKey(Boolean keyRefresh) throws V364SdkException {
        logger.log(Level.INFO, "startScanKey");
        this.keyRefresh = keyRefresh;
        scanType = ScanType.KEY;
        startScan();
    }

    @Override
    public void startScanLock(Boolean onlyUserEnabled) throws V364SdkException {
        logger.log(Level.INFO, "startScanLock");
        this.onlyUserEnabled = onlyUserEnabled;
        keyRefresh = Boolean.TRUE;
        scanType = ScanType.LOCK;
        startScan();

    }

    @Override
    public void stopScan() throws V364SdkException {
        logger.log(Level.INFO, "stopScan");
        try {
            if (btleAdapter.isScanning()) {
                btleAdapter.stopAsyncScan();
            }
        } catch (BtleAdapterException btleAdapterException) {
            throw new V364SdkException(V364SdkErrorCode.MOBILE_SCAN_ERROR, btleAdapterException.getMessage());
        }
    }

}
