/*
 * Holds what a client session carries: the required client context, an opaque lower-layer session
 * object and a mutable maximum payload size, which the tasks read to size their command blocks.
 */
package com.valmerel.io.simplybt.client.session.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.client.context.ISbtClientContext;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;

public class DefaultSbtClientSession implements ISbtClientSession {

    public static final int DEFAULT_MAX_PAYLOAD_SIZE = 240;

    private final ISbtClientContext context;
    private final Object lowerLayerSession;

    private int maxPayloadSize = DEFAULT_MAX_PAYLOAD_SIZE;

    public DefaultSbtClientSession(ISbtClientContext context, Object lowerLayerSession) throws IllegalArgumentException {
        super();
        // Only the context is validated; the lower-layer session may be null and is stored as
        // given.
        ArgUtils.assertNotNull(context);
        this.context = context;
        this.lowerLayerSession = lowerLayerSession;
    }

    @Override
    public ISbtClientContext getContext() {
        return this.context;
    }

    @Override
    public Object getLowerLayerSession() {
        return lowerLayerSession;
    }

    @Override
    public int getMaxPayloadSize() {
        return maxPayloadSize;
    }

    @Override
    public void setMaxPayloadSize(int maxPayloadSize) throws IllegalArgumentException {
        // If ArgUtils.assertUIntNotZero throws, the previous size stays in place.
        ArgUtils.assertUIntNotZero(maxPayloadSize);
        this.maxPayloadSize = maxPayloadSize;
    }

}
