/*
 * Codec exception for frame payload data that cannot be accepted, built either from a message and
 * a cause or from a cause alone.
 */
package com.valmerel.io.csl.core.frame.codec.exception;

import com.valmerel.iclc.io.codec.exception.CodecException;

public class CslInvalidFramePayloadDataException extends CodecException {
	private static final long serialVersionUID = 1L;

	public CslInvalidFramePayloadDataException(String msgArg, Throwable exceptionArg) {
		super(msgArg, exceptionArg);
	}

	public CslInvalidFramePayloadDataException(Throwable exceptionArg) {
		super(exceptionArg);
	}
	
}
