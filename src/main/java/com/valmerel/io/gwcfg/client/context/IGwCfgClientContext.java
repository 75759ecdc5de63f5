/*
 * Holds per-client settings: the command spec factory, a mutable command timeout in milliseconds,
 * and an opaque lower-layer context object.
 */
package com.valmerel.io.gwcfg.client.context;

import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpecFactory;

public interface IGwCfgClientContext
{

    IGwCfgCmdSpecFactory getCmdSpecFactory();

    int getCmdTimeoutMs();

    void setCmdTimeoutMs(int ms) throws IllegalArgumentException;

    /**
     * @return lower layer specific context information
     */
    Object getLowerLayerContext();
}
