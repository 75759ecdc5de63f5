/*
 * Declares the decoder type that turns an IfbRawFile into an IfbEncFrameFile, adding no methods of
 * its own.
 */
package com.valmerel.iclc.io.ifb.extra.codec;

import com.valmerel.iclc.io.codec.ISimpleDecoder;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.iclc.io.ifb.extra.IfbEncFrameFile;

public interface IIfbEncFrameFileDecoder
		extends ISimpleDecoder<IfbEncFrameFile, IfbRawFile> {
	/* NOP */
}
