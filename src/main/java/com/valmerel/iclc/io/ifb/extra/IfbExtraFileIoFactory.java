/*
 * Single shared entry point for building frame file decoders. Each createIfbEncFrameFileDecoder
 * call returns a new decoder wired to a new section decoder, so no decoder state, such as the CRC
 * skip flag, is shared between callers.
 */
package com.valmerel.iclc.io.ifb.extra;

import com.valmerel.iclc.io.ifb.extra.codec.IIfbEncFrameFileDecoder;
import com.valmerel.iclc.io.ifb.extra.codec.impl.DefaultIfbEncFrameFileDecoder;
import com.valmerel.iclc.io.ifb.extra.codec.impl.DefaultIfbEncFrameSectionDecoder;

public final class IfbExtraFileIoFactory {
	private static final IfbExtraFileIoFactory INSTANCE =
			new IfbExtraFileIoFactory();
	
	
	public static IfbExtraFileIoFactory getInstance() {
		return INSTANCE;
	}
	
	
	public IIfbEncFrameFileDecoder createIfbEncFrameFileDecoder() {
		return new DefaultIfbEncFrameFileDecoder(
				new DefaultIfbEncFrameSectionDecoder());
	}
}
