/*
 * An app-to-lock frame that adds a seconds timestamp to the base frame parts. createDefault fills
 * in ISEO_APP as the source and ISEO_LOCK as the destination.
 */
package com.valmerel.io.simplybt.core.frame;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtRequestFrame extends AbstractSbtFrame {

	public static final SbtFrameAddress DEFAULT_REQUEST_SOURCE = SbtFrameAddress.ISEO_APP;
	public static final SbtFrameAddress DEFAULT_REQUEST_DESTINATION = SbtFrameAddress.ISEO_LOCK;

	private final long tsSeconds;

	public SbtRequestFrame(final long tsSeconds, final SbtOpcode opcode, final UBytes payloadData,
			final SbtFrameAddress source, final SbtFrameAddress destination) throws IllegalArgumentException {
		super(opcode, payloadData, source, destination);
		// This check runs after the base constructor has checked the other parts. The timestamp
		// must lie in the unsigned 32-bit range, 0 to 4294967295, so a negative value is rejected.
		ArgUtils.assertUInt32(tsSeconds);
		this.tsSeconds = tsSeconds;
	}

	public static SbtRequestFrame createDefault(final long tsSeconds, final SbtOpcode opcode, final UBytes payloadData)
			throws IllegalArgumentException {
		return new SbtRequestFrame(tsSeconds, opcode, payloadData, DEFAULT_REQUEST_SOURCE, DEFAULT_REQUEST_DESTINATION);
	}

	public long getTsSeconds() {
		return this.tsSeconds;
	}

}
