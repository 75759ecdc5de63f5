/*
 * Codec exception for an unsupported frame type value; it stores the raw int and builds the
 * message "unsupported type: " followed by that number.
 */
package com.valmerel.io.csl.core.frame.codec.exception;

import app.text.StringOps;

import com.valmerel.iclc.io.codec.exception.CodecException;

public class UnsupportedCslFrameTypeException extends CodecException {
	private static final long serialVersionUID = 1L;
	
	private final int typeValue;

	public UnsupportedCslFrameTypeException(int typeValue) {
		super(StringOps.appendInt("unsupported type: ", typeValue));
		
		this.typeValue = typeValue;
	}
	
	public int getTypeValue() {
		return typeValue;
	}
}
