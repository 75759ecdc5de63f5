/*
 * Holds a notification that lists user ids, along with its id and the count of items still
 * remaining; the array is copied when the object is built and again on each read.
 */
package com.valmerel.io.simplybt.core.model.notification;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.user.SbtUserId;

public class SbtNotificationUserIdData extends AbstractComplexPojo {

	private final SbtNotificationId notificationId;
	private final int remainingItems;
	private final SbtUserId[] userIds;

	public SbtNotificationUserIdData(SbtNotificationId notificationId, int remainingItems, SbtUserId[] userIds) throws IllegalArgumentException {
		ArgUtils.assertNotNull(notificationId);
		ArgUtils.assertUInt16(remainingItems);
		ArgUtils.assertNotNull(userIds);

		this.notificationId = notificationId;
		this.remainingItems = remainingItems;
		// A shallow clone: later changes to the caller's array do not reach this object, but the
		// SbtUserId elements are shared.
		this.userIds = userIds.clone();
	}

	public SbtNotificationId getNotificationId() {
		return notificationId;
	}

	public int getRemainingItems() {
		return remainingItems;
	}

	public SbtUserId[] getUserIds() {
		return userIds.clone();
	}

	/**
	 * Reads the length without cloning the array.
	 */
	public int getUserIdsCount() {
		return userIds.length;
	}

}
