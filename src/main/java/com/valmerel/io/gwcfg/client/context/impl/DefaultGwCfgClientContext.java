/*
 * Stores the command spec factory, an opaque lower-layer context, and a command timeout that
 * starts at 5000 ms and can be changed later.
 */
package com.valmerel.io.gwcfg.client.context.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.client.context.IGwCfgClientContext;
import com.valmerel.io.gwcfg.core.cmd.IGwCfgCmdSpecFactory;

public class DefaultGwCfgClientContext implements IGwCfgClientContext
{

    private final IGwCfgCmdSpecFactory cmdSpecFactory;
    private final Object               lowerLayerContext;
    private int                        cmdTimeoutMs = 5000;            // > 0



    public DefaultGwCfgClientContext(IGwCfgCmdSpecFactory cmdSpecFactory, Object lowerLayerContext)
                                                                                                   throws IllegalArgumentException
    {

        ArgUtils.assertNotNull(cmdSpecFactory);

        this.cmdSpecFactory = cmdSpecFactory;
        // The lower-layer context is not checked and may be null; a connection factory that needs
        // a specific type rejects it later.
        this.lowerLayerContext = lowerLayerContext;
    }

    public IGwCfgCmdSpecFactory getCmdSpecFactory()
    {
        return this.cmdSpecFactory;
    }

    public int getCmdTimeoutMs()
    {
        return this.cmdTimeoutMs;
    }

    public Object getLowerLayerContext()
    {
        return this.lowerLayerContext;
    }

    public void setCmdTimeoutMs(int ms) throws IllegalArgumentException
    {

        // Validation runs before the assignment, so a rejected value leaves the previous timeout
        // in place.
        ArgUtils.assertUIntNotZero(ms);
        this.cmdTimeoutMs = ms;
    }

}
