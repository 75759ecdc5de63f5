/*
 * Decoder type whose implementations turn IFB file bytes into an IfbRawFile.
 */
package com.valmerel.iclc.io.ifb.codec;

import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.ifb.IfbRawFile;

public interface IIfbRawFileDecoder extends ISimpleDataDecoder<IfbRawFile> {
}
