/*
 * Codec exception for a frame whose protocol version is not the one a codec supports; it holds
 * both versions and names them in its message.
 */
package com.valmerel.io.csl.core.frame.codec.exception;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.io.csl.core.frame.CslProtocolVersion;

public class UnsupportedCslFrameVersionException extends CodecException {
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * currProtocolVersion is the version that was received. The constructor takes the expected
	 * version first and the received one second, the reverse of the field order.
	 */
	private final CslProtocolVersion currProtocolVersion;
	private final CslProtocolVersion expProtocolVersion;

	public UnsupportedCslFrameVersionException(CslProtocolVersion expProtocolVersion, CslProtocolVersion currProtocolVersion) {
		super("unsupported version - exp.:" + expProtocolVersion + "; got: " + currProtocolVersion);
		
		this.currProtocolVersion = currProtocolVersion;
		this.expProtocolVersion = expProtocolVersion;
	}
	
	public CslProtocolVersion getCurrProtocolVersion() {
		return currProtocolVersion;
	}
	
	public CslProtocolVersion getExpProtocolVersion() {
		return expProtocolVersion;
	}
}
