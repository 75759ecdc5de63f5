/*
 * Reads and writes device configuration parameters through a master command handler, addressing
 * each parameter by its position in the device's full parameter list. fillCache runs a read-all
 * task and records every parameter's position and info in two maps. readParamFromDevice fills
 * those maps on first use, reads the single parameter at the cached position and checks that the
 * device returned the same key. readParam serves from the info map when value caching is on and
 * goes to the device otherwise. writeParam always rereads the parameter, validates the new value,
 * writes it and then refreshes the cached info.
 */
package com.valmerel.io.simplybt.client.cfg.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.cfg.ISbtClientCfgRawIoHandler;
import com.valmerel.io.simplybt.client.cfg.SbtClientCfgValueUtils;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamCmdException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamInvalidValueException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamNotFoundException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamTaskException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamTypeMismatchException;
import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamWriteNotPermittedException;
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl2MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.client.task.impl.SbtClientFl2ReadCfgAllTask;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;

import java.util.HashMap;

public class DefaultSbtClientFl2CfgRawIoHandler implements ISbtClientCfgRawIoHandler {


    public final SbtClientCfgValueUtils valueUtils = new SbtClientCfgValueUtils();

    public final ISbtClientFl2MasterCmdHandler masterCmdHandler;

    /**
     * Maps each key to its position in the array returned by the read-all task;
     * readParamFromDevice treats an empty map as "not loaded yet" and refills it.
     */
    public final HashMap<SbtCfgParamKey, Integer> paramIndexCache = new HashMap<>();
    public final HashMap<SbtCfgParamKey, SbtCfgParamInfo> paramInfoCache = new HashMap<>();

    /**
     * When false, readParam skips paramInfoCache and writeParam leaves it untouched; the index map
     * is used either way.
     */
    private boolean paramValueCacheEnabled = true;

    public DefaultSbtClientFl2CfgRawIoHandler(ISbtClientFl2MasterCmdHandler masterCmdHandler) throws IllegalArgumentException {
        ArgUtils.assertNotNull(masterCmdHandler);
        this.masterCmdHandler = masterCmdHandler;
    }

