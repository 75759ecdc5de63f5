/*
 * Packs two flags for each of eight buttons into one 16-bit value. The low byte holds the
 * "enabled" bits and the high byte holds the "available" bits. Instances only read flags. The
 * nested Builder sets or clears bits on its own int and then passes the result to the validating
 * constructor.
 */
package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;

public class SbtUserRcButtons extends AbstractSimplePojo {

	public static final int BUTTON_INDEX_MAX = 7;

	/**
	 * Added to a button index to reach its availability bit. For example, button 3 is available at
	 * bit 11 (3 + 8) and enabled at bit 3.
	 */
	private static final int OFFSET_FLAGS_MASK = 0x8;

	private final int value;

	public static class Builder {

		private int value = 0;

		public Builder() {}

		public Builder(final SbtUserRcButtons sourceInstance) throws IllegalArgumentException {
			ArgUtils.assertNotNull(sourceInstance);
			// Starting from the source's raw value keeps every flag that later setter calls do not
			// touch.
			this.value = getRawValue(sourceInstance);
		}

		public SbtUserRcButtons build() {
			// Button indices are bounded by BUTTON_INDEX_MAX, so the setters only reach bits 0 to
			// 15 and the UInt16 check in the constructor holds.
			return new SbtUserRcButtons(this.value);
		}

		public Builder setButtonAvailable(final int buttonIndex, final boolean isAvailable)
				throws IllegalArgumentException {

			// a rough check for button index
			ArgUtils.assertInRange(buttonIndex, 0, BUTTON_INDEX_MAX);

			final int valueToSet;
			valueToSet = buttonIndex + OFFSET_FLAGS_MASK;

			this.value = isAvailable ? BitUtils.setBit(this.value, valueToSet) : BitUtils.clearBit(this.value, valueToSet);

			return this;
		}

		public Builder setButtonEnabled(final int buttonIndex, final boolean isEnabled) throws IllegalArgumentException {

			// a rough check for button index
			ArgUtils.assertInRange(buttonIndex, 0, BUTTON_INDEX_MAX);

			final int valueToSet;
			valueToSet = buttonIndex;

			this.value = isEnabled ? BitUtils.setBit(this.value, valueToSet) : BitUtils.clearBit(this.value, valueToSet);

			return this;
		}
	}

	public static int getRawValue(final SbtUserRcButtons instance) {
		return instance.value;
	}

	public SbtUserRcButtons(final int value) throws IllegalArgumentException {
		// Values built directly from an int get the same 16-bit range check as values built
		// through the Builder.
		ArgUtils.assertUInt16(value);
		this.value = value;
	}

	public int getValue() {
		return this.value;
	}

	public boolean isButtonAvailable(final int buttonIndex) throws IllegalArgumentException {
		// a rough check for button index
		ArgUtils.assertInRange(buttonIndex, 0, BUTTON_INDEX_MAX);

		final int valueToCheck;
		valueToCheck = buttonIndex + OFFSET_FLAGS_MASK;

		return BitUtils.isBitSet(this.value, valueToCheck);
	}

	public boolean isButtonEnabled(final int buttonIndex) throws IllegalArgumentException {
		// a rough check for button index
		ArgUtils.assertInRange(buttonIndex, 0, BUTTON_INDEX_MAX);

		final int valueToCheck;
		valueToCheck = buttonIndex;

		return BitUtils.isBitSet(this.value, valueToCheck);
	}
}
