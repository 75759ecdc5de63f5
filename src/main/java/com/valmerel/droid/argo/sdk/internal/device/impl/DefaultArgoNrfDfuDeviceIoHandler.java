package com.valmerel.droid.argo.sdk.internal.device.impl;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.device.IArgoNrfDfuDeviceIoHandler;
import com.valmerel.droid.argo.sdk.nrf.ArgoNrfDfuLogProxy;
import com.valmerel.droid.argo.sdk.nrf.ArgoNrfDfuService;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimestampProvider;
import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.io.btle.api.IBtleAdapter;
import com.valmerel.io.btle.api.IBtleScanListener;
import com.valmerel.io.btle.api.adv.IBtleAdvData;
import com.valmerel.io.btle.api.core.BtTypedDeviceAddress;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.exception.BtleAdapterException;
import com.valmerel.io.btle.driver.core.utils.AsyncInterchangeUtils;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import no.nordicsemi.android.dfu.DfuController;
import no.nordicsemi.android.dfu.DfuProgressListener;
import no.nordicsemi.android.dfu.DfuServiceInitiator;
import no.nordicsemi.android.dfu.DfuServiceListenerHelper;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Default {@link IArgoNrfDfuDeviceIoHandler} implementation.
 */
public class DefaultArgoNrfDfuDeviceIoHandler implements IArgoNrfDfuDeviceIoHandler {
    //region private constants

    private static final Logger LOGGER =
            LoggerFactory.getLogger(DefaultArgoNrfDfuDeviceIoHandler.class);

    /**
     * A candidate must list this 16-bit service UUID in its advertising data as well as match the
     * name.
     */
    private static final BtUuid NRF_DFU_SERVICE_UUID16 = BtUuid.fromUuid16Value(0xFE59);

    /**
     * Scan wait limit, in ms.
     */
    private static final int SCAN_TIMEOUT_MS = 15000;
    /**
     * Abort limit for a wait with no higher progress percent, in ms.
     */
    private static final int NRF_DFU_IO_TIMEOUT_MS = 10000;
    /**
     * Progress is reported as a percent, so 42 is sent as 42 of 100.
     */
    private static final int NRF_DFU_PROGRESS_MAX = 100;
    /**
     * Retry count handed to the DFU library.
     */
    private static final int NRF_DFU_RETRIES = 3;

    //endregion

    //region internal event handlers

    public static class ArgoNrfDfuProgressEvtHandler implements DfuProgressListener {
        /**
         * Starts true so the wait loop is entered before any callback arrives. Completion, abort
         * and error each clear it.
         */
        public final AtomicBoolean uploadRunning = new AtomicBoolean(true);
        public final AtomicBoolean uploadSucceeded = new AtomicBoolean(false);

        /**
         * Null until the first percent arrives. The reference object is also the monitor used to
         * wake the waiting thread.
         */
        public final AtomicReference<Integer> lastProgress = new AtomicReference<Integer>(null);

        /**
         * Set only by onError. The I/O thread reads it after the loop ends.
         */
        public final AtomicReference<ArgoDeviceIoException> failure = new AtomicReference<ArgoDeviceIoException>(null);

        private ArgoNrfDfuProgressEvtHandler() {}

        /**
         * The flag is cleared before notifyAll, so a woken waiter sees the upload has stopped and
         * leaves its loop.
         */
        private void doSetUploadFinished() {
            this.uploadRunning.set(false);
            //wake waiting I/O thread
            synchronized (this.lastProgress) {
                this.lastProgress.notifyAll();
            }
        }

        @Override
        public void onDeviceConnected(String deviceAddress) {
            LOGGER.debug("NRF-DFU connected: {}", deviceAddress);
        }

        @Override
        public void onDeviceConnecting(String deviceAddress) {
            LOGGER.debug("NRF-DFU connecting: {}", deviceAddress);
        }

        @Override
        public void onDeviceDisconnected(String deviceAddress) {
            LOGGER.debug("NRF-DFU disconnected: {}", deviceAddress);
        }

        @Override
        public void onDeviceDisconnecting(String deviceAddress) {
            LOGGER.debug("NRF-DFU disconnecting: {}", deviceAddress);
        }

        /**
         * An abort sets neither failure nor success, so performDfu reports it as "no details
         * given".
         */
        @Override
        public void onDfuAborted(String deviceAddress) {
            LOGGER.debug("NRF-DFU aborted: {}", deviceAddress);
            //mark upload as finished (aborted)
            this.doSetUploadFinished();
        }

