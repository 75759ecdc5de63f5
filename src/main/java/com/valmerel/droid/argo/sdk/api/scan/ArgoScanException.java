package com.valmerel.droid.argo.sdk.api.scan;

import com.valmerel.droid.argo.sdk.api.ArgoException;

/**
 * Thrown when a scanning error occurs
 */
public class ArgoScanException extends ArgoException {
    private final ArgoScanFailureCode failureCode;

    /**
     * @param failureCode Failure code {@link ArgoScanFailureCode}
     * @param message     Message specifying failure
     */
    public ArgoScanException(ArgoScanFailureCode failureCode, String message) {
        this(failureCode, message, null);
    }

    /**
     * @param failureCode Failure code {@link ArgoScanFailureCode}
     * @param message     Message specifying failure
     * @param cause       Throwable that caused this exception to be thrown
     *
     * @see ArgoException#ArgoException(String, Throwable)
     */
    public ArgoScanException(ArgoScanFailureCode failureCode, String message, Throwable cause) {
        super(createDetailedMessage(failureCode, message), cause);
        this.failureCode = failureCode;
    }

    /**
     * Produces "CODE (value) - message"; for example, BT_DISABLED with "adapter off" gives
     * "BT_DISABLED (1) - adapter off", and a null message leaves "BT_DISABLED (1)".
     */
    public static String createDetailedMessage(ArgoScanFailureCode failureCode, String message) {
        // Without a failure code the message passes through unchanged, possibly null.
        if (null == failureCode) {
            return message;
        }
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(failureCode);
            sb.append(" (");
            sb.append(failureCode.getValue());
            sb.append(")");
            if (null != message) {
                sb.append(" - ");
                sb.append(message);
            }
            return sb.toString();
        }
        catch (RuntimeException ignored) {
            return message;
        }
    }

    /**
     * Retrieves failure code
     *
     * @return {@link ArgoScanFailureCode}
     */
    public ArgoScanFailureCode getFailureCode() {
        // Null when the exception was built with a null failure code.
        return failureCode;
    }
}
