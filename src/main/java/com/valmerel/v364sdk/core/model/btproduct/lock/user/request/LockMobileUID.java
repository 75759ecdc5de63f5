/*
 * Keeps a mobile UID as a hex string. Byte-array input is hex-encoded and string input is stored
 * as is. getIdBytes decodes it, throwing DecoderException for text of odd length or with non-hex
 * characters.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class LockMobileUID
{
	private String id;

	public LockMobileUID(){

	}

	public void setId(String idHex){
		id = idHex;
	}

	public LockMobileUID(String idHex){
		id = idHex;
	}

	public void setId(byte[] id){
		this.id = Hex.encodeHexString(id);
	}

	public LockMobileUID(byte[] id){
		setId(id);
	}

	public String getId(){
		return id;
	}

	public byte[] getIdBytes() throws DecoderException{
		return Hex.decodeHex(id.toCharArray());
	}
}
