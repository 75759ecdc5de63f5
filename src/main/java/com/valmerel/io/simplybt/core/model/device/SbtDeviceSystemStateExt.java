/*
 * Holds a fixed set of four "unread log event pending" flags, one per slot index taken from
 * SbtLogNotifSlotIdx.getValue(). The public getter returns a clone of the array. The builder
 * mutates its own four-element array, and build passes that array to a constructor that clones it.
 * Slot indices of four or more are treated as absent: reads return false and writes are ignored.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.log.SbtLogNotifSlotIdx;

public class SbtDeviceSystemStateExt extends AbstractComplexPojo {

	public static final int LOG_UNREAD_EVENT_PENDING_FLAGS = 4;

	private final boolean[] logUnreadEventPendingFlags;

	private SbtDeviceSystemStateExt(boolean[] logUnreadEventPendingFlags) {
		// The clone keeps the builder's array, which may still change, from being shared with the
		// built instance.
		this.logUnreadEventPendingFlags = logUnreadEventPendingFlags.clone();
	}

	/**
	 * Returns the internal array uncopied, so that the builder can copy it without an extra clone.
	 * Callers must not modify it.
	 */
	static boolean[] getLogUnreadEventPendingFlagsDirect(SbtDeviceSystemStateExt systemState) {
		return systemState.logUnreadEventPendingFlags;
	}

	public boolean[] getLogUnreadEventPendingFlags() {
		return this.logUnreadEventPendingFlags.clone();
	}

	public boolean isLogUnreadEventPending(SbtLogNotifSlotIdx eventPid) throws IllegalArgumentException {
		ArgUtils.assertNotNull(eventPid);

		int idx = eventPid.getValue();
		// A slot past the stored four reads as not pending instead of raising an error.
		if (idx >= logUnreadEventPendingFlags.length) {
			return false;
		}
		return logUnreadEventPendingFlags[idx];
	}

	public static class Builder {

		private final boolean[] logUnreadEventPendingFlags = new boolean[LOG_UNREAD_EVENT_PENDING_FLAGS];

		public Builder() {

		}

		public Builder(SbtDeviceSystemStateExt data) throws IllegalArgumentException {
			ArgUtils.assertNotNull(data);

			// Copies exactly four entries. This holds because the private constructor is only
			// reached from build with a four-element array.
			System.arraycopy(SbtDeviceSystemStateExt.getLogUnreadEventPendingFlagsDirect(data), 0, logUnreadEventPendingFlags, 0, LOG_UNREAD_EVENT_PENDING_FLAGS);
		}

		public SbtDeviceSystemStateExt build() {
			return new SbtDeviceSystemStateExt(logUnreadEventPendingFlags);
		}

		public Builder setLogUnreadEventPending(SbtLogNotifSlotIdx eventPid, boolean value) throws IllegalArgumentException {
			ArgUtils.assertNotNull(eventPid);

			int idx = eventPid.getValue();
			// An out-of-range slot is dropped silently, matching the read side.
			if (idx < logUnreadEventPendingFlags.length) {
				logUnreadEventPendingFlags[idx] = value;
			}
			return this;
		}

	}

}
