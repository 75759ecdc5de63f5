/*
 * Decodes an IfbRawFile into an IfbEncFrameFile. It hands the raw file's getFwData bytes to a
 * pluggable section decoder that yields the frame array, then pairs those frames with the raw
 * file's comments. Callers must not pass null.
 */
package com.valmerel.iclc.io.ifb.extra.codec.impl;

import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.ifb.IfbRawFile;
import com.valmerel.iclc.io.ifb.extra.IfbEncFrame;
import com.valmerel.iclc.io.ifb.extra.IfbEncFrameFile;
import com.valmerel.iclc.io.ifb.extra.codec.IIfbEncFrameFileDecoder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class DefaultIfbEncFrameFileDecoder
		implements IIfbEncFrameFileDecoder {

	
	public final ISimpleDataDecoder frameSectionDecoder;
	
	
	@Override
	public IfbEncFrameFile decode(final IfbRawFile ifbRawFile)
			throws IllegalArgumentException, CodecException {

		ArgUtils.assertNotNull(ifbRawFile);
		final IfbEncFrame[] frames = this.decodeFrames(ifbRawFile
				.getFwData());
		
		return new IfbEncFrameFile(frames, ifbRawFile.getComments());
	}
	
	
	public DefaultIfbEncFrameFileDecoder(
			final ISimpleDataDecoder<IfbEncFrame[]> frameSectionDecoder)
					throws IllegalArgumentException {
		
		ArgUtils.assertNotNull(frameSectionDecoder);
		this.frameSectionDecoder = frameSectionDecoder;
	}
	
	
	private IfbEncFrame[] decodeFrames(final UBytes data) 
			throws CodecException {
		
		try {
			// The field is raw-typed, so the result is cast back; the constructor only accepts a
			// decoder typed for IfbEncFrame[], which keeps the cast in line.
			return (IfbEncFrame[]) frameSectionDecoder.decode(data);
			
		} catch(RuntimeException ex){
			throw new InvalidInputException(
					"internal frame decoding error", ex);
			
		} catch(CodecException ex){
			// Codec errors are wrapped too, so callers see InvalidInputException for every
			// frame-section failure, with the cause kept.
			throw new InvalidInputException(
					"invalid frames section", ex);
		}
	}
}
