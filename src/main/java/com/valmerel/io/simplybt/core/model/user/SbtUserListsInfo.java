/*
 * Records, for each user kind, the size of the matching user list, with -1 meaning the list is not
 * supported. The six sizes sit in one array at fixed indices. The Builder starts every slot at
 * UNSUPPORTED_LIST_SIZE, and each setter replaces one slot with a checked value. The constructor
 * clones the builder's array, so reusing the builder after build leaves built instances unchanged.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Arrays;

public class SbtUserListsInfo extends AbstractComplexPojo {
	/**
	 * Marker for a kind whose list size was never set; every has*List method reports false for it.
	 */
	public static final int UNSUPPORTED_LIST_SIZE = -1;

	/**
	 * Must match the number of INDEX constants below; the constructor passes the array to
	 * assertArraySize with this size.
	 */
	private static final int ARRAY_SIZE = 6;

	private static final int INDEX_BT_USER = 0;
	private static final int INDEX_RFID_USER = 1;
	private static final int INDEX_PIN_USER = 2;

	private static final int INDEX_INVITATION_USER = 3;
	private static final int INDEX_FINGERPRINT_USER = 4;

	private static final int INDEX_ACCOUNT_USER = 5;

	private final int[] userListSizeArr;

	private SbtUserListsInfo(int[] userListSizeArr) throws IllegalArgumentException {
		ArgUtils.assertArraySize(userListSizeArr, ARRAY_SIZE);
		this.userListSizeArr = userListSizeArr.clone();
	}


	public int getAccountUserListSize() {
		return userListSizeArr[INDEX_ACCOUNT_USER];
	}

	public int getBtUserListSize() {
		return userListSizeArr[INDEX_BT_USER];
	}

	public int getFingerprintUserListSize() {
		return userListSizeArr[INDEX_FINGERPRINT_USER];
	}

	public int getInvitationUserListSize() {
		return userListSizeArr[INDEX_INVITATION_USER];
	}

	public int getPinUserListSize() {
		return userListSizeArr[INDEX_PIN_USER];
	}

	public int getRfidUserListSize() {
		return userListSizeArr[INDEX_RFID_USER];
	}


	/**
	 * A size of 0 still counts as supported; only negative values, such as the -1 default, make
	 * these checks false.
	 */
	public boolean hasAccountUserList() {
		return userListSizeArr[INDEX_ACCOUNT_USER] >= 0;
	}

	public boolean hasBtUserList() {
		return userListSizeArr[INDEX_BT_USER] >= 0;
	}

	public boolean hasFingerprintUserList() {
		return userListSizeArr[INDEX_FINGERPRINT_USER] >= 0;
	}

	public boolean hasInvitationUserList() {
		return userListSizeArr[INDEX_INVITATION_USER] >= 0;
	}

	public boolean hasPinUserList() {
		return userListSizeArr[INDEX_PIN_USER] >= 0;
	}

	public boolean hasRfidUserList() {
		return userListSizeArr[INDEX_RFID_USER] >= 0;
	}


	public static class Builder {
		private final int[] sizeArr = new int[ARRAY_SIZE];

		/**
		 * Example: setting only the PIN size to 10 builds an object where getPinUserListSize()
		 * returns 10 and every other getter returns -1, with only hasPinUserList() true.
		 */
		public Builder() {
			Arrays.fill(sizeArr, UNSUPPORTED_LIST_SIZE);
		}

		/**
		 * May be called with nothing set; the result then reports every list as unsupported.
		 */
		public SbtUserListsInfo build() {
			return new SbtUserListsInfo(sizeArr);
		}

		public Builder setAccountUserListSize(int value) throws IllegalArgumentException {
			ArgUtils.assertUInt(value);
			sizeArr[INDEX_ACCOUNT_USER] = value;
			return this;
		}

		public Builder setBtUserListSize(int value) throws IllegalArgumentException {
			ArgUtils.assertUInt(value);
			sizeArr[INDEX_BT_USER] = value;
			return this;
		}

		public Builder setFingerprintUserListSize(int value) throws IllegalArgumentException {
			ArgUtils.assertUInt(value);
			sizeArr[INDEX_FINGERPRINT_USER] = value;
			return this;
		}

		public Builder setInvitationUserListSize(int value) throws IllegalArgumentException {
			ArgUtils.assertUInt(value);
			sizeArr[INDEX_INVITATION_USER] = value;
			return this;
		}

		public Builder setPinUserListSize(int value) throws IllegalArgumentException {
			ArgUtils.assertUInt(value);
			sizeArr[INDEX_PIN_USER] = value;
			return this;
		}

		public Builder setRfidUserListSize(int value) throws IllegalArgumentException {
			ArgUtils.assertUInt(value);
			sizeArr[INDEX_RFID_USER] = value;
			return this;
		}

	}

}
