/*
 * Read-only view of a crypto session: its creation timestamp, its crypto system id, and optional
 * local and remote public key bytes, whose presence the has-methods report.
 */
package com.valmerel.io.csl.core.crypto.session;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.core.crypto.CslCryptoSystemID;

public interface ICslCryptoSessionInfo {
	
	public long getCreationTs();
	
	
	public CslCryptoSystemID getCryptoSystemId();
	
	
	public UBytes getLocalPublicKeyData();
	
	
	public UBytes getRemotePublicKeyData();
	
	
	public boolean hasLocalPublicKeyData();
	
	
	public boolean hasRemotePublicKeyData();
	
}
