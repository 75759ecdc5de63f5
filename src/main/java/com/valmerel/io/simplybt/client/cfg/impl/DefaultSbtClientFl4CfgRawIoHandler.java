/*
 * Reads and writes device configuration parameters by typed key through a TLV-based master command
 * handler, caching parameter types and parameter infos. A read by plain key needs the parameter's
 * type, which comes from a type map filled lazily by a keys-all task or fully by fillCache. A read
 * by typed key goes straight to the device with the caller's type, then checks it against the
 * current value's type. fillCache also sets a flag that turns any later cache miss into an
 * immediate not-found while value caching is on. clearCache resets both maps and that flag.
 * writeParam rereads the parameter using the new value's type, validates, writes and updates the
 * info cache.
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
import com.valmerel.io.simplybt.client.cmd.ISbtClientFl4MasterCmdHandler;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdFailureException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.client.task.impl.AbstractSbtClientTask;
import com.valmerel.io.simplybt.client.task.impl.SbtClientFl4ReadCfgAllMappedTask;
import com.valmerel.io.simplybt.client.task.impl.SbtClientFl4ReadCfgKeysAllTask;
import com.valmerel.io.simplybt.core.frame.SbtStatus;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

import java.util.HashMap;
import java.util.Map;

public class DefaultSbtClientFl4CfgRawIoHandler implements ISbtClientCfgRawIoHandler {

    public final SbtClientCfgValueUtils valueUtils = new SbtClientCfgValueUtils();

    public final ISbtClientFl4MasterCmdHandler masterCmdHandler;

    /**
     * Key to parameter type, taken either from the keys-all task or from each cached value's type
     * in fillCache.
     */
    public final HashMap<SbtCfgParamKey, SbtCfgParamType> paramTypeCache = new HashMap<>();
    public final HashMap<SbtCfgParamKey, SbtCfgParamInfo> paramInfoCache = new HashMap<>();

    /**
     * True only between a successful fillCache and the next clearCache; while true, paramInfoCache
     * is treated as the complete parameter list.
     */
    private boolean allParamInfosCached = false;

    private boolean paramValueCacheEnabled = true;

    public DefaultSbtClientFl4CfgRawIoHandler(ISbtClientFl4MasterCmdHandler masterCmdHandler) throws IllegalArgumentException {
        ArgUtils.assertNotNull(masterCmdHandler);
        this.masterCmdHandler = masterCmdHandler;
    }

    /**
     * The typed key must carry the right type for the device lookup; the caller supplies it.
     */
    public final SbtCfgParamInfo readParamFromDevice(SbtCfgParamTypedKey key) {
        try {
            ArgUtils.assertNotNull(key);
            try {
                return masterCmdHandler.readCfgParamByKeyTlv(key);
            } catch (SbtClientCmdFailureException ex) {
                SbtStatus status = ex.getCmdStatus();
                // Only the ERROR_INDEX status is reported as not found; every other failure status
                // becomes a command exception.
                if(SbtStatus.ERROR_INDEX.equals(status)) {
                    throw new SbtClientCfgParamNotFoundException(key.getKey());
                }
                throw new SbtClientCfgParamCmdException(key.getKey(), ex);
            } catch (SbtClientCmdException ex) {
                throw new SbtClientCfgParamCmdException(key.getKey(), ex);
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    @Override
    public SbtCfgParamInfo readParam(SbtCfgParamKey key) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCfgParamException {
        SbtCfgParamInfo result = null;
        if(paramValueCacheEnabled) {
            result = paramInfoCache.get(key);
            // After fillCache, a miss means the device has no such parameter, so no device call is
            // made.
            if(allParamInfosCached && (result==null)) {
                throw new SbtClientCfgParamNotFoundException(key);
            }
        }
        if(result != null) {
            return result;
        }
        // Checked after the cache lookup because HashMap accepts a null key and simply returns
        // null there.
        ArgUtils.assertNotNull(key);
        HashMap<SbtCfgParamKey, SbtCfgParamType> paramTypeCache = this.paramTypeCache;
        // The type map is filled only when empty, so a key added on the device after that fill is
        // reported as not found until clearCache.
        if(paramTypeCache.isEmpty()) {
            //populate types cache
            AbstractSbtClientTask task = new SbtClientFl4ReadCfgKeysAllTask(masterCmdHandler);
            SbtCfgParamTypedKey[] paramKeys;
            try {
                paramKeys = (SbtCfgParamTypedKey[]) task.call();
            } catch (SbtClientCmdException ex) {
                throw new SbtClientCfgParamCmdException(key, ex);
            } catch (SbtClientTaskException ex) {
                throw new SbtClientCfgParamTaskException(key, ex);
            }
            for(SbtCfgParamTypedKey paramKey:paramKeys) {
                // A duplicate key keeps the type from its last occurrence.
                paramTypeCache.put(paramKey.getKey(), paramKey.getType());
            }
        }
        SbtCfgParamType paramType = paramTypeCache.get(key);
        if(paramType == null) {
            throw new SbtClientCfgParamNotFoundException(key);
        }
        // Combines the cached type with the plain key, e.g. key K cached with type T is read as
        // the typed key (T, K).
        result = readParamFromDevice(new SbtCfgParamTypedKey(paramType, key));
        if(paramValueCacheEnabled) {
            paramInfoCache.put(key, result);
        }
        return result;
    }

    @Override
    public SbtCfgParamInfo readParam(SbtCfgParamTypedKey key) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientCfgParamException {
        ArgUtils.assertNotNull(key);
        SbtCfgParamKey paramKey = key.getKey();
        SbtCfgParamInfo result = null;
        // The type map is not consulted here; the caller's type goes to the device as is.
        if(paramValueCacheEnabled) {
            result = paramInfoCache.get(paramKey);
            if(allParamInfosCached && (result==null)) {
                throw new SbtClientCfgParamNotFoundException(paramKey);
            }
        }
        if(result == null){
            result = readParamFromDevice(key);
            if(paramValueCacheEnabled) {
                // Stored before the type check below, so a result whose type does not match is
                // still cached.
                paramInfoCache.put(paramKey, result);
            }
        }
        // Also applies to cache hits, so a wrong requested type fails even when nothing is read
        // from the device.
        if(!key.getType().equals(result.getCurrentValue().getType())) {
            throw new SbtClientCfgParamTypeMismatchException(paramKey);
        }
        return result;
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
        SbtCfgParamInfo currentParamInfo = readParamFromDevice(new SbtCfgParamTypedKey(newValue.getType(), key));
        //check value consistency
        valueUtils.validateNewParamValue(currentParamInfo, newValue);
        try {
            masterCmdHandler.writeCfgParamTlv(paramEntry);
        } catch (SbtClientCmdFailureException ex) {
            // As in the read-by-index handler, three statuses map to specific exceptions and the
            // rest fall through to the generic command exception.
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
        // Only the info map is refreshed; the type map keeps its entry, and the new info keeps
        // every field except the current value from the pre-write read.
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
        // Resetting the flag first makes later misses go to the device again instead of failing as
        // not found.
        allParamInfosCached = false;
        paramTypeCache.clear();
        paramInfoCache.clear();
    }

    @Override
    public void fillCache() throws InterruptedException, SbtClientNotConnectedException, SbtClientCmdException, SbtClientTaskException {
        Map<SbtCfgParamKey, SbtCfgParamInfo> params=new SbtClientFl4ReadCfgAllMappedTask(masterCmdHandler).call();
        HashMap<SbtCfgParamKey, SbtCfgParamType> paramTypeCache = this.paramTypeCache;
        // Both maps are cleared only after the task has returned its map, so a failed task leaves
        // them as they were.
        paramTypeCache.clear();
        HashMap<SbtCfgParamKey, SbtCfgParamInfo> paramInfoCache = this.paramInfoCache;
        paramInfoCache.clear();
        for(Map.Entry<SbtCfgParamKey, SbtCfgParamInfo> entry : params.entrySet()) {
            paramTypeCache.put(entry.getKey(), entry.getValue().getCurrentValue().getType());
        }
        paramInfoCache.putAll(params);
        // Set last, once both maps hold the complete result.
        allParamInfosCached = true;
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
        // T is inferred as RuntimeException at each call site, so the compiler demands no throws
        // clause; the return type is there only for "throw sneakyThrow(...)".
        throw (T) thrown;
    }

}
