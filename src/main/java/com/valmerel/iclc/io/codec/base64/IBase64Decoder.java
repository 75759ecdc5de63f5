package com.valmerel.iclc.io.codec.base64;

import com.valmerel.iclc.io.codec.ISimpleDecoder;

/**
 * Decodes Base64 text given as lines into bytes.
 */
public interface IBase64Decoder extends ISimpleDecoder<byte[], String[]>
{
}
