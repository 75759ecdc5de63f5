/*
 * Codec exception thrown when a frame's session ID differs from the expected one; it keeps both
 * IDs for callers and names them in the message as exp and got.
 */
package com.valmerel.io.csl.core.frame.codec.exception;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.csl.core.frame.CslSessionID;

public class UnexpectedCslFrameSessionIdException extends CodecException {
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Both IDs are stored as given, with no null check; string concatenation prints a null ID as
	 * null in the message.
	 */
	private final CslSessionID actualSessionId;
	private final CslSessionID expSessionId;
	
	public UnexpectedCslFrameSessionIdException(CslSessionID expSessionId, CslSessionID actualSessionId) {
		super("exp: " + expSessionId + "; got: " + actualSessionId);
		
		this.actualSessionId = actualSessionId;
		this.expSessionId = expSessionId;
	}
	
	public CslSessionID getActualSessionId() {
		return actualSessionId;
	}
	
	public CslSessionID getExpectedSessionId() {
		return expSessionId;
	}
}
