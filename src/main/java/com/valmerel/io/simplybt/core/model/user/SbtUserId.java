/*
 * Holds a user identity made of a type, an optional sub-type, the raw UUID bytes and a readable
 * form of that UUID. Instances come only from the nested Builder, which collects the three parts
 * through chained setters and checks them in build. build chooses the size and sub-type rules from
 * the type's numeric value, then derives the readable form with the matching SbtUserUuid
 * conversion. Missing parts, broken rules and conversion failures all surface as
 * IllegalStateException.
 */
package com.valmerel.io.simplybt.core.model.user;

import app.text.StringOps;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtUserId extends AbstractSimplePojo {
	private final SbtUserType type;
	private final SbtUserSubType subType;
	private final SbtUserUuid uuid;

	/**
	 * Readable form of uuid, computed once in Builder.build from the type: hex text, fingerprint
	 * text, invitation code, PIN digits or an RFID number.
	 */
	private final String uuidInfo;

	/**
	 * Private, so every instance has passed the Builder.build checks; the constructor itself
	 * validates nothing.
	 */
	private SbtUserId(SbtUserType type, SbtUserSubType subType, SbtUserUuid uuid, String uuidInfo) throws IllegalArgumentException {

		this.type = type;
		this.subType = subType;
		this.uuid = uuid;

		this.uuidInfo = uuidInfo;
	}


	public SbtUserSubType getSubType() {
		return subType;
	}

	public SbtUserType getType() {
		return type;
	}

	public SbtUserUuid getUuid() {
		return uuid;
	}

	public String getUuidInfo() {
		return uuidInfo;
	}


	public boolean hasSubType() {
		return subType != null;
	}


	public static class Builder {
		private SbtUserType type = null;
		private SbtUserSubType subType = null;
		private SbtUserUuid uuid = null;

		/**
		 * Each check below runs only after build has rejected a null uuid and a null type, which
		 * is why they can dereference uuid directly.
		 */
		private void doAssertValidAccountId() throws IllegalStateException {
			int tmpSize = uuid.getData().length();
			if (tmpSize != 16) {
				throw new IllegalStateException(
						StringOps.appendInt("invalid 'UUID' size: ", tmpSize));
			}
		}

		private void doAssertValidBluetoothId() throws IllegalStateException {
			int tmpSize = uuid.getData().length();
			if (tmpSize != 16) {
				throw new IllegalStateException(
						StringOps.appendInt("invalid 'UUID' size: ", tmpSize));
			}
		}

		private void doAssertValidFingerprintId() throws IllegalStateException {
			int tmpSize = uuid.getData().length();
			if (tmpSize != 4) {
				throw new IllegalStateException(
						StringOps.appendInt("invalid 'UUID' size: ", tmpSize));
			}

			if (subType != null) {
				throw new IllegalStateException(
						"subType must not be set for type: " + type);
			}
		}

		/**
		 * For invitation codes only the sub-type is checked here; the UUID length is left to
		 * SbtUserUuid.toInvitationCode.
		 */
		private void doAssertValidInvitationId() throws IllegalStateException {
			if (subType != null) {
				throw new IllegalStateException(
						"'subType' must not be set for type: " + type);
			}
		}

		private void doAssertValidPinId() throws IllegalStateException {
			int tmpSize = uuid.getData().length();
			if (tmpSize != 7) {
				throw new IllegalStateException(
						StringOps.appendInt("invalid 'UUID' size: ", tmpSize));
			}

			if (subType != null) {
				throw new IllegalStateException(
						"'subType' must not be set for type: " + type);
			}
		}

		/**
		 * RFID is the one type that requires a sub-type; the 4-byte size is enforced only for the
		 * two ISEO sub-types, and other RFID UUIDs may have any length.
		 */
		private void doAssertValidRfidId() throws IllegalStateException {
			if (subType == null) {
				throw new IllegalStateException(
						"subType mandatory for type: " + type);
			}

			if (SbtUserSubType.RFID_ISEO.equals(subType) || SbtUserSubType.RFID_ISEO_DESFIRE.equals(subType)) {
				int tmpSize = uuid.getData().length();
				if (tmpSize != 4) {
					throw new IllegalStateException(
							StringOps.appendInt("invalid 'UUID' size: ", tmpSize));
				}
			}
		}

		/**
		 * Null checks come first so the per-type checks can read uuid. Example: type value 2 with
		 * a 7-byte UUID and no sub-type passes doAssertValidPinId and stores toPinDigits; the same
		 * UUID with 6 bytes throws with size 6 in the message.
		 */
		public SbtUserId build() throws IllegalStateException {
			if (uuid == null) {
				throw new IllegalStateException("'uuid' not set");
			}
			if (type == null) {
				throw new IllegalStateException("'type' not set");
			}

			final String tmpUuidInfo;
			try {
				final int tmpTypeInt = type.getValue();
				switch (tmpTypeInt) {
				case 5: { // account
					doAssertValidAccountId();
					tmpUuidInfo = SbtUserUuid.toAcctUuidHexString(uuid);
					break;
				}

				case 1: { // bluetooth
					doAssertValidBluetoothId();
					tmpUuidInfo = SbtUserUuid.toAcctUuidHexString(uuid);
					break;
				}

				case 4: { // fingerprint
					doAssertValidFingerprintId();
					tmpUuidInfo = SbtUserUuid.toFingerprintUuidHexString(uuid);
					break;
				}

				case 3: { // invitation code
					doAssertValidInvitationId();
					tmpUuidInfo = SbtUserUuid.toInvitationCode(uuid);
					break;
				}

				case 2: { // pin
					doAssertValidPinId();
					tmpUuidInfo = SbtUserUuid.toPinDigits(uuid);
					break;
				}

				case 0: { // rfid
					doAssertValidRfidId();

					final int tmpSubTypeVal = subType.getValue();
					switch (tmpSubTypeVal) {
					case 3:
					case 5: {
						tmpUuidInfo = SbtUserUuid.toRfidIseoNumber(uuid);
						break;
					}

					// Every other RFID sub-type falls back to the plain hex text of the raw bytes.
					default:
						// generic raw hex format
						ArgUtils.assertNotNull(uuid);
						tmpUuidInfo = HexStringUtils.ubyteArrToSimpleHexString(uuid.getData().toArray());
					}
					break;
				}

				default:
					throw new IllegalStateException("unsupported type: " + type);
				}
			} catch (IllegalArgumentException e) {
				throw new IllegalStateException(
						"failed to init UUID info for type: " + type,
						e);
			}

			return new SbtUserId(type, subType, uuid, tmpUuidInfo);
		}

		public Builder setSubType(SbtUserSubType subType) {
			this.subType = subType;
			return this;
		}

		public Builder setType(SbtUserType type) {
			this.type = type;
			return this;
		}

		public Builder setUuid(SbtUserUuid uuid) {
			this.uuid = uuid;
			return this;
		}

	}

}
