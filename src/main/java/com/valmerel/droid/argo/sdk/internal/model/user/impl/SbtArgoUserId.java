/*
 * Presents a SimplyBT user identifier as an Argo ArgoUserId by translating the raw numeric type
 * and sub-type codes into Argo enums and by exposing the UUID bytes, UUID info text and sub-type
 * presence from the wrapped entity. A code that has no case in a switch yields null rather than an
 * exception.
 */
package com.valmerel.droid.argo.sdk.internal.model.user.impl;

import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserId;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserSubType;
import com.valmerel.droid.argo.sdk.api.model.user.ArgoUserType;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

class SbtArgoUserId
		extends AbstractArgoModelForeignEntityWrapper<SbtUserId>
		implements ArgoUserId {

	public SbtArgoUserId(SbtUserId foreignEntity) {
		super(foreignEntity);
	}

	@Override
	public ArgoUserType getType() {
		// Stays null for any raw value outside 0 to 5, so callers must handle a null type; for
		// example, raw 4 gives FINGERPRINT and raw 6 gives null.
		ArgoUserType userType = null;
		// Maps the raw SimplyBT user type value to the Argo user type
		switch (this.foreignEntity.getType().getValue()) {
			case 0:
				userType = ArgoUserType.RFID;
				break;

			case 1:
				userType = ArgoUserType.BLUETOOTH;
				break;

			case 2:
				userType = ArgoUserType.PIN;
				break;

			case 3:
				userType = ArgoUserType.INVITATION;
				break;

			case 4:
				userType = ArgoUserType.FINGERPRINT;
				break;

			case 5:
				userType = ArgoUserType.ACCOUNT;
				break;
		}
		return userType;
	}

	@Override
	public byte[] getUuidData() {
		// Converts the UUID's data container into a plain byte array for Argo callers.
		return this.foreignEntity.getUuid().getData().toArray();
	}

	@Override
	public String getUuidInfo() {
		return this.foreignEntity.getUuidInfo();
	}

	@Override
	public boolean hasSubType() {
		return this.foreignEntity.hasSubType();
	}

	@Override
	public ArgoUserSubType getSubType() {
		// Checked first so that the entity's sub-type is only read when one is present.
		if (!this.foreignEntity.hasSubType()) {
			return null;
		}
		// Only raw codes 3, 4, 5 and 16 to 19 map to a value; for example, 18 gives BT_RC, while 2
		// or 20 leave this null.
		ArgoUserSubType userSubType = null;
		// Maps the raw SimplyBT user sub-type value to the Argo user sub-type
		switch (this.foreignEntity.getSubType().getValue()) {
			case 3:
				userSubType = ArgoUserSubType.RFID_ISEO;
				break;

			case 16:
				userSubType = ArgoUserSubType.BT_SMARTPHONE;
				break;

			case 17:
				userSubType = ArgoUserSubType.BT_GATEWAY;
				break;

			case 18:
				userSubType = ArgoUserSubType.BT_RC;
				break;

			case 19:
				userSubType = ArgoUserSubType.BT_READER;
				break;

			case 4:
				userSubType = ArgoUserSubType.RFID_GENERIC;
				break;

			case 5:
				userSubType = ArgoUserSubType.RFID_ISEO_DESFIRE;
				break;
		}
		return userSubType;
	}
}
