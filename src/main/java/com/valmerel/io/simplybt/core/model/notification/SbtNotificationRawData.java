/*
 * Holds a notification whose items are kept as undecoded bytes, along with the number of items
 * sent in this part and the number still remaining. Unlike the TLV, fingerprint and user-id
 * variants, it keeps both counts and stores the UBytes reference as passed, without copying it.
 */
package com.valmerel.io.simplybt.core.model.notification;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtNotificationRawData extends AbstractSimplePojo {

	private final SbtNotificationId notificationId;
	private final int sentItems;
	private final int remainingItems;
	private final UBytes itemsData;

	/**
	 * Both counts must lie in 0..65535; the parameter order is sent items first, then remaining
	 * items.
	 */
	public SbtNotificationRawData(SbtNotificationId notificationId, int sentItems, int remainingItems, UBytes itemsData) throws IllegalArgumentException {
		ArgUtils.assertNotNull(notificationId);
		ArgUtils.assertUInt16(remainingItems);
		ArgUtils.assertUInt16(sentItems);
		ArgUtils.assertNotNull(itemsData);

		this.notificationId = notificationId;
		this.sentItems = sentItems;
		this.remainingItems = remainingItems;
		this.itemsData = itemsData;
	}

	public UBytes getItemsData() {
		return itemsData;
	}

	public SbtNotificationId getNotificationId() {
		return notificationId;
	}

	public int getRemainingItems() {
		return remainingItems;
	}

	public int getSentItems() {
		return sentItems;
	}

}
