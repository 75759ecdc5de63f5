/*
 * Receives a single decoded frame from a unicast client channel and adds a receive retry count to
 * the shared receiver settings; the count setter may refuse values with IllegalArgumentException.
 */
package com.valmerel.io.csl.client.channel.core;

import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.core.frame.CslFrame;

public interface ICslUnicastClientFrameReceiver
    extends ICslClientFrameReceiverSettings
{
    public
    int getRecvRetryCount();

    public
    void setRecvRetryCount
    (
        final int recvRetryCount
    )
    throws IllegalArgumentException;

    public
    CslFrame receive()
    throws InterruptedException, CslClientNotConnectedException, CslClientIoException;
}
