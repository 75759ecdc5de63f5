/*
 * Holds a TLV tag constant for notification data; the private constructor prevents instances.
 */
package com.valmerel.io.simplybt.core.model.notification.codec;

public final class SbtNotificationTlvCodecConstants {

	//==========
	
	public static final int TAG_ID_FP_NOTIFICATION_DATA = 0x0080;
	
	//----------
	
	private SbtNotificationTlvCodecConstants() {
		super();
	}
}
