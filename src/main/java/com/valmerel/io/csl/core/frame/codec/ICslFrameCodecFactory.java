/*
 * Declares a factory for the codecs and hash builders of one protocol version. Callers can build
 * each part on its own, or assemble a frame codec from a header codec, a payload codec and a
 * signature hash builder.
 */
package com.valmerel.io.csl.core.frame.codec;

import com.valmerel.iclc.cipher.codec.ICipherCodec;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.io.hash.IHashBuilderFactory;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;

public interface ICslFrameCodecFactory {
	ICslCipheredFrameCodec createCipheredFrameCodec();
	ICslCipheredFrameHeaderCodec createCipheredHeaderCodec();
	ICslErrorCodeCodec createErrorCodeCodec();
	ICslFrameCodec createFrameCodec(
		final ICslCipheredFrameHeaderCodec frameHeaderCodec,
		final ICslFramePayloadCodec payloadCodec,
		final ICslFrameSignatureHashBuilder signatureHashBuilder
	) throws IllegalArgumentException;
	ICslFrameCodec createFrameCodec(
		final ICslFramePayloadCodec payloadCodec,
		final ICslFrameSignatureHashBuilder signatureHashBuilder
	) throws IllegalArgumentException;
	/**
	 * ICslFramePayloadCodec declares block sizes of 4 to 64 bytes for the payloadBlockSize passed
	 * here.
	 */
	ICslFramePayloadCodec createFramePayloadCodec(
		final int payloadBlockSize,
		final ICipherCodec payloadCipher
	) throws IllegalArgumentException;
	
	IHashBuilder createCipheredHeaderHashBuilder();
	IHashBuilder createFramePayloadHashBuilder();
	
	IHashBuilderFactory getHashBuilderFactory();
	CslProtocolVersion getProtocolVersion();
}
