/*
 * Updates a device's firmware by choosing a transfer route from the device's download info and the
 * loaded file's type. executeTask finds the download type whose firmware name starts with the
 * requested base name, loads the firmware file, then dispatches on the file type: IFB goes over a
 * CSR link, NRF_DFU goes through an NRF-DFU handler, and BIC and BIN go over the existing SBT
 * connection. The CSR and NRF-DFU routes first switch the device into a download mode and close
 * the SBT connection. Progress from each lower-level task is forwarded through reportProgress, and
 * cancellation is polled between steps.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import lombok.SneakyThrows;

import android.net.Uri;

import com.valmerel.droid.argo.sdk.api.ArgoTaskProgressListener;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceFirmwareInfo;
import com.valmerel.droid.argo.sdk.api.model.device.ArgoDeviceType;
import com.valmerel.droid.argo.sdk.internal.device.IArgoCsrDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoNrfDfuDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFile;
import com.valmerel.droid.argo.sdk.internal.fw.IArgoFwFileInfo;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.DateTimeUtils;
import com.valmerel.iclc.utils.time.ITimeout;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdHandlerProvider;
import com.valmerel.io.csr.client.cmd.ICsrClientSystemCmdHandler;
import com.valmerel.io.csr.client.exception.CsrClientConnectFailedException;
import com.valmerel.io.csr.client.exception.CsrClientCreationException;
import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.client.task.ICsrClientTask;
import com.valmerel.io.csr.client.task.ICsrClientTaskListener;
import com.valmerel.io.csr.client.task.impl.DefaultCsrClientIfbRawFwUpdateTask;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuFirmwareInfo;
import com.valmerel.io.csr.core.model.fwupdate.CsrFuIfbRawFirmware;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.task.ISbtClientTask;
import com.valmerel.io.simplybt.client.task.ISbtClientTaskListener;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.client.task.impl.SbtClientFl0EncFirmwareUpdateTask;
import com.valmerel.io.simplybt.client.task.impl.SbtClientLegacyPlainFirmwareUpdateTask;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmware;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFirmwareInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldInfo;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldMode;
import com.valmerel.io.simplybt.core.model.device.SbtDeviceFwDwnldType;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import static com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode.FIRMWARE_UPD_DENIED_LOW_BATTERY;
import static com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode.FIRMWARE_UPD_DENIED_UNSUPPORTED;
import static com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode.FIRMWARE_UPD_GENERIC;
import static com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode.FIRMWARE_UPD_INIT_ERROR;
import static com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode.FIRMWARE_UPD_IO_ERROR;

/**
 * The result type is ArgoDeviceFirmwareInfo, and a successful run returns the requested fwInfo
 * unchanged.
 */
class SbtArgoTaskFirmwareUpd extends AbstractSbtArgoDeviceIoTaskWithProgress<ArgoDeviceFirmwareInfo> {

    /**
     * These two constants are what requiresMasterMode and getRequiredFeatureLevel return, so this
     * task asks for master mode and feature level FL_0.
     */
    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_0;

    /**
     * A CSR connection attempt counts as good only after this many pings in a row succeed.
     */
    private static final int CSR_CONNECT_PING_LOOPS = 5;
    /**
     * Pause after every failed CSR connection attempt before the next one.
     */
    private static final int CSR_RECONNECT_DELAY_MS = 1000;
    /**
     * Overall budget for starting CSR connect attempts. It is checked only at the top of each loop
     * pass, so the last attempt may finish after it expires.
     */
    private static final int CSR_SYNC_TIMEOUT_MS = 30000;
    /**
     * Wait before the first CSR connect, after the device has entered download mode and SBT has
     * been closed. Bootloader download (TYPE_4) waits twice as long as application download
     * (TYPE_3).
     */
    private static final int CSR_PRE_CONNECT_PAUSE_MS_APPLICATION_DWNLD = 8000;
    private static final int CSR_PRE_CONNECT_PAUSE_MS_BOOTLOADER_DWNLD = 16000;

