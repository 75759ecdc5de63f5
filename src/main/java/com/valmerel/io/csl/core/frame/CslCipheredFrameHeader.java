/*
 * Wraps a core frame header together with a protocol version and a payload size for the ciphered
 * form of a frame. Session ID, TA number, frame type and the response flag are not stored a second
 * time here; their getters read through to the wrapped core header, so the two objects always
 * report the same values.
 */
package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class CslCipheredFrameHeader
    extends AbstractSimplePojo {

    public final CslFrameHeader coreHeader;

    public final int payloadSize;

    public final CslProtocolVersion protocolVersion;


    public CslCipheredFrameHeader(CslFrameHeader coreHeader, CslProtocolVersion protocolVersion, int payloadSize)
        throws IllegalArgumentException {
        super();

        ArgUtils.assertNotNull(coreHeader);

        // Rejects payload sizes that do not fit an unsigned 16-bit value before any field is set.
        ArgUtils.assertNotNull(payloadSize);
        ArgUtils.assertUInt16(payloadSize);

        this.coreHeader = coreHeader;
        this.protocolVersion = protocolVersion;
        this.payloadSize = payloadSize;
    }


    public CslFrameHeader getCoreHeader() {
        return this.coreHeader;
    }

    public int getPayloadSize() {
        return this.payloadSize;
    }

    public CslProtocolVersion getProtocolVersion() {
        return this.protocolVersion;
    }

    /**
     * Delegates to the core header, as do the next three getters; this class keeps no copy of
     * these values.
     */
    public CslSessionID getSessionId() {
        return this.coreHeader.getSessionId();
    }

    public CslTaNumber getTaNumber() {
        return this.coreHeader.getTaNumber();
    }

    public ECslFrameType getType() {
        return this.coreHeader.getType();
    }

    public boolean isResponse() {
        return this.coreHeader.isResponse();
    }
}
