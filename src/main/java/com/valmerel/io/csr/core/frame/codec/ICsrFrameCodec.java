/*
 * Declares a codec for whole CSR frames that exposes its header codec and computes how much
 * payload fits into a frame of given size.
 */
package com.valmerel.io.csr.core.frame.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.io.csr.core.frame.CsrFrame;

public interface ICsrFrameCodec extends ISimpleDataCodec<CsrFrame> {
    int CRC_SIZE = 2;

    ICsrHeaderCodec getHeaderCodec();

    int calcMaxPayloadDataSize(int frameSize) throws IllegalArgumentException;

}
