/*
 * Value object pairing a lower-layer endpoint address with a public key, used as the identity
 * inside a GwCfg endpoint address; both parts are required and held in final fields.
 */
package com.valmerel.io.gwcfg.client.conn;

import com.valmerel.iclc.io.conn.address.IEpAddress;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class GwCfgClientEpIdentity extends AbstractSimplePojo {

	
	//--------------------------------------------------------------------------
	//	properties
	//--------------------------------------------------------------------------
	
	
	private final IEpAddress lowerLayerEpAddress;
	private final UBytes publicKey;
	
	
	//--------------------------------------------------------------------------
	//	construction
	//--------------------------------------------------------------------------

	public GwCfgClientEpIdentity(IEpAddress lowerLayerEpAddress, UBytes publicKey) throws IllegalArgumentException {
		// Both null checks run before any field is assigned.
		ArgUtils.assertNotNull(lowerLayerEpAddress);
		ArgUtils.assertNotNull(publicKey);
		
		this.lowerLayerEpAddress = lowerLayerEpAddress;
		this.publicKey = publicKey;
	}


	//--------------------------------------------------------------------------
	//	operations
	//--------------------------------------------------------------------------

	public IEpAddress getLowerLayerEpAddress() {
		return lowerLayerEpAddress;
	}
	
	/**
	 * Returns the stored key reference as passed to the constructor; nothing is copied here.
	 */
	public UBytes getPublicKey() {
		return publicKey;
	}

	
}
