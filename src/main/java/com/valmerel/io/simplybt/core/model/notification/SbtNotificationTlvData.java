/*
 * Holds a notification whose items are already split into TLV entries, along with its id and the
 * number of items still remaining. The array is cloned in the constructor and in getTlvItems, so
 * callers cannot replace the stored entries.
 */
package com.valmerel.io.simplybt.core.model.notification;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

public class SbtNotificationTlvData extends AbstractComplexPojo {

	/**
	 * A shared zero-length array for notifications that carry no items; an empty array has no
	 * elements to overwrite.
	 */
	public static final SbtTlv[] EMPTY_TLV_ITEMS = {};

	private final SbtNotificationId notificationId;
	private final int remainingItems;
	private final SbtTlv[] tlvItems;

	public SbtNotificationTlvData(SbtNotificationId notificationId, int remainingItems, SbtTlv[] tlvItems) throws IllegalArgumentException {
		ArgUtils.assertNotNull(notificationId);
		ArgUtils.assertUInt16(remainingItems);
		ArgUtils.assertArrayNotNull(tlvItems);

		this.notificationId = notificationId;
		this.remainingItems = remainingItems;
		this.tlvItems = tlvItems.clone();
	}

	public SbtNotificationId getNotificationId() {
		return notificationId;
	}

	public int getRemainingItems() {
		return remainingItems;
	}

	public SbtTlv[] getTlvItems() {
		return tlvItems.clone();
	}

	/**
	 * Reads the length directly, avoiding the copy that getTlvItems().length would make.
	 */
	public int getTlvItemsCount() {
		return tlvItems.length;
	}

}
