/*
 * Declares the codec for complete ciphered frames, exposing the header codec it works with and the
 * one protocol version it accepts.
 */
package com.valmerel.io.csl.core.frame.codec;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;

public interface ICslCipheredFrameCodec extends ISimpleDataCodec<CslCipheredFrame> {
	ICslCipheredFrameHeaderCodec getHeaderCodec();
	
	CslProtocolVersion getSupportedProtocolVersion();
}
