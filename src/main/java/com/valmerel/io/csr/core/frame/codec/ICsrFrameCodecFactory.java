package com.valmerel.io.csr.core.frame.codec;

import com.valmerel.iclc.io.hash.IHashBuilder;

/**
 * Declares a source of a frame codec and of the separate hash builders for header and payload
 * checksums.
 */
public interface ICsrFrameCodecFactory {
    ICsrFrameCodec createFrameCodec();

    IHashBuilder createHeaderHashBuilder();

    IHashBuilder createFramePayloadHashBuilder();

}
