/*
 * Collects broadcast replies into two caller-supplied lists: decoded frames with their packet
 * data, and exceptions for packets that were dropped. It works under the timeout and expected
 * header values inherited from the receiver settings.
 */
package com.valmerel.io.csl.client.channel.core;

import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.core.frame.CslFrame;

import java.util.List;

public interface ICslBroadcastClientFrameReceiver
    extends ICslClientFrameReceiverSettings
{
    public
    void receive
    (
        final List<IPacket<CslFrame>> receivedFrames,
        final List<IPacket<Exception>> invalidCipheredFrames
    )
    throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientPipeException;
}
