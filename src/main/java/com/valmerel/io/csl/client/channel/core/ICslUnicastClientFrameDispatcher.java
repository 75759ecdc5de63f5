/*
 * Turns a plain CSL frame into the ciphered frame it returns. The declared exceptions separate
 * four failures: a bad argument, a missing connection, an encoding failure and a lower-layer
 * failure.
 */
package com.valmerel.io.csl.client.channel.core;

import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRequestFrameCodecException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;

/**
 * Encrypts and sends the frames of a unicast CSL channel.
 */
public interface ICslUnicastClientFrameDispatcher {

    CslCipheredFrame send(CslFrame request) throws IllegalArgumentException, CslClientNotConnectedException, CslClientRequestFrameCodecException, CslClientPipeException;

}
