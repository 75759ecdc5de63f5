/*
 * Sends a plain request frame on a broadcast channel and returns the packet carrying its ciphered
 * form; bad input, no connection and IO faults raise the listed exceptions.
 */
package com.valmerel.io.csl.client.channel.core;

import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;

public interface ICslBroadcastClientFrameDispatcher
{
    public
    IPacket<CslCipheredFrame> send
    (
        final CslFrame payloadFrame
    )
    throws IllegalArgumentException, CslClientNotConnectedException, CslClientIoException;
}
