/*
 * A lock-to-app frame that adds a status and battery information to the base frame parts.
 * createDefault fills in ISEO_LOCK as the source and ISEO_APP as the destination, the reverse of
 * the request defaults.
 */
package com.valmerel.io.simplybt.core.frame;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtResponseFrame extends AbstractSbtFrame {

	public static final SbtFrameAddress DEFAULT_RESPONSE_SOURCE = SbtFrameAddress.ISEO_LOCK;
	public static final SbtFrameAddress DEFAULT_RESPONSE_DESTINATION = SbtFrameAddress.ISEO_APP;

	private final SbtStatus status;
	private SbtResponseFrameBatteryInfo batteryInfo;

	public SbtResponseFrame(final SbtResponseFrameBatteryInfo batteryInfo, final SbtStatus status, final SbtOpcode opcode,
			final UBytes payloadData, final SbtFrameAddress source,
			final SbtFrameAddress destination) throws IllegalArgumentException {
		super(opcode, payloadData, source, destination);
		// These checks run only after the base class has checked the opcode, payload and
		// addresses. A null among those therefore fails before a null battery info or status is
		// noticed.
		ArgUtils.assertNotNull(batteryInfo);
		ArgUtils.assertNotNull(status);
		this.batteryInfo = batteryInfo;
		this.status = status;
	}

	public static SbtResponseFrame createDefault(
			final SbtResponseFrameBatteryInfo batteryInfo, 
			final SbtStatus status,
			final SbtOpcode opcode,
			final UBytes payloadData) throws IllegalArgumentException {
		return new SbtResponseFrame(batteryInfo, status, opcode, payloadData, DEFAULT_RESPONSE_SOURCE,
				DEFAULT_RESPONSE_DESTINATION);
	}

	public SbtResponseFrameBatteryInfo getBatteryInfo() {
		return this.batteryInfo;
	}

	/**
	 * Callers can use getStatus().isError() to tell success from failure, since any value other
	 * than 0x00 counts as an error.
	 */
	public SbtStatus getStatus() {
		return this.status;
	}

}
