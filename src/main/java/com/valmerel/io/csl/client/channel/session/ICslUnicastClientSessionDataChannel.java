/*
 * Each method sends one frame and waits for the answer, so it can be interrupted and can fail on
 * connection or I/O. sendReceiveHandshakeRequest turns a session request into a handshake step,
 * and sendReceiveHandshake trades one step for the next. sendReceiveFin addresses a session by its
 * ID and transaction number.
 */
package com.valmerel.io.csl.client.channel.session;

import com.valmerel.io.csl.client.exception.CslClientIoException;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionHandshakeStep;
import com.valmerel.io.csl.core.crypto.CslCryptoSessionRequest;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslSessionID;
import com.valmerel.io.csl.core.frame.CslTaNumber;

/**
 * Carries the CSL session handshake and end frames.
 */
public interface ICslUnicastClientSessionDataChannel {

    /**
     * Returns the reply as a raw CSL frame rather than a typed handshake step.
     */
    CslFrame sendReceiveFin(CslSessionID sessionId, CslTaNumber taNumber) throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientIoException;

    CslCryptoSessionHandshakeStep sendReceiveHandshake(CslCryptoSessionHandshakeStep shsStepRequest) throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientIoException;

    CslCryptoSessionHandshakeStep sendReceiveHandshakeRequest(CslCryptoSessionRequest cslSessionRequest) throws IllegalArgumentException, InterruptedException, CslClientNotConnectedException, CslClientIoException;

}
