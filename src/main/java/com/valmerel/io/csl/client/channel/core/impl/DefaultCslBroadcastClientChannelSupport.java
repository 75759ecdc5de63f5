/*
 * Immutable holder that pairs a broadcast frame dispatcher with its frame receiver. Each getter
 * returns the same instance every time, so settings changed on the receiver stay in effect for
 * later calls through this object.
 */
package com.valmerel.io.csl.client.channel.core.impl;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientChannelSupport;
import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientFrameDispatcher;
import com.valmerel.io.csl.client.channel.core.ICslBroadcastClientFrameReceiver;

public class DefaultCslBroadcastClientChannelSupport
    extends AbstractSimplePojo
    implements ICslBroadcastClientChannelSupport
{
    /* === members === */

    private final ICslBroadcastClientFrameDispatcher frameDispatcher;

    private final ICslBroadcastClientFrameReceiver frameReceiver;

    /* === * === */

    public DefaultCslBroadcastClientChannelSupport
    (
        final ICslBroadcastClientFrameDispatcher frameDispatcher,
        final ICslBroadcastClientFrameReceiver frameReceiver
    )
    throws IllegalArgumentException
    {
        super();

        // Both parts are checked before assignment, so a built object never returns null from its
        // getters.
        ArgUtils.assertNotNull(frameDispatcher);
        ArgUtils.assertNotNull(frameReceiver);

        this.frameDispatcher = frameDispatcher;
        this.frameReceiver = frameReceiver;
    }

    /* === * === */

    @Override
    public
    ICslBroadcastClientFrameDispatcher getFrameDispatcher()
    {
        // Returned as stored, with no copy.
        return this.frameDispatcher;
    }

    @Override
    public
    ICslBroadcastClientFrameReceiver getFrameReceiver()
    {
        return this.frameReceiver;
    }
}
