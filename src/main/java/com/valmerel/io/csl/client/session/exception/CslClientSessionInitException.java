/*
 * Signals a failed session start and carries the handshake step index at which it failed; subtypes
 * narrow it to authentication failures or a timeout.
 */
package com.valmerel.io.csl.client.session.exception;

public class CslClientSessionInitException
		extends CslClientSessionException {

	private static final long serialVersionUID = 1L;

	/**
	 * Builds the text shown by getMessage, e.g. message "x" with step 3 gives "x - SHS: 3", and a
	 * null message gives just "SHS: 3".
	 */
	private static String createMessage(String message, int stepIndex) {
		StringBuilder builder = new StringBuilder();
		if (message != null) {
			builder.append(message);
			builder.append(" - ");
		}
		builder.append("SHS: ").append(stepIndex);
		return builder.toString();
	}

	private final int stepIndex;

	public CslClientSessionInitException(String message, Throwable cause, int stepIndex) {
		super(createMessage(message, stepIndex), cause);
		this.stepIndex = stepIndex;
	}

	public int getStepIndex() {
		return stepIndex;
	}

}
