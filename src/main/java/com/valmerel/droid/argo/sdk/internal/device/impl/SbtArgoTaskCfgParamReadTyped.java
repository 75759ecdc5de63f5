/*
 * Reads one configuration parameter by a typed key and returns it converted to ArgoCfgParamInfo.
 * It fetches the raw cfg I/O handler from the shared device handler and calls readParam with the
 * typed key. Cfg exceptions are mapped to ArgoDeviceIoException failure codes, and the raw info is
 * then converted with the cfg model adapter. There is no separate type-mismatch branch, so a
 * failure raised as a cfg param exception of any other kind ends in the generic CMD_EC_CFG_GENERIC
 * branch.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamInfo;
import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.internal.model.cfg.IArgoSbtCfgModelAdapter;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cfg.ISbtClientCfgRawIoHandler;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamCmdException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamNotFoundException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

import lombok.SneakyThrows;

class SbtArgoTaskCfgParamReadTyped extends AbstractSbtArgoDeviceIoTask<ArgoCfgParamInfo> {
    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;

    private static final String CMD_ERROR_MSG_PREFIX = "failed to read cfg param - ";

    /**
     * Typed key passed unchanged to readParam; the constructor rejects null.
     */
    private final SbtCfgParamTypedKey sbtTypedKey;

    public SbtArgoTaskCfgParamReadTyped(final IArgoSbtDeviceIoHandler ioHandler,
                                        final SbtCfgParamTypedKey key) {
        super(ioHandler);
        ArgUtils.assertNotNull(key);
        this.sbtTypedKey = key;
    }

    /**
     * SneakyThrows lets the rethrown command exception and other checked exceptions propagate
     * without a throws clause.
     */
    @Override
    @SneakyThrows
    public final ArgoCfgParamInfo executeTask() {
        // 1. Obtain "adapter"
        final ISbtClientCfgRawIoHandler cfgRawIoHandler = this.ioHandler.getCfgRawIoHandler();
        // Set only in the try block. Every other path throws, so step 3 always sees an assigned
        // value.
        final SbtCfgParamInfo sbtCfgParamInfo;

        // 2. Cfg reading is implemented here
        if (cfgRawIoHandler != null) {
            try {
                sbtCfgParamInfo = cfgRawIoHandler
                        .readParam(this.sbtTypedKey);
            }
            catch (final SbtClientCfgParamNotFoundException e) {
                throw new ArgoDeviceIoException(
                        ArgoDeviceIoFailureCode.CMD_EC_CFG_PARAM_KEY_NOT_FOUND,
                        CMD_ERROR_MSG_PREFIX + e.getMessage(),
                        e);
            }
            catch (final SbtClientCfgParamCmdException e) {
                // A device-reported command failure maps to CMD_EC_CFG_GENERIC. Any other command
                // exception found as the cause is rethrown unwrapped.
                final SbtClientCmdException cmdException = (SbtClientCmdException) e.getCause();
                if (cmdException instanceof SbtClientCmdFailureException) {
                    throw new ArgoDeviceIoException(
                            ArgoDeviceIoFailureCode.CMD_EC_CFG_GENERIC,
                            CMD_ERROR_MSG_PREFIX + e.getMessage(),
                            e);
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
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_UNSUPPORTED,
                    "unsupported - no compatible cfg i/o handler available");
        }

        // 3. Convert IO layer model elements to Argo's API model
        final IArgoSbtCfgModelAdapter cfgModelAdapter =
                this.ioHandler.getCfgModelAdapter();
        // If the adapter rejects the raw info with IllegalArgumentException, the whole read fails
        // with a fixed "unsupported cfgParamInfo" message.
        try {
            // IllegalArgumentException
            return cfgModelAdapter.wrapParamInfo(sbtCfgParamInfo);
        }
        catch (final IllegalArgumentException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.CMD_EC_CFG_GENERIC,
                    CMD_ERROR_MSG_PREFIX + "unsupported cfgParamInfo",
                    e);
        }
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
