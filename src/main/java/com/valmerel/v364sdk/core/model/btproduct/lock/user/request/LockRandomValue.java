/*
 * Keeps a random value as a hex string. The byte-array setter and constructor hex-encode, the
 * string ones keep the text, and getRndValueBytes turns it back into bytes.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class LockRandomValue
{
	private String rndValue;

	public LockRandomValue(){}

	public void setRndValue(String rndValueHex) {
		this.rndValue = rndValueHex;
	}

	public LockRandomValue(String rndValueHex){
		this.rndValue = rndValueHex;
	}

	public void setRndValue(byte[] rndValue){
		this.rndValue = Hex.encodeHexString(rndValue);
	}

	public LockRandomValue(byte[] rndValue){
		setRndValue(rndValue);
	}

	public String getRndValue(){
		return rndValue;
	}

	/**
	 * Decodes on every call, so a value stored as "01ab7f" yields a new three-byte array each
	 * time.
	 */
	public byte[] getRndValueBytes() throws DecoderException{
		return Hex.decodeHex(rndValue.toCharArray());
	}
}
