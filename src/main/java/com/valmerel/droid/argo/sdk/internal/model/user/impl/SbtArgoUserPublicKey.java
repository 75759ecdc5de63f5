/*
 * Exposes a SimplyBT public key to the Argo API either as raw bytes or as hex text, both taken
 * from the key's raw data on each call.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserPublicKey;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.pk.SbtPublicKey;

class SbtArgoUserPublicKey
		extends AbstractArgoModelForeignEntityWrapper<SbtPublicKey>
		implements ArgoUserPublicKey {

	public SbtArgoUserPublicKey(SbtPublicKey foreignEntity) {
		super(foreignEntity);
	}

	@Override
	public byte[] getAsByteArr() {
		return this.foreignEntity.getRawKeyData().toArray();
	}

	@Override
	public String getAsHexString() {
		// The hex form comes from the same bytes as getAsByteArr, converted by HexStringUtils.
		return HexStringUtils.ubyteArrToSimpleHexString(this.foreignEntity.getRawKeyData().toArray());
	}

}
