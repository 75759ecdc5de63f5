/*
 * Supplies only an encoder for request frames and only a decoder for response frames, matching
 * ISbtClientFrameChannel.sendReceive, which sends an SbtRequestFrame and returns an
 * SbtResponseFrame.
 */
package com.valmerel.io.simplybt.client.context;

import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.codec.ISimpleDataEncoder;
import com.valmerel.io.simplybt.core.frame.SbtRequestFrame;
import com.valmerel.io.simplybt.core.frame.SbtResponseFrame;

/**
 * Codecs of SBT request and response frames.
 */
public interface ISbtClientFrameCodecProvider {

    ISimpleDataEncoder<SbtRequestFrame> getRequestFrameEncoder();

    ISimpleDataDecoder<SbtResponseFrame> getResponseFrameDecoder();

}