        @Override
        public void onDfuCompleted(String deviceAddress) {
            LOGGER.debug("NRF-DFU completed: {}", deviceAddress);
            //mark upload as finished (success)
            this.uploadSucceeded.set(true);
            this.doSetUploadFinished();
        }

        @Override
        public void onDfuProcessStarted(String deviceAddress) {
            LOGGER.debug("NRF-DFU started: {}", deviceAddress);
        }

        @Override
        public void onDfuProcessStarting(String deviceAddress) {
            LOGGER.debug("NRF-DFU starting: {}", deviceAddress);
        }

        @Override
        public void onEnablingDfuMode(String deviceAddress) {
            LOGGER.debug("NRF-DFU enabling DFU mode: {}", deviceAddress);
        }

        @Override
        public void onError(String deviceAddress, int errorId, int etk, String errorMsg) {
            LOGGER.warn("NRF-DFU error ({},{},{},{})", deviceAddress, errorId, etk, errorMsg);
            final String logMsg = "NRF-DFU failed - et: " + etk + ", ec: " + errorId + ", details: " + errorMsg;
            final ArgoDeviceIoException ioEx = new ArgoDeviceIoException(
                    ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR, logMsg
            );
            // The failure is stored before the finish flag is cleared, so the waiter always sees
            // it once the loop exits.
            failure.set(ioEx);
            //mark upload as finished (error)
            this.doSetUploadFinished();
        }

        @Override
        public void onFirmwareValidating(String deviceAddress) {
            LOGGER.debug("NRF-DFU validating firmware: {}", deviceAddress);
        }

        @Override
        public void onProgressChanged(
                String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal
        ) {
            LOGGER.trace(
                    "NRF-DFU progress ({},{},{},{},{},{})",
                    deviceAddress, percent, speed, avgSpeed, currentPart, partsTotal
            );
            //we are interested only in percent progress value; only values greater than the last one are notified
            final AtomicReference<Integer> progRef = this.lastProgress;
            final Integer lastVal = progRef.get();

            // A percent not above the pending value is dropped and does not wake the waiter. A
            // stalled value therefore still runs into the progress timeout.
            if (lastVal == null || percent > lastVal.intValue()) {
                //notify I/O thread if last percent value has changed
                AsyncInterchangeUtils.setAndNotifyInfo(progRef, percent);
            }
        }
    }
    //endregion

    //region private fields
    private final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    private final IBtleAdapter btleAdapter;

    private final ITimestampProvider tsProvider;

    private final String dfuDeviceName;

    private final Context appContext;
    //endregion

    //region constructor


    /**
     * Constructor.
     *
     * @param dfuDevName the DFU device name to target.
     * @param context app context.
     * @param btleAdapter BTLE device driver.
     * @param tsProvider timestamp provider.
     *
     * @throws IllegalArgumentException if any arg is invalid.
     */
    public DefaultArgoNrfDfuDeviceIoHandler(
            String dfuDevName, Context context, IBtleAdapter btleAdapter, ITimestampProvider tsProvider
    ) throws IllegalArgumentException {
        ArgUtils.assertStringNotEmpty(dfuDevName);
        ArgUtils.assertNotNull(context);
        ArgUtils.assertNotNull(btleAdapter);
        ArgUtils.assertNotNull(tsProvider);

        this.dfuDeviceName = dfuDevName;
        this.appContext = context;
        this.btleAdapter = btleAdapter;
        this.tsProvider = tsProvider;
    }
    //endregion

    //region methods

