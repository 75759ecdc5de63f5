/*
 * A thin pass-through for Hermes commands. Each method sends a caller-built UBytes request (or,
 * for ctSleep, the shared empty value) with its matching spec through the execution strategy and
 * returns the response cast to UBytes. The handler itself neither builds nor parses command
 * payloads. Seventeen specs are created once in the constructor and reused. Apart from the
 * strategy and those specs, the handler keeps no state, so it enforces no order among the
 * commands.
 */
package com.valmerel.io.csr.client.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.cmd.ICsrClientCmdExecutionStrategy;
import com.valmerel.io.csr.client.cmd.ICsrClientHermesCmdHandler;
import com.valmerel.io.csr.client.cmd.exception.CsrClientCmdException;
import com.valmerel.io.csr.client.exception.CsrClientNotConnectedException;
import com.valmerel.io.csr.core.cmd.classes.hermes.ICsrHermesClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;

/**
 * CSR Hermes module command handler implementation.
 *
 * @see ICsrClientHermesCmdHandler
 *
 */
public class DefaultCsrClientHermesCmdHandler implements ICsrClientHermesCmdHandler {
    // Properties:
    public final ICsrClientCmdExecutionStrategy execStrategy;          ///< command execution strategy

    // Command spec instances:
    public final ICsrCmdSpec writeClockSpec;           ///< command specification
    /**
     * Each spec is used only by the method sharing its stem. writeClockSpec is used by writeClock,
     * whose parameter is named writeTimeReq.
     */
    public final ICsrCmdSpec getDeviceInfoSpec;        ///< command specification
    public final ICsrCmdSpec initSpec;                 ///< command specification
    public final ICsrCmdSpec getLogsSpec;              ///< command specification
    public final ICsrCmdSpec commitLogsSpec;           ///< command specification
    public final ICsrCmdSpec writeSettingsSpec;        ///< command specification
    public final ICsrCmdSpec writeTimeProfileSpec;     ///< command specification
    public final ICsrCmdSpec writeCardConfigSpec;      ///< command specification
    public final ICsrCmdSpec updateBlacklistSpec;      ///< command specification
    public final ICsrCmdSpec writeHolidaysSpec;        ///< command specification
    public final ICsrCmdSpec writeDstSpec;             ///< command specification
    public final ICsrCmdSpec resetToFactorySpec;       ///< command specification
    public final ICsrCmdSpec fwUploadInitSpec;         ///< command specification
    public final ICsrCmdSpec fwUploadBlockSpec;        ///< command specification
    public final ICsrCmdSpec fwUploadApplySpec;        ///< command specification
    public final ICsrCmdSpec keepAliveSpec;            ///< command specification
    public final ICsrCmdSpec ctSleepSpec;              ///< command specification

    /**
     * Constructs a new instance.
     *
     * @param execStrategy      the command execution strategy (not {@code null})
     * @param specFactory       the command specification factory (not {@code null})
     * @throws IllegalArgumentException if any argument is {@code null}
     */
    public DefaultCsrClientHermesCmdHandler(ICsrClientCmdExecutionStrategy execStrategy, ICsrHermesClassCmdSpecFactory specFactory)
            throws IllegalArgumentException {
        // Both checks run before any spec is created, so a null factory fails with
        // IllegalArgumentException instead of a NullPointerException partway through.
        ArgUtils.assertNotNull(execStrategy);
        ArgUtils.assertNotNull(specFactory);

        this.execStrategy = execStrategy;
        // All seventeen specs are built eagerly here. A failing factory method therefore aborts
        // construction, and specs for commands never sent are still created.
        this.writeClockSpec        = specFactory.createWriteClockCmdSpec();
        this.getDeviceInfoSpec     = specFactory.createGetDeviceInfoCmdSpec();
        this.initSpec              = specFactory.createInitCmdSpec();
        this.getLogsSpec           = specFactory.createGetLogsCmdSpec();
        this.commitLogsSpec        = specFactory.createCommitLogsCmdSpec();
        this.writeSettingsSpec     = specFactory.createWriteSettingsCmdSpec();
        this.writeTimeProfileSpec  = specFactory.createWriteTimeProfileCmdSpec();
        this.writeCardConfigSpec   = specFactory.createWriteCardConfigCmdSpec();
        this.updateBlacklistSpec   = specFactory.createUpdateBlacklistCmdSpec();
        this.writeHolidaysSpec     = specFactory.createWriteHolidaysCmdSpec();
        this.writeDstSpec          = specFactory.createWriteDstCmdSpec();
        this.resetToFactorySpec    = specFactory.createResetToFactoryCmdSpec();
        this.fwUploadInitSpec      = specFactory.createFwUploadInitCmdSpec();
        this.fwUploadBlockSpec     = specFactory.createFwUploadBlockCmdSpec();
        this.fwUploadApplySpec     = specFactory.createFwUploadApplyCmdSpec();
        this.keepAliveSpec         = specFactory.createKeepAliveCmdSpec();
        this.ctSleepSpec           = specFactory.createCtSleepCmdSpec();
    }

