/*
 * Exposes one request-response exchange of SBT frames together with the session it belongs to,
 * whose context supplies the frame codecs and command timeouts; sendReceive takes its timeout in
 * milliseconds, per the parameter name, and may be interrupted.
 */
package com.valmerel.io.simplybt.client.channel;

import com.valmerel.io.simplybt.client.exception.SbtClientIoException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.core.frame.SbtRequestFrame;
import com.valmerel.io.simplybt.core.frame.SbtResponseFrame;

/**
 * Sends an SBT request frame and waits for its response frame.
 */
public interface ISbtClientFrameChannel {

    ISbtClientSession getSession();

    SbtResponseFrame sendReceive(SbtRequestFrame reqFrame, int rspTimeoutMs) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientIoException;

}