    /**
     * Find the NRF-DFU device with the provided name and service UUID to target it.
     * <p>Returns the found device address, if any, or null if device not found (e.g. scan timeout)
     *
     * @return the device address of the DFU device, if any, or null.
     *
     * @throws InterruptedException if the wait operation is interrupted before task completion.
     * @throws BtleAdapterException if a BTLE stack error occurs (e.g. no LE)
     */
    private BtTypedDeviceAddress doFindDfuDeviceAddress() throws InterruptedException, BtleAdapterException {
        //ensure not scanning already
        if (this.btleAdapter.isScanning()) {
            // A scan left running is stopped first so the listener below is the one that receives
            // results.
            this.btleAdapter.stopAsyncScan();
        }

        //start async scan
        final AtomicReference<BtTypedDeviceAddress> foundDeviceAddressRef =
                new AtomicReference<BtTypedDeviceAddress>(null);

        // Cleared by onBtScanStopped. The wait below then ends early if the adapter stops the scan
        // on its own.
        final AtomicBoolean scanRunning = new AtomicBoolean(true);

        this.btleAdapter.startAsyncScan(
                new IBtleScanListener() {
                    @Override
                    public void onBtDeviceFound(IBtleAdapter adapter, BtleDeviceScanResult result) {
                        final IBtleAdvData advData = result.getAdvData();
                        final BtTypedDeviceAddress devAddress = result.getDeviceAddress();

                        //check device name matches target name
                        final String foundDevName = advData.getDeviceName();

                        // A device with no advertised name never matches, because dfuDeviceName is
                        // non-empty.
                        if (!DefaultArgoNrfDfuDeviceIoHandler.this.dfuDeviceName.equals(foundDevName)) {
                            //device name not the one we are looking for - ignore it
                            return;
                        }

                        //check if device adv data include target service
                        boolean dfuServiceUuidMatches = false;

                        final BtUuid[] advServices = advData.getServiceUuid16Arr();

                        // A null UUID list counts as a mismatch.
                        if (advServices != null) {
                            for (BtUuid nextUuid: advServices) {
                                if (DefaultArgoNrfDfuDeviceIoHandler.NRF_DFU_SERVICE_UUID16.equals(nextUuid)) {
                                    dfuServiceUuidMatches = true;
                                    break;
                                }
                            }
                        }

                        if (dfuServiceUuidMatches) {
                            //found matching fw
                            LOGGER.debug("NRF-DFU device found: {}", devAddress);
                            //note we stay in scanning mode until scan stop
                            AsyncInterchangeUtils.setAndNotifyInfo(foundDeviceAddressRef, devAddress);
                        } else {
                            //device adv data MUST include the target service if device is NRF-DFU
                            LOGGER.debug(
                                    "rejected device {} (NRF-DFU service UUID16 mismatch)", devAddress
                            );
                        }
                    }

                    @Override
                    public void onBtScanStarted(IBtleAdapter adapter) {
                        LOGGER.debug("NRF-DFU device scan started");
                    }

                    @Override
                    public void onBtScanStopped(IBtleAdapter adapter) {
                        LOGGER.debug("NRF-DFU device scan stopped");
                        //mark scanning as stopped
                        scanRunning.set(false);
                    }
                }
        );
        //await device found for limited time
        final BtTypedDeviceAddress foundDeviceAddress;
        try {
            foundDeviceAddress =
                    AsyncInterchangeUtils.awaitAndClearInfo(
                            foundDeviceAddressRef, SCAN_TIMEOUT_MS, this.tsProvider, scanRunning
                    );
        } finally {
            // The scan is stopped only if it is still running, since the adapter may already have
            // ended it.
            if (scanRunning.get()) {
                //scan still running: we must stop it ourselves
                this.btleAdapter.stopAsyncScan();
            } //else scan already stopped
        }

        //done - either found device address or null value
        return foundDeviceAddress;
    }

    /**
     * Forward a progress update to the notification listener.
     *
     * @param listener notification listener.
     * @param progressPercent new progress value.
     */
    static void postProgress(ArgoTaskProgressListener listener, Integer progressPercent) {
        // Runs on the main thread via mainThreadHandler, so updates can arrive after performDfu
        // has returned.
        listener.onTaskProgress(progressPercent, DefaultArgoNrfDfuDeviceIoHandler.NRF_DFU_PROGRESS_MAX);
    }

    //region interface {@link IArgoNrfDfuDeviceIoHandler}

