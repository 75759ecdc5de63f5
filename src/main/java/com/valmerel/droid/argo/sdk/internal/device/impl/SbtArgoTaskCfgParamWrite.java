/*
 * Writes one configuration parameter entry to the device and returns nothing. executeTask hands
 * the stored entry to the raw cfg I/O handler from the shared device handler. Each cfg-layer
 * failure is translated into an ArgoDeviceIoException with a failure code. If no raw handler is
 * available, the write is reported as unsupported and nothing is sent to the device. Unlike the
 * read tasks, no model conversion follows, so success is signalled only by returning normally.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cfg.ISbtClientCfgRawIoHandler;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamCmdException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamInvalidValueException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamNotFoundException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamTypeMismatchException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamWriteNotPermittedException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.frame.SbtStatus;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

import lombok.SneakyThrows;

class SbtArgoTaskCfgParamWrite extends AbstractSbtArgoDeviceIoTask<Void> {
    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

    private static final String CMD_ERROR_MSG_PREFIX = "failed to write cfg param - ";

    /**
     * Entry holding the key and value to write; the constructor rejects null.
     */
    private final SbtCfgParamEntry sbtCfgParamEntry;

    public SbtArgoTaskCfgParamWrite(final IArgoSbtDeviceIoHandler ioHandler,
                                    final SbtCfgParamEntry paramEntry) {
        super(ioHandler);
        ArgUtils.assertNotNull(paramEntry);
        this.sbtCfgParamEntry = paramEntry;
    }

    /**
     * SneakyThrows lets checked exceptions, including a rethrown command exception, leave the
     * method without a throws clause.
     */
    @Override
    @SneakyThrows
    public final Void executeTask() {
        // 1. Obtain "adapter"
        final ISbtClientCfgRawIoHandler cfgRawIoHandler = this.ioHandler.getCfgRawIoHandler();

        // 2. Cfg writing is implemented here
        if (cfgRawIoHandler != null) {
            try {
                cfgRawIoHandler
                        .writeParam(this.sbtCfgParamEntry);
            }
            catch (final SbtClientCfgParamNotFoundException e) {
                throw new ArgoDeviceIoException(
                        ArgoDeviceIoFailureCode.CMD_EC_CFG_PARAM_KEY_NOT_FOUND,
                        CMD_ERROR_MSG_PREFIX + e.getMessage(),
                        e);
            }
            catch (final SbtClientCfgParamTypeMismatchException e) {
                throw new ArgoDeviceIoException(
                        ArgoDeviceIoFailureCode.CMD_EC_CFG_PARAM_TYPE_MISMATCH,
                        CMD_ERROR_MSG_PREFIX + e.getMessage(),
                        e);
            }
            catch (final SbtClientCfgParamInvalidValueException e) {
                throw new ArgoDeviceIoException(
                        ArgoDeviceIoFailureCode.CMD_EC_CFG_PARAM_VALUE_INVALID,
                        CMD_ERROR_MSG_PREFIX + e.getMessage(),
                        e);
            }
            catch (final SbtClientCfgParamWriteNotPermittedException e) {
                throw new ArgoDeviceIoException(
                        ArgoDeviceIoFailureCode.CMD_EC_CFG_PARAM_WRITE_NOT_PERMITTED,
                        CMD_ERROR_MSG_PREFIX + e.getMessage(),
                        e);
            }
            catch (final SbtClientCfgParamCmdException e) {
                // The command exception is the cause. For a device-reported failure, the status
                // decides the code: ERROR_UUID_OP_NOT_ALLOWED maps to CMD_EC_OP_NOT_ALLOWED with a
                // fixed message, and any other status maps to CMD_EC_CFG_GENERIC. Command
                // exceptions that are not failures are rethrown unchanged.
                final SbtClientCmdException cmdException = (SbtClientCmdException) e.getCause();
                if (cmdException instanceof SbtClientCmdFailureException) {
                    final SbtClientCmdFailureException failureException =
                            (SbtClientCmdFailureException) cmdException;
                    // Calling equals on the constant makes a null reported status compare as false
                    // instead of throwing.
                    if (SbtStatus.ERROR_UUID_OP_NOT_ALLOWED.equals(failureException.getCmdStatus())) {
                        throw new ArgoDeviceIoException(
                                ArgoDeviceIoFailureCode.CMD_EC_OP_NOT_ALLOWED,
                                CMD_ERROR_MSG_PREFIX + "op not allowed",
                                e);
                    }
                    else {
                        throw new ArgoDeviceIoException(
                                ArgoDeviceIoFailureCode.CMD_EC_CFG_GENERIC,
                                CMD_ERROR_MSG_PREFIX + e.getMessage(),
                                e);
                    }
                }
                else {
                    throw cmdException;
                }
            }
            catch (final SbtClientCfgParamException e) {
                throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_CFG_GENERIC,
                        CMD_ERROR_MSG_PREFIX + e.getMessage(),
                        e);
            }
        }
        else {
            // No write is sent in this case, because the handler is missing before any I/O.
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_UNSUPPORTED,
                    "unsupported - no compatible cfg i/o handler available");
        }

        // No return, only side effects
        return null;
    }

    @Override
    public final SbtFeatureLevel getRequiredFeatureLevel() {
        return FEATURE_LEVEL_MIN;
    }

    @Override
    public final boolean requiresMasterMode() {
        return MASTER_MODE_REQUIRED;
    }
}
