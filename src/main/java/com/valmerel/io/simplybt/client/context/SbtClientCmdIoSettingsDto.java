/*
 * Holds the three command timeouts in milliseconds, one per ESbtCmdTimeoutLevel, and starts them
 * at 1000, 5000 and 20000. getCmdTimeout maps a level to its field, setters validate before
 * storing, and copyFrom copies all three values at once.
 */
package com.valmerel.io.simplybt.client.context;

import com.valmerel.iclc.model.core.dto.AbstractDto;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;

public class SbtClientCmdIoSettingsDto extends AbstractDto<SbtClientCmdIoSettingsDto> {

	public static final int DEFAULT_SHORT_CMD_TIMEOUT = 1000; // [ms]

	public static final int DEFAULT_NORMAL_CMD_TIMEOUT = 5 * 1000; // [ms]

	public static final int DEFAULT_LONG_CMD_TIMEOUT = 20 * 1000; // [ms]

	private int shortCmdTimeout;

	private int normalCmdTimeout;

	private int longCmdTimeout;

	public SbtClientCmdIoSettingsDto() {
		this.shortCmdTimeout = DEFAULT_SHORT_CMD_TIMEOUT;
		this.normalCmdTimeout = DEFAULT_NORMAL_CMD_TIMEOUT;
		this.longCmdTimeout = DEFAULT_LONG_CMD_TIMEOUT;
	}

	@Override
	public final void copyFrom(AbstractDto dtoSource) {
		// The cast is unchecked, so a source of any other AbstractDto subtype throws
		// ClassCastException before any field changes.
		SbtClientCmdIoSettingsDto source = (SbtClientCmdIoSettingsDto) dtoSource;
		this.shortCmdTimeout = source.shortCmdTimeout;
		this.normalCmdTimeout = source.normalCmdTimeout;
		this.longCmdTimeout = source.longCmdTimeout;
	}

	/**
	 * For example, NORMAL with the defaults returns 5000, and LONG returns 20000 unless
	 * setLongCmdTimeout has changed it.
	 */
	public int getCmdTimeout(ESbtCmdTimeoutLevel level) throws IllegalArgumentException {
		ArgUtils.assertNotNull(level);
		switch (level) {
		case LONG: {
			return getLongCmdTimeout();
		}
		case NORMAL: {
			return getNormalCmdTimeout();
		}
		case SHORT: {
			return getShortCmdTimeout();
		}
		// This branch is reached only by an enum constant other than the three handled above.
		default: {
			throw new IllegalArgumentException("unsupported timeout class: " + level);
		}
		}
	}

	public int getLongCmdTimeout() {
		return this.longCmdTimeout;
	}

	public int getNormalCmdTimeout() {
		return this.normalCmdTimeout;
	}

	public int getShortCmdTimeout() {
		return this.shortCmdTimeout;
	}

	public void setLongCmdTimeout(int timeoutMs) throws IllegalArgumentException {
		// The value is checked with ArgUtils.assertUInt before it is stored, so a rejected value
		// throws and leaves the previous timeout in place.
		ArgUtils.assertUInt(timeoutMs);
		this.longCmdTimeout = timeoutMs;
	}

	public void setNormalCmdTimeout(int timeoutMs) throws IllegalArgumentException {
		ArgUtils.assertUInt(timeoutMs);
		this.normalCmdTimeout = timeoutMs;
	}

	public void setShortCmdTimeout(int timeoutMs) throws IllegalArgumentException {
		ArgUtils.assertUInt(timeoutMs);
		this.shortCmdTimeout = timeoutMs;
	}

}