    private static final Logger LOGGER = LoggerFactory.getLogger(SbtArgoTaskFirmwareUpd.class);
    /**
     * Payload for each check ping. The value returned by ping is ignored; only the absence of an
     * IOException counts.
     */
    private static final UBytes CSR_CONNECT_PING_DATA = UBytes.createUnsafe(new byte[]{18, 52});

    /**
     * Both fields are passed to the firmware file provider. fwInfo's base name also selects the
     * download type, and fwInfo is the task result.
     */
    private final ArgoDeviceType deviceType;
    private final ArgoDeviceFirmwareInfo fwInfo;

    //--------------------------------------------------------------------------

    public SbtArgoTaskFirmwareUpd(IArgoSbtDeviceIoHandler ioHandler, ArgoTaskProgressListener cb,
                                  ArgoDeviceType deviceType, ArgoDeviceFirmwareInfo fwInfo) {
        super(ioHandler, cb);
        ArgUtils.assertNotNull(deviceType);
        ArgUtils.assertNotNull(fwInfo);
        this.deviceType = deviceType;
        this.fwInfo = fwInfo;
    }

    @Override
    public final SbtFeatureLevel getRequiredFeatureLevel() {
        return FEATURE_LEVEL_MIN;
    }

    @Override
    public final boolean requiresMasterMode() {
        return MASTER_MODE_REQUIRED;
    }

    //--------------------------------------------------------------------------

    private ICsrClientTask<CsrFuFirmwareInfo> doCreateCsrIfbFwUpdateTask(CsrFuIfbRawFirmware fw,
                                                                         ICsrClientCmdHandlerProvider cmdHandlerProvider) {

        // The system and firmware-update command handlers both come from the same provider.
        DefaultCsrClientIfbRawFwUpdateTask task = new DefaultCsrClientIfbRawFwUpdateTask(fw,
                cmdHandlerProvider.getSystemCmdHandler(),
                cmdHandlerProvider.getFwUpdateCmdHandler());
        // The task is configured to reset the device after applying the image.
        task.setResetAfterApply(true);
        // Only progress is forwarded, and start and finish events are ignored.
        // doPerformCsrIfbFwUpdate clears this listener in its finally block.
        task.setListener(new ICsrClientTaskListener() {
            @Override
            public void onTaskStarted() {
            }

            @Override
            public void onTaskFinished() {
            }

            @Override
            public void onTaskProgress(int number, int total) {
                reportProgress(number, total);
            }
        });
        return task;
    }

    /**
     * Wraps the file's bytes, together with the firmware full name, into the SBT firmware model
     * used by the BIC and BIN routes.
     */
    private SbtDeviceFirmware doCreateSbtFirmware(IArgoFwFile fwFile) throws IllegalArgumentException {
        ArgUtils.assertNotNull(fwFile);
        String fwName = fwFile.getInfo().getFirmwareInfo().getFullName();
        SbtDeviceFirmwareInfo fwInfo = new SbtDeviceFirmwareInfo(fwName);
        return new SbtDeviceFirmware(fwInfo, fwFile.getData());
    }


