/*
 * Keeps a credential id as a hex string. Byte-array setters and constructors hex-encode, string
 * ones store the text unchanged, and getIdBytes decodes it back. For example, bytes {0x0A, 0xFF}
 * become "0aff" and return as the same two bytes.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.user.request;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class LockCredentialId
{
	private String id;

	public LockCredentialId(){

	}

	public void setId(String idHex){
		id = idHex;
	}

	public LockCredentialId(String idHex){
		id = idHex;
	}

	public void setId(byte[] id){
		this.id = Hex.encodeHexString(id);
	}

	public LockCredentialId(byte[] id){
		setId(id);
	}

	public String getId(){
		return id;
	}

	public byte[] getIdBytes() throws DecoderException{
		return Hex.decodeHex(id.toCharArray());
	}
}
