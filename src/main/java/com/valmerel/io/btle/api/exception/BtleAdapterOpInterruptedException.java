/*
 * Wraps an InterruptedException as the cause, always under the fixed message INTERRUPTED.
 */
package com.valmerel.io.btle.api.exception;

public class BtleAdapterOpInterruptedException extends BtleAdapterException {
	private static final long serialVersionUID = 1L;

	public BtleAdapterOpInterruptedException(InterruptedException cause) {
		super("INTERRUPTED", cause);
	}
}