    /**
     * Repeats connect-then-ping until CSR_SYNC_TIMEOUT_MS expires. A connect failure just waits
     * CSR_RECONNECT_DELAY_MS and retries, while a ping failure first disconnects so the next
     * connect starts over. With 30000 ms and 1000 ms pauses, at most about 30 attempts fit, and
     * fewer when connects take time. The method returns with the link open, or throws
     * FIRMWARE_UPD_IO_ERROR on timeout.
     */
    private void doCsrConnectAndSync(IArgoCsrDeviceIoHandler csrIoHandler) throws ArgoDeviceIoException, InterruptedException {
        ICsrClientSystemCmdHandler cmdHandler;
        try {
            // The handler is fetched once and reused for every attempt. A failure here means the
            // CSR stack cannot be set up, so it is not retried.
            cmdHandler = csrIoHandler.getCmdHandlerProvider().getSystemCmdHandler();
        } catch (CsrClientCreationException | RuntimeException e) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_INIT_ERROR, "csr internal error", e);
        }

        ITimeout timeout = DateTimeUtils.createDefaultTimeoutFactory().create(CSR_SYNC_TIMEOUT_MS);
        int attempt = 0;
        while (!timeout.isExpired()) {
            // Cancellation is checked before each attempt, so a cancel takes effect within about
            // one attempt plus the delay.
            checkCanceled();

            attempt++;
            try {
                LOGGER.info("opening csr connection - attempt: {}", attempt);
                csrIoHandler.connect();
                LOGGER.info("checking csr i/o");
                // Every ping must succeed, and the first IOException ends the attempt.
                for (int i = 0; i < CSR_CONNECT_PING_LOOPS; i++) {
                    cmdHandler.ping(CSR_CONNECT_PING_DATA);
                }
                LOGGER.info("csr i/o OK");
                return;
            } catch (CsrClientConnectFailedException e) {
                LOGGER.debug("csr connect failed - {}", e.toString());
            } catch (IOException e) {
                LOGGER.debug("csr i/o check FAILED, disconnecting - {}", e.toString());
                csrIoHandler.disconnect();
            }
            //noinspection BusyWait
            Thread.sleep(CSR_RECONNECT_DELAY_MS);
        }
        LOGGER.info("csr connect TIMEOUT, giving up..");
        throw new ArgoDeviceIoException(FIRMWARE_UPD_IO_ERROR, "csr connect TIMEOUT");
    }

    @SneakyThrows
    private CsrFuFirmwareInfo doCsrFwUpload(ICsrClientTask<CsrFuFirmwareInfo> task) throws InterruptedException, ArgoDeviceIoException {
        try {
            return (CsrFuFirmwareInfo) runCsrTask(task);

        } catch (CsrClientNotConnectedException e) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_IO_ERROR, "csr connection lost", e);

        } catch (CsrClientIoException e) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_IO_ERROR, "csr i/o failed", e);
        }
    }

    //--------------------------------------------------------------------------

    private SbtDeviceFwDwnldType doGetSbtDwnldType() {
        // Returns the download type of the first device entry whose firmware name begins with the
        // requested base name. It returns null when no entry matches, and executeTask turns that
        // into FIRMWARE_UPD_INIT_ERROR.
        String fwBaseName = fwInfo.getBaseName();
        for (SbtDeviceFwDwnldInfo info : ioHandler.getDeviceFwDwnldInfos()) {
            if (info.getFirmwareInfo().getValue().startsWith(fwBaseName)) {
                return info.getDwnldType();
            }
        }
        return null;
    }
    /**
     * Flashes an IFB image over CSR. The image is parsed and the CSR task built before the device
     * changes mode, so a corrupt file fails while the device is still on its normal SBT
     * connection. Then the matching download mode is entered, SBT is closed, the pre-connect pause
     * elapses, and CSR is connected, checked and used for the upload.
     */
    private void doPerformCsrIfbFwUpdate(IArgoFwFile fwFile, SbtDeviceFwDwnldType dwnldType)
            throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        ArgUtils.assertNotNull(fwFile);
        ArgUtils.assertNotNull(dwnldType);

        SbtDeviceFwDwnldMode dwnldMode;
        int csrPreConnectPauseMs;
        // TYPE_3 selects application download with an 8000 ms pause, and TYPE_4 selects bootloader
        // download with 16000 ms. Any other type is rejected before anything is sent to the
        // device.
        if (SbtDeviceFwDwnldType.TYPE_3.equals(dwnldType)) {
            dwnldMode = SbtDeviceFwDwnldMode.APPLICATION_DWNLD;
            csrPreConnectPauseMs = CSR_PRE_CONNECT_PAUSE_MS_APPLICATION_DWNLD;

        } else if (SbtDeviceFwDwnldType.TYPE_4.equals(dwnldType)) {
            dwnldMode = SbtDeviceFwDwnldMode.BOOTLOADER_DWNLD;
            csrPreConnectPauseMs = CSR_PRE_CONNECT_PAUSE_MS_BOOTLOADER_DWNLD;

        } else {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_GENERIC, "unexpected FwDwnldType for IFB: " + dwnldType.getValue());
        }
        IArgoSbtDeviceIoHandler sbtIoHandler = super.ioHandler;
        IArgoCsrDeviceIoHandler csrIoHandler = sbtIoHandler.getCsrDeviceIoHandler();

        CsrFuIfbRawFirmware csrFwImage;
        try {
            csrFwImage = csrIoHandler.prepareFirmware(fwFile);
        } catch (RuntimeException | CodecException e) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_INIT_ERROR, "invalid or corrupt fwFile: " + fwFile.getInfo(), e);
        }
        ICsrClientTask<CsrFuFirmwareInfo> task;
        try {
            ICsrClientCmdHandlerProvider cmdHandlerProvider = csrIoHandler.getCmdHandlerProvider();
            task = doCreateCsrIfbFwUpdateTask(csrFwImage, cmdHandlerProvider);
        } catch (CsrClientIoException | RuntimeException e) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_INIT_ERROR, "failed to prepare csr i/o stack", e);
        }
        checkCanceled();

        LOGGER.info("entering csr mode: {}", dwnldMode.getValue());
        enterDownloadMode(dwnldMode);
        LOGGER.info("closing sbt connection");
        sbtIoHandler.disconnect();

        LOGGER.info("csr pre-connect sleep (ms): {}", csrPreConnectPauseMs);
        // The pause is split into 10 ms slices so cancellation is noticed quickly: 8000 ms gives
        // 800 slices and 16000 ms gives 1600. Integer division drops any remainder below 10 ms.
        int sleepPortionMs = 10, firmwarePortionCount = csrPreConnectPauseMs / sleepPortionMs;
        for (int i = 0; i < firmwarePortionCount; i++) {
            checkCanceled();
            //noinspection BusyWait
            Thread.sleep(sleepPortionMs);
        }

        // Connect timeout, upload failure and cancellation all still reach the finally block
        // below.
        try {
            doCsrConnectAndSync(csrIoHandler);
            checkCanceled();

            int length = fwFile.getData().length();
            LOGGER.info("starting csr-IFB download, bytes: {}", length);
            doCsrFwUpload(task);
            LOGGER.info("done, closing csr connection..");
        } catch (RuntimeException e) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_GENERIC, "internal error during csr i/o", e);
        } finally {
            // Runs on success and failure alike. Clearing the listener stops the CSR task from
            // reporting progress into this object afterwards.
            csrIoHandler.disconnect();
            LOGGER.info("disconnected");
            task.setListener(null);
        }
    }

    /**
     * Flashes through NRF-DFU and accepts only TYPE_5. The image URI is read from the file's first
     * comment, so a file with no comments fails as FIRMWARE_UPD_INIT_ERROR before the device
     * changes mode. Unlike the CSR route, there is no pause or connect step: performDfu gets the
     * URI right after SBT is closed, and its exceptions propagate unchanged.
     */
    private void doPerformNrfDfuFwUpdate(IArgoFwFile fwFile, SbtDeviceFwDwnldType dwnldType)
            throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        IArgoSbtDeviceIoHandler sbtIoHandler = super.ioHandler;
        ArgUtils.assertNotNull(fwFile);
        ArgUtils.assertNotNull(dwnldType);

        if (!SbtDeviceFwDwnldType.TYPE_5.equals(dwnldType)) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_GENERIC, "unexpected FwDwnldType for NRF-DFU: " + dwnldType.getValue());
        }
        checkCanceled();

        Uri fwImage;
        IArgoNrfDfuDeviceIoHandler nrfDfuIoHandler;
        try {
            nrfDfuIoHandler = sbtIoHandler.getNrfDfuDeviceIoHandler();
            fwImage = Uri.parse(fwFile.getComments()[0]);
        } catch (RuntimeException e) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_INIT_ERROR, "failed to prepare NRF-DFU i/o stack", e);
        }
        checkCanceled();

        LOGGER.info("entering NRF_DFU_DWNLD mode..");
        enterDownloadMode(SbtDeviceFwDwnldMode.NRF_DFU_DWNLD);
        LOGGER.info("closing sbt connection");
        sbtIoHandler.disconnect();
        LOGGER.info("starting nrf-dfu i/o..");
        nrfDfuIoHandler.performDfu(fwImage, new ArgoTaskProgressListener() {
            @Override
            public void onTaskStarted() {
            }

            @Override
            public void onTaskFinished() {
            }

            @Override
            public void onTaskProgress(int number, int total) {
                reportProgress(number, total);
            }
        });
        LOGGER.info("nrf-dfu i/o finished");
    }

    /**
     * BIC files are sent through SbtClientFl0EncFirmwareUpdateTask over the live SBT connection,
     * with no mode switch or disconnect first.
     */
    private void doPerformSbtBicFwUpdate(IArgoFwFile fwFile) throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        SbtDeviceFirmware fw = doCreateSbtFirmware(fwFile);

        int length = fw.getDataSize();
        LOGGER.info("starting sbt-BIC download, bytes: {}", length);
        doPerformSbtFwUpdate(new SbtClientFl0EncFirmwareUpdateTask(ioHandler.getFl0FwUpdateCmdHandler(), fw));
    }

    /**
     * Same flow as the BIC route, but it uses SbtClientLegacyPlainFirmwareUpdateTask.
     */
    private void doPerformSbtBinFwUpdate(IArgoFwFile fwFile) throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        SbtDeviceFirmware fw = doCreateSbtFirmware(fwFile);

        int length = fw.getDataSize();
        LOGGER.info("starting sbt-BIN download, bytes: {}", length);
        doPerformSbtFwUpdate(new SbtClientLegacyPlainFirmwareUpdateTask(ioHandler.getFl0FwUpdateCmdHandler(), fw));
    }

    /**
     * Runs an SBT update task with progress forwarding and maps its failures to Argo codes. Task
     * errors become FIRMWARE_UPD_GENERIC. Command failure status 3 becomes
     * FIRMWARE_UPD_DENIED_UNSUPPORTED, status 88 becomes FIRMWARE_UPD_DENIED_LOW_BATTERY, and any
     * other command error becomes FIRMWARE_UPD_IO_ERROR.
     */
    @SneakyThrows
    private <T> void doPerformSbtFwUpdate(ISbtClientTask<T> task)
            throws ArgoDeviceIoException, InterruptedException, SbtClientNotConnectedException {
        final IArgoSbtDeviceIoHandler sbtIoHandler = super.ioHandler;
        task.setListener(new ISbtClientTaskListener() {
            @Override
            public void onTaskStarted() {
            }

            @Override
            public void onTaskFinished() {
            }

            @Override
            public void onTaskProgress(int step, int total) {
                reportProgress(step, total);
            }
        });
        try {
            runSbtTask(task);
        } catch (SbtClientTaskException e) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_GENERIC, e.getMessage(), e);

        } catch (SbtClientCmdFailureException e) {
            int cmdStatus = e.getCmdStatus().getValue();
            switch (cmdStatus) {
                case 3:
                    throw new ArgoDeviceIoException(FIRMWARE_UPD_DENIED_UNSUPPORTED, e.getMessage(), e);

                case 88:
                    throw new ArgoDeviceIoException(FIRMWARE_UPD_DENIED_LOW_BATTERY, e.getMessage(), e);

                default:
                    throw new ArgoDeviceIoException(FIRMWARE_UPD_IO_ERROR, e.getMessage(), e);
            }
        } catch (SbtClientCmdException e) {
            throw new ArgoDeviceIoException(FIRMWARE_UPD_IO_ERROR, e.getMessage(), e);

        } finally {
            // Cleared whether the task succeeded or failed, so later progress callbacks no longer
            // reach this object.
            task.setListener(null);
        }

        // we need to retrieve updated SbtInfoServer values..
        LOGGER.info("successfully finished sbt download, refreshing SbtInfoServer");
        // A failed refresh does not fail the update. The connection is closed instead, and the
        // method returns normally.
        try {
            sbtIoHandler.exchangeInfo();
            LOGGER.info("done.");

        } catch (SbtClientCmdException e) {
            LOGGER.info("FAILED to refresh SbtInfoServer, disconnecting..", e);
            sbtIoHandler.disconnect();
            LOGGER.info("disconnected, done.");
        }
    }

    //--------------------------------------------------------------------------

    @Override
    public final Object executeTask() {
        // Resolves the download type before loading the file, so an unknown firmware fails without
        // reading it. Only the IFB and NRF_DFU routes use the download type, and BIC and BIN
        // ignore it. Every throwable, checked or not, is rethrown unchanged through sneakyThrow.
        try {
            SbtDeviceFwDwnldType sbtFwDwnldType = doGetSbtDwnldType();
            if (sbtFwDwnldType == null) {
                throw new ArgoDeviceIoException(FIRMWARE_UPD_INIT_ERROR, "failed to identify FwDwnldType");
            }
            checkCanceled();

            IArgoFwFile fwFile;
            try {
                fwFile = super.ioHandler.getFwFileProvider().load(deviceType, fwInfo);
            } catch (IOException | RuntimeException e) {
                throw new ArgoDeviceIoException(FIRMWARE_UPD_INIT_ERROR, "failed to read fwFile", e);
            }
            IArgoFwFileInfo fwFileInfo = fwFile.getInfo();
            LOGGER.info("loaded fwFile - {}", fwFileInfo);
            checkCanceled();
            LOGGER.info("preparing download, type: {}", sbtFwDwnldType);
            switch (fwFileInfo.getFileType()) {
                case IFB:
                    doPerformCsrIfbFwUpdate(fwFile, sbtFwDwnldType);
                    break;

                case BIC:
                    doPerformSbtBicFwUpdate(fwFile);
                    break;

                case BIN:
                    doPerformSbtBinFwUpdate(fwFile);
                    break;

                case NRF_DFU:
                    doPerformNrfDfuFwUpdate(fwFile, sbtFwDwnldType);
                    break;

                default:
                    throw new ArgoDeviceIoException(FIRMWARE_UPD_GENERIC, "ABORTED: unsupported fwFile type: " + fwFileInfo.getFileType());
            }
            return fwInfo;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Switches the device into the given download mode through the FL4 master command handler. It
     * maps failure statuses the same way as doPerformSbtFwUpdate: 3, then 88, then all others. The
     * resulting exception leaves undeclared through sneakyThrow.
     */
    public final void enterDownloadMode(SbtDeviceFwDwnldMode dwnldMode) {
        try {
            ArgUtils.assertNotNull(dwnldMode);
            try {
                ioHandler.getFl4MasterCmdHandler().enterDownloadMode(dwnldMode);

            } catch (SbtClientCmdFailureException e) {
                int cmdStatus = e.getCmdStatus().getValue();
                switch (cmdStatus) {
                    case 3:
                        throw new ArgoDeviceIoException(FIRMWARE_UPD_DENIED_UNSUPPORTED, e.getMessage(), e);

                    case 88:
                        throw new ArgoDeviceIoException(FIRMWARE_UPD_DENIED_LOW_BATTERY, e.getMessage(), e);

                    default:
                        throw new ArgoDeviceIoException(FIRMWARE_UPD_IO_ERROR, e.getMessage(), e);
                }
            } catch (SbtClientCmdException e) {
                throw new ArgoDeviceIoException(FIRMWARE_UPD_IO_ERROR, e.getMessage(), e);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. The RuntimeException
        // return type exists only so callers can write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
