/*
 * Bean exception that records the name of the failing property and builds its message from that
 * name plus the detail text or, failing that, the cause.
 */
package com.valmerel.iclc.model.core.beans.exception;

public class BeanPropertyException extends BeanException {

	public static final long serialVersionUID = 1L;

	private final String propName;

	public BeanPropertyException(final String propName, final String message) {
		this(propName, message, null);
	}

	public BeanPropertyException(final String propName, final Throwable cause) {
		this(propName, null, cause);
	}

	public BeanPropertyException(final String propName, final String message,
			final Throwable cause) {
		super(createMessage(propName, message, cause), cause);
		this.propName = propName;
	}

	public static String createMessage(final String propName,
			final String message, final Throwable cause) {
		// Without a property name the detail text is returned as is, and may be null.
		if (propName == null) {
			return message;
		}
		final StringBuilder sb = new StringBuilder();
		sb.append("property: '");
		sb.append(propName);
		sb.append("'");
		// A message takes priority over the cause; e.g. name "age" with only a cause gives
		// "property: 'age' - cause: " followed by the cause's toString.
		if (message != null) {
			sb.append(" - ");
			sb.append(message);
		} else if (cause != null) {
			sb.append(" - cause: ");
			sb.append(cause.toString());
		}
		return sb.toString();
	}

	public String getPropName() {
		return this.propName;
	}

}
