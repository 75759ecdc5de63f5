/*
 * Splits a byte section into length-prefixed frames and checks each frame's CRC-16. doDecode loops
 * while bytes remain: it reads a big-endian 16-bit length covering the data and the 2 CRC bytes,
 * checks that many bytes remain, splits them into data and checksum, verifies the checksum unless
 * skipCrcCheck is set, and collects the frame. Any failure, checked or not, is rethrown unchanged
 * through sneakyThrow.
 */
package com.valmerel.iclc.io.ifb.extra.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.exception.InvalidChecksumException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoder;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;
import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.io.hash.impl.DirectCrc16CcittHashBuilder;
import com.valmerel.iclc.io.ifb.extra.IfbEncFrame;
import com.valmerel.iclc.io.ifb.extra.codec.IfbEncFrameCodecConstants;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.util.ArrayList;
import java.util.List;

public class DefaultIfbEncFrameSectionDecoder
		extends AbstractSimpleDataDecoder<IfbEncFrame[]> {
	
	public static final EByteOrder BYTE_ORDER = IfbEncFrameCodecConstants.BYTE_ORDER;

	
	/**
	 * Each decoder instance builds its own hash builder from the shared codec constants.
	 */
	private final IHashBuilder hashBuilder = new DirectCrc16CcittHashBuilder(
			IfbEncFrameCodecConstants.FRAME_CRC16_INITIAL_VALUE,
			IfbEncFrameCodecConstants.FRAME_CRC16_REVERSED,
			IfbEncFrameCodecConstants.FRAME_CRC16_LITTLE_ENDIAN);
	
	/**
	 * Off by default; when set, frames are accepted whatever their stored checksum.
	 */
	private boolean skipCrcCheck = false;
	
	
	
	
	/**
	 * frameNumber0b is the zero-based frame index; the error message shows it one-based, so index
	 * 0 reads as frame #1.
	 */
	private void doVerifyFrameCrc(final IfbEncFrame frame, int frameNumber0b)
			throws InvalidChecksumException{
		
		if(this.skipCrcCheck)
			return;
		
		// The hash of the data bytes is wrapped as bytes so it can be compared by value with the
		// stored 2-byte checksum.
		final AbstractBytes expCrc16 = UBytes.createUnsafe(
				hashBuilder.create(frame.getData()));
		if(!expCrc16.equals(frame.getCrc()))
			throw new InvalidChecksumException(
					"frame #"
					+ (frameNumber0b+1)
					+ " CRC mismatch - exp: "
					+ expCrc16
					+ ", got: "
					+ frame.getCrc());
	}
	
	
	@Override
	public final IfbEncFrame[] doDecode(final IByteArrDecoder decoder){
		try {
			final List<IfbEncFrame> frames = new ArrayList<>();
			while(decoder.getRemaining() > 0){
				// each frame starts with a 16-bit length field covering data and CRC
				AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 2);
				final int frameLength = decoder.readUInt16(BYTE_ORDER);
				// Lengths 0 and 1 cannot hold the checksum; a length of exactly 2 gives a frame
				// with empty data.
				if(frameLength < IfbEncFrame.CRC_SIZE)
					throw new InvalidInputException(
							"invalid frame length value (too small): "+frameLength);

				AbstractSimpleDataDecoderSupport.requireRemaining(decoder, frameLength);
				// For a length field of 0x0006, 4 data bytes and then 2 CRC bytes are read,
				// consuming 8 bytes in total with the prefix.
				final UBytes data = decoder.readUBytes(frameLength - IfbEncFrame.CRC_SIZE);
				final UBytes crc16 = decoder.readUBytes(IfbEncFrame.CRC_SIZE);
				final IfbEncFrame frame = new IfbEncFrame(data, crc16);
				// frames.size() before the add equals this frame's zero-based index.
				this.doVerifyFrameCrc(frame, frames.size());
				frames.add(frame);
			}
			
			// Empty input yields an empty array rather than an error.
			return frames.isEmpty()
					? new IfbEncFrame[0]
					: frames.toArray(new IfbEncFrame[frames.size()]);
		} catch(Throwable ex){
			// sneakyThrow never returns; its return type only lets this line be written as a throw
			// statement.
			throw sneakyThrow(ex);
		}
	}
	

	
	public boolean isSkipCrcCheck() {
		return this.skipCrcCheck;
	}
	
	public void setSkipCrcCheck(boolean skipCrcCheck) {
		this.skipCrcCheck = skipCrcCheck;
	}
	
	/**
	 * Rethrows the given throwable unchanged, checked or not
	 */
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(
			final Throwable thrown) throws T {
		
		throw (T) thrown;
	}
}
