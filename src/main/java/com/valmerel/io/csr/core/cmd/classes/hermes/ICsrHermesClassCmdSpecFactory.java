package com.valmerel.io.csr.core.cmd.classes.hermes;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;

/**
 * Factory for command specifications in the Hermes class.
 *
 * <p>
 * Provides accessors for all commands in the Hermes class, covering:
 * time and clock, device info, initialization, settings, logging,
 * card configuration, time profiles, firmware upload, reset to factory,
 * keep-alive and device sleep.
 * </p>
 */
public interface ICsrHermesClassCmdSpecFactory extends ICsrCmdSpecFactory {

    /* -------------------- Time and Clock -------------------- */

    /**
     * Creates a command specification for writing the device clock.
     *
     * @return a command specification writing the device clock
     */
    ICsrCmdSpec<UBytes, UBytes> createWriteClockCmdSpec();

    /* -------------------- System Info and Setup -------------------- */

    /**
     * Creates a command specification for retrieving device information.
     *
     * @return a command specification retrieving device info
     */
    ICsrCmdSpec<UBytes, UBytes> createGetDeviceInfoCmdSpec();

    /**
     * Creates a command specification for initializing the device.
     *
     * @return a command specification initializing the device
     */
    ICsrCmdSpec<UBytes, UBytes> createInitCmdSpec();

    /**
     * Creates a command specification for writing settings.
     *
     * @return a command specification writing settings
     */
    ICsrCmdSpec<UBytes, UBytes> createWriteSettingsCmdSpec();

    /* -------------------- Logging -------------------- */

    /**
     * Creates a command specification for reading logs.
     *
     * @return a command specification retrieving logs
     */
    ICsrCmdSpec<UBytes, UBytes> createGetLogsCmdSpec();

    /**
     * Creates a command specification committing logs.
     *
     * @return a command specification committing logs
     */
    ICsrCmdSpec<UBytes, UBytes> createCommitLogsCmdSpec();

    /* -------------------- Configuration -------------------- */

    /**
     * Creates a command specification for writing card configuration.
     *
     * @return a command specification for writing card config
     */
    ICsrCmdSpec<UBytes, UBytes> createWriteCardConfigCmdSpec();

    /**
     * Creates a command specification for updating the blacklist.
     *
     * @return a command specification for updating the blacklist
     */
    ICsrCmdSpec<UBytes, UBytes> createUpdateBlacklistCmdSpec();

    /**
     * Creates a command specification for writing time profiles.
     *
     * @return a command specification writing time profiles
     */
    ICsrCmdSpec<UBytes, UBytes> createWriteTimeProfileCmdSpec();

    /**
     * Creates a command specification for writing holidays.
     *
     * @return a command specification writing holidays
     */
    ICsrCmdSpec<UBytes, UBytes> createWriteHolidaysCmdSpec();

    /**
     * Creates a command specification for writing daylight saving time
     * info.
     *
     * @return a command specification writing DST info
     */
    ICsrCmdSpec<UBytes, UBytes> createWriteDstCmdSpec();

    /* -------------------- Device Reset -------------------- */

    /**
     * Creates a command specification for reset to factory defaults.
     *
     * @return a command specification resetting device to factory
     */
    ICsrCmdSpec<UBytes, UBytes> createResetToFactoryCmdSpec();

    /* -------------------- Firmware Upload -------------------- */

    /**
     * Creates a command specification for firmware upload
     * initialization.
     *
     * @return a command specification initializing firmware upload
     */
    ICsrCmdSpec<UBytes, UBytes> createFwUploadInitCmdSpec();

    /**
     * Creates a command specification for firmware block upload.
     *
     * @return a command specification uploading firmware blocks
     */
    ICsrCmdSpec<UBytes, UBytes> createFwUploadBlockCmdSpec();

    /**
     * Creates a command specification for applying uploaded firmware.
     *
     * @return a command specification applying firmware
     */
    ICsrCmdSpec<UBytes, UBytes> createFwUploadApplyCmdSpec();

    /* -------------------- Keep-Alive and Sleep -------------------- */

    /**
     * Creates a keep-alive command specification.
     *
     * @return a keep-alive command specification
     */
    ICsrCmdSpec<UBytes, UBytes> createKeepAliveCmdSpec();

    /**
     * Creates a CtSleep command specification.
     *
     * @return a CtSleep command specification
     */
    ICsrCmdSpec<CsrEmpty, UBytes> createCtSleepCmdSpec();

}
