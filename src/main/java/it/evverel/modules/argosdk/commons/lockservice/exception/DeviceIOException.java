/*
 * An IOException that carries a DeviceIoFailureCode and puts it into its message. The two shorter
 * constructors pass nulls to the three-argument one, which builds the text with
 * createDetailedMessage before the superclass stores it, so getMessage shows the code even when no
 * message was given.
 */
package it.evverel.modules.argosdk.commons.lockservice.exception;

import it.evverel.modules.argosdk.commons.lockservice.enums.DeviceIoFailureCode;

import java.io.IOException;

@SuppressWarnings("WeakerAccess")
public class DeviceIOException extends IOException {
    private final DeviceIoFailureCode failureCode;

    public DeviceIOException(DeviceIoFailureCode failureCode) {
        this(failureCode, null, null);
    }

    public DeviceIOException(DeviceIoFailureCode failureCode, String message) {
        this(failureCode, message, null);
    }

    public DeviceIOException(DeviceIoFailureCode failureCode, String message, Throwable cause) {
        super(createDetailedMessage(failureCode, message), cause);
        this.failureCode = failureCode;
    }

    /**
     * With a null code the plain message is returned, which may itself be null. Otherwise the text
     * reads "CODE (value)" with " - message" added when a message exists. If building throws a
     * RuntimeException, the plain message is returned instead.
     */
    public static String createDetailedMessage(DeviceIoFailureCode failureCode, String message) {
        if (failureCode == null) {
            return message;
        } else {
            try {
                final StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(failureCode);
                stringBuilder.append(" (");
                stringBuilder.append(failureCode.getValue());
                stringBuilder.append(")");

                if (message != null) {
                    stringBuilder.append(" - ");
                    stringBuilder.append(message);
                }

                return stringBuilder.toString();
            } catch (RuntimeException re) {
                return message;
            }
        }
    }

    public DeviceIoFailureCode getFailureCode() {
        return failureCode;
    }
}
