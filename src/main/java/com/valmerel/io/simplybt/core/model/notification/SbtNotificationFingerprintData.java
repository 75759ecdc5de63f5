/*
 * Carries the fingerprint enrollment entries of one notification, together with its id and a count
 * of items still to come. The array is cloned when the object is built and again on each
 * getFpEnrollNotifs call, so callers cannot change which entries it holds. The count getter reads
 * the length without making a copy.
 */
package com.valmerel.io.simplybt.core.model.notification;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.fingerprint.SbtFpEnrollNotification;

public class SbtNotificationFingerprintData extends AbstractComplexPojo {

	private final SbtNotificationId notificationId;
	private final int remainingItems;
	private final SbtFpEnrollNotification[] fpEnrollNotifs;

	public SbtNotificationFingerprintData(SbtNotificationId notificationId, int remainingItems, SbtFpEnrollNotification[] fpEnrollNotifs) throws IllegalArgumentException {
		ArgUtils.assertNotNull(notificationId);
		// remainingItems must fit the unsigned 16-bit range 0..65535.
		ArgUtils.assertUInt16(remainingItems);
		ArgUtils.assertArrayNotNull(fpEnrollNotifs);

		this.notificationId = notificationId;
		this.remainingItems = remainingItems;
		// A shallow clone: the caller's array is detached, but the entries themselves are shared.
		this.fpEnrollNotifs = fpEnrollNotifs.clone();
	}

	public SbtFpEnrollNotification[] getFpEnrollNotifs() {
		return fpEnrollNotifs.clone();
	}

	public int getFpEnrollNotifsCount() {
		return fpEnrollNotifs.length;
	}

	public SbtNotificationId getNotificationId() {
		return notificationId;
	}

	public int getRemainingItems() {
		return remainingItems;
	}

}
