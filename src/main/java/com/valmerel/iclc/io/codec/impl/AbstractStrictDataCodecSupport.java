package com.valmerel.iclc.io.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;

public abstract class AbstractStrictDataCodecSupport extends AbstractSimpleDataCodecSupport
{
	public boolean rejectOverfullBuffer = true;

	
	
	/**
	 * Call only after the value has been read: with rejection on, any unread byte left in the
	 * decoder fails the whole input, and the message gives the count.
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
