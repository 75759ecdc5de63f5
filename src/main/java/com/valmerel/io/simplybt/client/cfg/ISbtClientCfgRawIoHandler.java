package com.valmerel.io.simplybt.client.cfg;

import com.valmerel.io.simplybt.client.cfg.exception.SbtClientCfgParamException;
import com.valmerel.io.simplybt.client.cmd.exception.SbtClientCmdException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.task.exception.SbtClientTaskException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;

/**
 * Raw SBT parameter level interface.
 * <p/>
 * Provides 'raw' access to SBT parameters.
 */
public interface ISbtClientCfgRawIoHandler {

    // ----------------------------------------------------------------
    // param value cache API
    // ----------------------------------------------------------------

    /**
     * Clears parameter value cache.
     */
    void clearCache();

    /**
     * Fills the parameter value cache.
     */
    void fillCache() throws InterruptedException, SbtClientNotConnectedException,
            SbtClientCmdException, SbtClientTaskException;

    /**
     * Returns whether param value cache is enabled.
     */
    boolean isParamValueCacheEnabled();

    // ----------------------------------------------------------------
    // param read API
    // ----------------------------------------------------------------

    /**
     * Returns parameter info for key.
     */
    SbtCfgParamInfo readParam(SbtCfgParamKey paramKey)
            throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Returns parameter info for typed key.
     */
    SbtCfgParamInfo readParam(SbtCfgParamTypedKey typedParamKey)
            throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    // ----------------------------------------------------------------
    // param value cache API
    // ----------------------------------------------------------------

    /**
     * Enables (true) or disables (false) param value cache.
     */
    void setParamValueCacheEnabled(boolean enabled);

    /**
     * SBT parameter write API
     */
    void writeParam(SbtCfgParamEntry paramEntry)
            throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;

    /**
     * Writes a typed value to the parameter for the given key. This is the same operation as the
     * entry form, with key and value passed separately. IllegalArgumentException covers bad
     * arguments. Refusals by the parameter, such as a type mismatch, an out-of-range value or a
     * write that is not permitted, arrive as SbtClientCfgParamException, the base of those
     * specific exceptions.
     */
    void writeParam(SbtCfgParamKey key, SbtCfgParamTypedValue typedValue)
            throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException,
            SbtClientCfgParamException;
}
