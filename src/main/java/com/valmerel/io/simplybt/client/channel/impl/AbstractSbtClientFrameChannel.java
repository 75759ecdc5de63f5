/*
 * Provides the shared request/response path for client frame channels. sendReceive encodes a
 * request frame with the session context's codec provider, hands the raw bytes to the subclass's
 * transceive, and decodes the reply into a response frame. Subclasses supply only the byte-level
 * exchange. A null reply becomes a timeout exception, and an encode or decode failure becomes a
 * frame codec exception.
 */
package com.valmerel.io.simplybt.client.channel.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.client.channel.ISbtClientFrameChannel;
import com.valmerel.io.simplybt.client.exception.SbtClientFrameCodecException;
import com.valmerel.io.simplybt.client.exception.SbtClientIoException;
import com.valmerel.io.simplybt.client.exception.SbtClientNotConnectedException;
import com.valmerel.io.simplybt.client.exception.SbtClientTimeoutException;
import com.valmerel.io.simplybt.client.session.ISbtClientSession;
import com.valmerel.io.simplybt.core.frame.SbtRequestFrame;
import com.valmerel.io.simplybt.core.frame.SbtResponseFrame;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class AbstractSbtClientFrameChannel implements ISbtClientFrameChannel {

    /**
     * The logger is keyed to the interface name, so every subclass logs under one shared category.
     */
    private final static Logger LOGGER = LoggerFactory.getLogger(ISbtClientFrameChannel.class.getName());

    public final ISbtClientSession session;

    /**
     * The session must be non-null, and because the field is final it stays fixed for the
     * channel's life.
     */
    public AbstractSbtClientFrameChannel(ISbtClientSession session) throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(session);
        this.session = session;
    }

    /**
     * Sends writeData and waits up to timeoutMs for the reply; sendReceive treats a null return as
     * a timeout, so returning null is the way to signal no response.
     */
    public abstract UBytes transceive(int timeoutMs, UBytes writeData);

    @Override
    public ISbtClientSession getSession() {
        return this.session;
    }

    @Override
    public SbtResponseFrame sendReceive(SbtRequestFrame reqFrame, int rspTimeoutMs) throws IllegalArgumentException, InterruptedException, SbtClientNotConnectedException, SbtClientIoException {
        ISbtClientSession session = this.session;
        ArgUtils.assertNotNull(reqFrame);
        ArgUtils.assertUInt(rspTimeoutMs);
        try {
            LOGGER.debug("sending request: {}", reqFrame);
            UBytes rawReq;
            try {
                // The codec provider is looked up through the session context on every call, so
                // the encoder is never cached in this class.
                rawReq = UBytes.createUnsafe(session.getContext().getFrameCodecProvider().getRequestFrameEncoder().encode(reqFrame));
            } catch(CodecException e) {
                throw new SbtClientFrameCodecException("failed to encode request frame", e);
            }
            LOGGER.trace("sending request (raw): {}", rawReq);
            LOGGER.debug("response timeout: {}", rspTimeoutMs);
            UBytes rawRsp = this.transceive(rspTimeoutMs, rawReq);
            if(rawRsp == null) {
                throw new SbtClientTimeoutException("got 'null' from ll");
            }
            LOGGER.trace("received response (raw): {}", rawRsp);
            SbtResponseFrame rspFrame;
            try {
                rspFrame = session.getContext().getFrameCodecProvider().getResponseFrameDecoder().decode(rawRsp);
            } catch(CodecException e) {
                throw new SbtClientFrameCodecException("failed to decode response frame", e);
            }
            LOGGER.debug("received response: {}", rspFrame);
            return rspFrame;
        } catch(RuntimeException e) {
            throw new SbtClientIoException("internal i/o error", e);
        }
    }
}
