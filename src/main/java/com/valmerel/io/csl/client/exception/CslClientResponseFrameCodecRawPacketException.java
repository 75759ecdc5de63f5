package com.valmerel.io.csl.client.exception;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;

/**
 * A received raw packet could not be decoded into a CSL frame; the packet is kept for reporting.
 */
public class CslClientResponseFrameCodecRawPacketException extends CslClientResponseFrameCodecException {
    private static final long serialVersionUID = 1L;

    private final transient IRawPacket rawPacket;

    public CslClientResponseFrameCodecRawPacketException(IRawPacket rawPacket, CodecException cause) {
        super("failed to decode raw packet", cause);
        this.rawPacket = rawPacket;
    }

    @Override
    public synchronized CodecException getCause() {
        return (CodecException) super.getCause();
    }

    public IRawPacket getRawPacket() {
        return rawPacket;
    }
}
