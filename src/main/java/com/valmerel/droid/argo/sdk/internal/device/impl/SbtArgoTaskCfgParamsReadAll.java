/*
 * Reads every configuration parameter from the device and returns, as a list, those the API model
 * can represent. executeTask picks a read-all client task by the server's feature level and runs
 * it through runSbtTask with the FL4 master command handler. Each raw entry is then converted with
 * the cfg model adapter. Entries the adapter rejects are logged and skipped rather than failing
 * the whole read.
 */
package com.valmerel.droid.argo.sdk.internal.device.impl;

import com.valmerel.droid.argo.sdk.internal.device.IArgoSbtDeviceIoHandler;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoException;
import com.valmerel.droid.argo.sdk.api.device.ArgoDeviceIoFailureCode;
import com.valmerel.droid.argo.sdk.api.model.cfg.ArgoCfgParamInfo;
import com.valmerel.droid.argo.sdk.internal.model.cfg.IArgoSbtCfgModelAdapter;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.client.task.impl.AbstractSbtClientTask;
import com.valmerel.io.simplybt.client.task.impl.SbtClientFl2ReadCfgAllTask;
import com.valmerel.io.simplybt.client.task.impl.SbtClientFl4ReadCfgAllTask;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.info.SbtFeatureLevel;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SbtArgoTaskCfgParamsReadAll extends AbstractSbtArgoDeviceIoTask<List<ArgoCfgParamInfo>> {
    public static final boolean MASTER_MODE_REQUIRED = true;
    public static final SbtFeatureLevel FEATURE_LEVEL_MIN = SbtFeatureLevel.FL_2;
    private static final Logger LOGGER = LoggerFactory.getLogger(SbtArgoTaskCfgParamsReadAll.class);

    protected SbtArgoTaskCfgParamsReadAll(final IArgoSbtDeviceIoHandler ioHandler) {
        super(ioHandler);
    }

    @Override
    @SneakyThrows
    public final List<ArgoCfgParamInfo> executeTask() {
        // 1. Obtain "adapter"
        final ISbtClientFl4MasterCmdHandler fl4MasterCmdHandler =
                this.ioHandler.getFl4MasterCmdHandler();

        // 2. Cfg reading is implemented here
        final AbstractSbtClientTask readCfgAllTask;
        // A feature level value of 4 or higher selects the FL4 read-all task, and any lower value
        // gets the FL2 task. Both are built on the same FL4 master command handler.
        if (this.ioHandler.getInfoServer().getFeatureLevel().getValue() >= 4) {
            readCfgAllTask = new SbtClientFl4ReadCfgAllTask(fl4MasterCmdHandler);
        }
        else {
            readCfgAllTask = new SbtClientFl2ReadCfgAllTask(fl4MasterCmdHandler);
        }

        final SbtCfgParamInfo[] sbtCfgParamInfos;
        try {
            // The generic task result is cast to the raw entry array. A task failure becomes
            // INTERNAL_ERROR carrying the task's own message.
            sbtCfgParamInfos = (SbtCfgParamInfo[]) runSbtTask(readCfgAllTask);
        }
        catch (final SbtClientTaskException e) {
            throw new ArgoDeviceIoException(ArgoDeviceIoFailureCode.INTERNAL_ERROR,
                    e.getMessage(),
                    e);
        }

        // 3. Convert IO layer model elements to Argo's API model
        final List<ArgoCfgParamInfo> argoCfgParamInfoList =
                new ArrayList<>(sbtCfgParamInfos.length);
        {
            final IArgoSbtCfgModelAdapter cfgModelAdapter =
                    this.ioHandler.getCfgModelAdapter();
            // List order follows the device's array. With 10 raw entries of which 1 is rejected,
            // the list holds 9, and it is empty when the array is empty.
            for (final SbtCfgParamInfo sbtCfgParamInfo : sbtCfgParamInfos) {
                try {
                    // NOTE: IllegalArgumentException MAY occur here if we get unknown data from device
                    argoCfgParamInfoList.add(cfgModelAdapter.wrapParamInfo(sbtCfgParamInfo));
                }
                catch (final IllegalArgumentException e) {
                    // Rejected entries are only logged at info level, so the caller gets a shorter
                    // list and no error.
                    LOGGER.info("DROPPING unsupported cfgParamInfo", e);
                }
            }
        }

        return argoCfgParamInfoList;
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