    // ICsrClientHermesCmdHandler methods:
    @Override
    public UBytes commitLogs(UBytes commitReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        // A null request is rejected here before the strategy is reached. Every method below that
        // takes a request follows the same check-then-send pattern.
        ArgUtils.assertNotNull(commitReq);
        // The cast assumes the spec's processed response is UBytes; a spec producing any other
        // type would make this throw ClassCastException.
        return (UBytes) execStrategy.execAndProcessCmd(commitLogsSpec, commitReq);
    }

    @Override
    public UBytes ctSleep()
            throws InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        // ctSleep is the only method here without a request parameter; it sends the shared empty
        // value, so no argument check is needed.
        return (UBytes) execStrategy.execAndProcessCmd(ctSleepSpec, CsrEmpty.INSTANCE);
    }

    @Override
    public UBytes fwUploadApply(UBytes applyReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(applyReq);
        // Unlike the typed firmware-update handler, whose apply takes a handle and returns
        // nothing, this variant passes raw bytes in both directions and returns the response to
        // the caller.
        return (UBytes) execStrategy.execAndProcessCmd(fwUploadApplySpec, applyReq);
    }

    @Override
    public UBytes fwUploadBlock(UBytes uploadReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(uploadReq);
        // No block-size limit is applied here; the length of uploadReq is whatever the caller
        // supplies.
        return (UBytes) execStrategy.execAndProcessCmd(fwUploadBlockSpec, uploadReq);
    }

    @Override
    public UBytes fwUploadInit(UBytes initReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(initReq);
        // Although init, block and apply form an upload sequence by name, this class keeps no
        // upload state, so each of these calls is sent independently of the others.
        return (UBytes) execStrategy.execAndProcessCmd(fwUploadInitSpec, initReq);
    }

    @Override
    public ICsrClientCmdExecutionStrategy   getCmdExecutionStrategy() {
        // The same strategy instance serves every command sent by this handler.
        return execStrategy;
    }

    @Override
    public UBytes getDeviceInfo(UBytes getReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(getReq);
        return (UBytes) execStrategy.execAndProcessCmd(getDeviceInfoSpec, getReq);
    }

    @Override
    public UBytes getLogs(UBytes getReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(getReq);
        return (UBytes) execStrategy.execAndProcessCmd(getLogsSpec, getReq);
    }

    @Override
    public UBytes init(UBytes initReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(initReq);
        // Nothing records whether init has been sent, so other commands can be issued before it or
        // without it.
        return (UBytes) execStrategy.execAndProcessCmd(initSpec, initReq);
    }

    @Override
    public UBytes keepAlive(UBytes keepAliveReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(keepAliveReq);
        // The handler runs no timer of its own; a keep-alive is sent only when a caller invokes
        // this method.
        return (UBytes) execStrategy.execAndProcessCmd(keepAliveSpec, keepAliveReq);
    }

    @Override
    public UBytes resetToFactory(UBytes resetReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(resetReq);
        // Sent like any other command, with no confirmation step in this class; the only guard is
        // the null check above.
        return (UBytes) execStrategy.execAndProcessCmd(resetToFactorySpec, resetReq);
    }

    @Override
    public UBytes updateBlacklist(UBytes updateBlacklistReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(updateBlacklistReq);
        return (UBytes) execStrategy.execAndProcessCmd(updateBlacklistSpec, updateBlacklistReq);
    }

    @Override
    public UBytes writeCardConfig(UBytes writeCardConfigReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(writeCardConfigReq);
        return (UBytes) execStrategy.execAndProcessCmd(writeCardConfigSpec, writeCardConfigReq);
    }

    @Override
    public UBytes writeClock(UBytes writeTimeReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(writeTimeReq);
        // The parameter name writeTimeReq and the spec name writeClockSpec refer to this same
        // command.
        return (UBytes) execStrategy.execAndProcessCmd(writeClockSpec, writeTimeReq);
    }

    @Override
    public UBytes writeDst(UBytes writeDstReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(writeDstReq);
        return (UBytes) execStrategy.execAndProcessCmd(writeDstSpec, writeDstReq);
    }

    @Override
    public UBytes writeHolidays(UBytes writeHolidaysReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(writeHolidaysReq);
        return (UBytes) execStrategy.execAndProcessCmd(writeHolidaysSpec, writeHolidaysReq);
    }

    @Override
    public UBytes writeSettings(UBytes writeSettingsReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(writeSettingsReq);
        return (UBytes) execStrategy.execAndProcessCmd(writeSettingsSpec, writeSettingsReq);
    }

    @Override
    public UBytes writeTimeProfile(UBytes writeTimeProfileReq)
            throws IllegalArgumentException, InterruptedException, CsrClientNotConnectedException, CsrClientCmdException {
        ArgUtils.assertNotNull(writeTimeProfileReq);
        // As with every method here, the response bytes are returned exactly as the strategy
        // produced them, cast to UBytes.
        return (UBytes) execStrategy.execAndProcessCmd(writeTimeProfileSpec, writeTimeProfileReq);
    }
}
