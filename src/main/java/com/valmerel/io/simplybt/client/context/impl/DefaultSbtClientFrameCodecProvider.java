/*
 * Supplies the request frame encoder and the response frame decoder. Each is built once in the
 * constructor and returned as the same instance on every call.
 */
package com.valmerel.io.simplybt.client.context.impl;

import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.codec.ISimpleDataEncoder;
import com.valmerel.io.simplybt.client.context.ISbtClientFrameCodecProvider;
import com.valmerel.io.simplybt.core.frame.SbtRequestFrame;
import com.valmerel.io.simplybt.core.frame.SbtResponseFrame;
import com.valmerel.io.simplybt.core.frame.codec.SbtRequestFrameCodec;
import com.valmerel.io.simplybt.core.frame.codec.SbtResponseFrameCodec;

public class DefaultSbtClientFrameCodecProvider implements ISbtClientFrameCodecProvider {

	private ISimpleDataEncoder<SbtRequestFrame> requestFrameEncoder;

	private ISimpleDataDecoder<SbtResponseFrame> responseFrameDecoder;

	public DefaultSbtClientFrameCodecProvider() {
		// The codecs are created once, so every caller of this provider shares these two
		// instances. Through the field types, the request codec is used only to encode and the
		// response codec only to decode.
		this.requestFrameEncoder = new SbtRequestFrameCodec();
		this.responseFrameDecoder = new SbtResponseFrameCodec();
	}

	@Override
	public ISimpleDataEncoder<SbtRequestFrame> getRequestFrameEncoder() {
		return this.requestFrameEncoder;
	}

	@Override
	public ISimpleDataDecoder<SbtResponseFrame> getResponseFrameDecoder() {
		return this.responseFrameDecoder;
	}

}