    /** @inheritDoc */
    @Override
    public void performDfu(Uri fwBundleFileUrl, ArgoTaskProgressListener progListener)
            throws IllegalArgumentException, InterruptedException, ArgoDeviceIoException {
        ArgUtils.assertNotNull(fwBundleFileUrl);

        final ArgoNrfDfuLogProxy nrfLogProxy = new ArgoNrfDfuLogProxy();

        // Registered before the try, and the finally always unregisters it on every exit path.
        DfuServiceListenerHelper.registerLogListener(this.appContext, nrfLogProxy);

        final ArgoNrfDfuProgressEvtHandler progEvtHandler = new ArgoNrfDfuProgressEvtHandler();

        // Any RuntimeException or BtleAdapterException from the scan, the DFU setup or the wait is
        // rethrown as FIRMWARE_UPD_INIT_ERROR.
        try {
            //find device matching our name and service
            final BtTypedDeviceAddress nrfDfuDevice = this.doFindDfuDeviceAddress();

            // Null means the scan timed out or stopped before any device matched.
            if (nrfDfuDevice == null) {
                throw new ArgoDeviceIoException(
                        ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR,
                        "NRF-DFU connect failed for '" + this.dfuDeviceName + "' (scan timeout)"
                );
            }

            final String nrfDeviceAddrStr = nrfDfuDevice.getAddress().toString();

            //create the notification channel used by the DFU service
            DfuServiceInitiator.createDfuNotificationChannel(this.appContext);

            // The loop and the await both watch the handler's own flag, so any finishing callback
            // ends the wait.
            final AtomicBoolean uploadRunning = progEvtHandler.uploadRunning;

            // Registered before the DFU service starts, so no early callbacks are missed.
            DfuServiceListenerHelper.registerProgressListener(this.appContext, progEvtHandler);

            //enable progress monitor & exec task
            final DfuController currUploadCtrl =
                    new DfuServiceInitiator(nrfDeviceAddrStr)
                            .setDeviceName(this.dfuDeviceName)
                            .setForeground(true)
                            .setNumberOfRetries(NRF_DFU_RETRIES)
                            .setDisableNotification(true)
                            .setZip(fwBundleFileUrl, null)
                            .start(this.appContext, ArgoNrfDfuService.class)
                    ;

            LOGGER.debug("NRF-DFU upload service started");

            //wait firmware download
            while (uploadRunning.get()) {
                //wait for next progress up to 10s
                final Integer newProgress =
                        AsyncInterchangeUtils.awaitAndClearInfo(
                                progEvtHandler.lastProgress,
                                DefaultArgoNrfDfuDeviceIoHandler.NRF_DFU_IO_TIMEOUT_MS,
                                this.tsProvider,
                                uploadRunning
                        );

                // Null means no higher percent arrived within NRF_DFU_IO_TIMEOUT_MS, or the wait
                // ended because the upload finished.
                if (newProgress != null) {
                    //progress update received
                    LOGGER.trace("NRF-DFU progress: {}", newProgress);
                    //dispatch progress to main loop (to ensure UI update on MT)
                    this.mainThreadHandler.post(() -> postProgress(progListener, newProgress));
                } else {
                    //timeout (no progress update over the time), give up upload operation
                    if (uploadRunning.get()) {
                        //wait cancelled by timeout (not upd complete); abort process
                        currUploadCtrl.abort();
                        // Reached only while the upload is still running. The upload is aborted
                        // and this method fails. It does not wait for the abort callback.
                        final String toErrorMsg = "FAILED (progress timeout)";
                        LOGGER.debug("NRF-DFU upload FAILED (progress timeout)");
                        throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC, toErrorMsg);
                    }
                    //else maybe upload completed while waiter set; ignore
                }
            }

            //either failed or success
            final ArgoDeviceIoException uplEx = progEvtHandler.failure.get();

            // An error reported by onError takes precedence over the success flag.
            if (uplEx != null) {
                //upload failed: report exception
                LOGGER.debug("NRF-DFU upload FAILED", uplEx);
                throw uplEx;
            }
            //else firmware upload completed; check flag anyway
            if (!progEvtHandler.uploadSucceeded.get()) {
                //must be true
                final String errMsg = "FAILED (no details given)";
                // Reached when the upload ended with neither completion nor error, as after an
                // abort.
                LOGGER.debug("NRF-DFU upload FAILED (no details given)");
                throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC, errMsg);
            }

            //firmware upload done successfully
            LOGGER.debug("NRF-DFU upload completed successfully");
        } catch (RuntimeException | BtleAdapterException e) {
            //filter I/O generic errors
            throw new ArgoDeviceIoException(
                    ArgoDeviceIoFailureCode.FIRMWARE_UPD_INIT_ERROR, "failed to prepare NRF-DFU i/o stack", e
            );
        } finally {
            DfuServiceListenerHelper.unregisterProgressListener(this.appContext, progEvtHandler);
            DfuServiceListenerHelper.unregisterLogListener(this.appContext, nrfLogProxy);
        }
    }
    //endregion
    //endregion
}
