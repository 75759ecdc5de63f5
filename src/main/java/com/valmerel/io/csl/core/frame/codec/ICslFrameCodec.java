/*
 * Declares the codec that turns plain frames into ciphered frames and back. It is built from a
 * header codec, a payload codec and a signature hash builder, and it exposes all three.
 */
package com.valmerel.io.csl.core.frame.codec;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.CslFrame;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;

public interface ICslFrameCodec extends ISimpleCodec<CslFrame, CslCipheredFrame> {
	ICslCipheredFrameHeaderCodec getHeaderCodec();
	ICslFramePayloadCodec getPayloadCodec();
	ICslFrameSignatureHashBuilder getSignatureHashBuilder();
	
	CslProtocolVersion getSupportedProtocolVersion();
	
	int calcMaxRawPayloadDataSize(final int maxFrameDataSize) throws IllegalArgumentException;
}
