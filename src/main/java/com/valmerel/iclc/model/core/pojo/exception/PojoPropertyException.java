/*
 * Exception that keeps the name of the property involved; both two-argument constructors funnel
 * into the three-argument one, which builds the text through createMessage.
 */
package com.valmerel.iclc.model.core.pojo.exception;

public class PojoPropertyException extends PojoException {

	public static final long serialVersionUID = 1L;

	public static String createMessage(String propName, String message,
            Throwable cause) {

        if (propName != null) {
            StringBuilder sb = new StringBuilder("property: '").append(propName).append("'");
            if (message != null) {
                sb.append(" - ").append(message);
            } else if (cause != null) {
                sb.append(" - cause: ").append(cause.toString());
            }
            return sb.toString();
        }

        // With a null name the message passes through unchanged, even when it is null.
        return message;
    }

    private final String propName;

    public PojoPropertyException(String propName, String message) {

        this(propName, message, null);
    }

    public PojoPropertyException(String propName, Throwable cause) {

        this(propName, null, cause);
    }

    public PojoPropertyException(String propName, String message, Throwable cause) {

        super(createMessage(propName, message, cause), cause);
        this.propName = propName;
    }

    public String getPropName() {

        return propName;
    }
}
