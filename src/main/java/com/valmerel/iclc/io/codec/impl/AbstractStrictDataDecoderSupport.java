package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;

public abstract class AbstractStrictDataDecoderSupport extends AbstractSimpleDataDecoderSupport
{
	public boolean rejectOverfullBuffer = true;

	
	
	/**
	 * Use after decoding: when the flag is set (the default), leftover bytes in the decoder are an
	 * error whose message reports how many were left.
	 */
	public final void checkNoOverfull(IByteArrDecoder decoder ) throws CodecException
	{
		if (this.rejectOverfullBuffer) {
			if (decoder.getRemaining() > 0) {
				throw new CodecException("overfull buffer - remaining bytes: " + decoder.getRemaining());
			}
		}
	}



	public boolean isRejectOverfullBuffer()
	{
		return this.rejectOverfullBuffer;
	}



	/**
	 * If set to {@code true} (which is the default), an overfull buffer (i.e. remaining data after
	 * successful decoding) will be rejected with an error.
	 * 
	 * @param rejectOverfullBuffer
	 */
	public void setRejectOverfullBuffer(boolean rejectOverfullBuffer)
	{
		this.rejectOverfullBuffer = rejectOverfullBuffer;
	}
}
