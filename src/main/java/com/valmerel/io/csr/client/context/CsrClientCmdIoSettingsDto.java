/*
 * Holds the four command timeouts a CSR client picks from by timeout level, each starting at its
 * default. getCmdTimeout maps a level to its value, and copyFrom takes all four values from
 * another instance.
 */
package com.valmerel.io.csr.client.context;

import com.valmerel.iclc.model.core.dto.AbstractDto;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;

public class CsrClientCmdIoSettingsDto extends AbstractDto<CsrClientCmdIoSettingsDto> {
	public static final int DEFAULT_NORMAL_CMD_TIMEOUT = 1000;
	public static final int DEFAULT_LONG_CMD_TIMEOUT = 3000;
	public static final int DEFAULT_SHORT_CMD_TIMEOUT = 100;
	public static final int DEFAULT_VERY_LONG_CMD_TIMEOUT = 10000;

	private int shortCmdTimeout = DEFAULT_SHORT_CMD_TIMEOUT;
	private int normalCmdTimeout = DEFAULT_NORMAL_CMD_TIMEOUT;
	private int longCmdTimeout = DEFAULT_LONG_CMD_TIMEOUT;
	private int veryLongCmdTimeout = DEFAULT_VERY_LONG_CMD_TIMEOUT;

	@Override
	public final void copyFrom(AbstractDto dtoSource) {
		final CsrClientCmdIoSettingsDto dto = (CsrClientCmdIoSettingsDto)dtoSource;

		this.shortCmdTimeout = dto.shortCmdTimeout;
		this.normalCmdTimeout = dto.normalCmdTimeout;
		this.longCmdTimeout = dto.longCmdTimeout;
		this.veryLongCmdTimeout = dto.veryLongCmdTimeout;
	}

	/**
	 * Each level is read through its getter, so the current field value is returned. For example,
	 * LONG gives 3000 until setLongCmdTimeout changes it.
	 */
	public int getCmdTimeout(ECsrCmdTimeoutLevel timeoutLevel) throws IllegalArgumentException {
		ArgUtils.assertNotNull(timeoutLevel);

		switch (timeoutLevel) {
		case SHORT:
			return getShortCmdTimeout();
		case NORMAL:
			return getNormalCmdTimeout();
		case LONG:
			return getLongCmdTimeout();
		case VERY_LONG:
			return getVeryLongCmdTimeout();
		// Any level not listed above falls back to the normal timeout, which is 1000 with the
		// defaults.
		default:
			return getNormalCmdTimeout();
		}
	}

	public int getLongCmdTimeout() {
		return longCmdTimeout;
	}

	public int getNormalCmdTimeout() {
		return normalCmdTimeout;
	}

	public int getShortCmdTimeout() {
		return shortCmdTimeout;
	}

	public int getVeryLongCmdTimeout() {
		return veryLongCmdTimeout;
	}

	/**
	 * These setters use assertUInt rather than the assertUIntNotZero check applied to the
	 * connector's settings.
	 */
	public void setLongCmdTimeout(int longCmdTimeout) throws IllegalArgumentException {
		ArgUtils.assertUInt(longCmdTimeout);

		this.longCmdTimeout = longCmdTimeout;
	}

	public void setNormalCmdTimeout(int normalCmdTimeout) throws IllegalArgumentException {
		ArgUtils.assertUInt(normalCmdTimeout);

		this.normalCmdTimeout = normalCmdTimeout;
	}

	public void setShortCmdTimeout(int shortCmdTimeout) throws IllegalArgumentException {
		ArgUtils.assertUInt(shortCmdTimeout);

		this.shortCmdTimeout = shortCmdTimeout;
	}

	public void setVeryLongCmdTimeout(int veryLongCmdTimeout) throws IllegalArgumentException {
		ArgUtils.assertUInt(veryLongCmdTimeout);

		this.veryLongCmdTimeout = veryLongCmdTimeout;
	}
}
