/*
 * Binds a user ID to a log notification slot index. Both parts must be non-null, and the user's
 * type value must be 1, the value SbtUserId.Builder handles as bluetooth.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;

public class SbtUserLogNotifRegistration extends AbstractSimplePojo {
	private final SbtUserId userId;
	private final SbtLogNotifSlotIdx logNotifSlotIdx;

	public SbtUserLogNotifRegistration(SbtUserId userId, SbtLogNotifSlotIdx logNotifSlotIdx) throws IllegalArgumentException {
		ArgUtils.assertNotNull(userId);
		ArgUtils.assertNotNull(logNotifSlotIdx);

		// only bluetooth users (type value 1) are accepted
		final int tmpUserType = userId.getType().getValue();
		// Any other type, even one that SbtUserId.Builder accepts, fails here with an
		// IllegalArgumentException naming the type.
		if (1 != tmpUserType) {
			throw new IllegalArgumentException(
					"invalid user ID, unsupported user type: " + userId.getType());
		}
		this.userId = userId;
		this.logNotifSlotIdx = logNotifSlotIdx;
	}


	public SbtLogNotifSlotIdx getLogNotifSlotIdx() {
		return logNotifSlotIdx;
	}

	public SbtUserId getUserId() {
		return userId;
	}


}