    public final SbtCfgParamInfo readParamFromDevice(SbtCfgParamKey key) {
        // Any throwable, checked or not, is rethrown unchanged, so callers still see
        // InterruptedException or the parameter exceptions even though none are declared here.
        try {
            ArgUtils.assertNotNull(key);
            HashMap<SbtCfgParamKey, Integer> paramIndexCache = this.paramIndexCache;
            // If the device reports no parameters at all, the map stays empty and every call
            // repeats the full read.
            if(paramIndexCache.isEmpty()) {
                try {
                    fillCache();
                } catch (SbtClientCmdException ex) {
                    throw new SbtClientCfgParamCmdException(key, ex);
                } catch (SbtClientTaskException ex) {
                    throw new SbtClientCfgParamTaskException(key, ex);
                }
            }
            Integer index = paramIndexCache.get(key);
            if(index == null) {
                throw new SbtClientCfgParamNotFoundException(key);
            }
            SbtCfgParamsReadResponse response;
            try {
                // Reads a window of one parameter starting at the cached position.
                response = masterCmdHandler.readCfgParams(index.intValue(), 1);
            } catch (SbtClientCmdException ex) {
                throw new SbtClientCfgParamCmdException(key, ex);
            }
            // Any count other than exactly one means nothing usable sits at that position.
            if(response.getParamInfosCount() != 1) {
                throw new SbtClientCfgParamNotFoundException(key);
            }
            SbtCfgParamInfo paramInfo = response.getParamInfo(0);
            // A different key at the cached position means the cached positions are stale; callers
            // must clearCache (or fillCache) before a retry can succeed.
            if(!key.equals(paramInfo.getKey())) {
                throw new SbtClientCfgParamException(key, "param index mismatch, clear cache and retry");
            }
            return paramInfo;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public SbtCfgParamInfo readParam(SbtCfgParamKey key) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCfgParamException {
        // A cache hit returns with no device traffic; a miss reads from the device but does not
        // store the result. A null key misses the HashMap and is then rejected by
        // readParamFromDevice.
        SbtCfgParamInfo result = paramValueCacheEnabled?paramInfoCache.get(key):null;
        return result != null?result:readParamFromDevice(key);
    }

    @Override
    public SbtCfgParamInfo readParam(SbtCfgParamTypedKey key) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCfgParamException {
        ArgUtils.assertNotNull(key);
        SbtCfgParamInfo paramInfo = readParam(key.getKey());
        // The requested type is compared with the type of the parameter's current value, whether
        // that value came from the cache or from the device.
        if(!key.getType().equals(paramInfo.getCurrentValue().getType())) {
            throw new SbtClientCfgParamTypeMismatchException(key.getKey());
        }
        return paramInfo;
    }

    @Override
    public void writeParam(SbtCfgParamKey key, SbtCfgParamTypedValue newValue) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCfgParamException {
        writeParam(new SbtCfgParamEntry(key, newValue));
    }

    @Override
    public void writeParam(SbtCfgParamEntry paramEntry) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCfgParamException {
        ArgUtils.assertNotNull(paramEntry);
        SbtCfgParamKey key = paramEntry.getKey();
        SbtCfgParamTypedValue newValue = paramEntry.getValue();
        //find param type
        SbtCfgParamInfo currentParamInfo = readParamFromDevice(key);
        //check value consistency
        valueUtils.validateNewParamValue(currentParamInfo, newValue);
        try {
            masterCmdHandler.writeCfgParam(paramEntry);
        } catch (SbtClientCmdFailureException ex) {
            // Three failure statuses get their own exceptions; any other status falls through to
            // the generic command exception below.
            switch (ex.getCmdStatus().getValue()) {
                case 2:
                    throw new SbtClientCfgParamInvalidValueException(key, ex);
                case 9:
                    throw new SbtClientCfgParamTypeMismatchException(key, ex);
                case 89:
                    throw new SbtClientCfgParamWriteNotPermittedException(key, ex);
            }
            throw new SbtClientCfgParamCmdException(key, ex);
        } catch (SbtClientCmdException ex) {
            throw new SbtClientCfgParamCmdException(key, ex);
        }
        // The new info is built from the info read before the write with only the current value
        // replaced, so its other fields reflect that earlier read.
        if(paramValueCacheEnabled) {
            //update cache
            SbtCfgParamInfo newParamInfo =
                    new SbtCfgParamInfo.Builder(currentParamInfo)
                            .setCurrentValue(newValue)
                            .build();
            paramInfoCache.put(key, newParamInfo);
        }
    }

    @Override
    public void clearCache() {
        // The next readParamFromDevice sees an empty index map and runs the full read again.
        paramIndexCache.clear();
        paramInfoCache.clear();
    }

    @Override
    public void fillCache() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException, SbtClientTaskException {
        // Position i in this array is the index later passed to readCfgParams.
        SbtCfgParamInfo[] paramInfos = new SbtClientFl2ReadCfgAllTask(masterCmdHandler).call();
        HashMap<SbtCfgParamKey, Integer> paramIndexCache = this.paramIndexCache;
        // Clearing happens only after the task returns, so a failing task leaves the previous maps
        // intact.
        paramIndexCache.clear();
        HashMap<SbtCfgParamKey, SbtCfgParamInfo> paramInfoCache = this.paramInfoCache;
        paramInfoCache.clear();
        for(int i=0;i<paramInfos.length;i++) {
            SbtCfgParamKey paramKey = paramInfos[i].getKey();
            // If a key appears twice, the later position and info overwrite the earlier ones.
            paramIndexCache.put(paramKey, i);
            paramInfoCache.put(paramKey, paramInfos[i]);
        }
    }

    @Override
    public boolean isParamValueCacheEnabled() {
        return paramValueCacheEnabled;
    }

    @Override
    public void setParamValueCacheEnabled(boolean paramValueCacheEnabled) {
        this.paramValueCacheEnabled = paramValueCacheEnabled;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Unchecked cast of T compiles at the call sites because T is inferred as
        // RuntimeException; the return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
