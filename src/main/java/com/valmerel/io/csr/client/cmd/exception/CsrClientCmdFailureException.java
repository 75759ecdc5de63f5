/*
 * Reports a command that the device answered with an error code. The code is put into the message
 * before the base class appends the class and command ID suffix.
 */
package com.valmerel.io.csr.client.cmd.exception;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCode;

/**
 * Signals that an error occurred during execution of an IO command. The error
 * was reported back by the CSR client device meaning the client responded with
 * an error code.
 *
 */
@SuppressWarnings("javadoc")
public class CsrClientCmdFailureException extends CsrClientCmdException {

    private static final long serialVersionUID = 1L;

    private final CsrErrorCode errorCode;

    public CsrClientCmdFailureException(CsrClassId classId, CsrCmdId cmdId, String message, CsrErrorCode errorCode) {
        super(classId, cmdId, createDetailedMessage(errorCode, message));
        this.errorCode = errorCode;
    }

    /**
     * With no message, the text starts directly with the parenthesised error code.
     */
    public CsrClientCmdFailureException(CsrClassId classId, CsrCmdId cmdId, CsrErrorCode errorCode) {
        this(classId, cmdId, null, errorCode);
    }

    /**
     * A null errorCode returns the message unchanged. Otherwise the code goes in parentheses:
     * "write" with code C gives "write - (C)", and a null message gives "(C)". After the base
     * suffix is added, the final text reads "write - (C) - CsrCmd: [...]".
     */
    public static String createDetailedMessage(CsrErrorCode errorCode, String message) {
        if (errorCode == null) {
            return message;
        }

        try {
            final StringBuilder sb = new StringBuilder();
            if (message != null) {
                sb.append(message).append(" - ");
            }

            sb.append("(");
            sb.append(errorCode);
            sb.append(")");

            return sb.toString();

        } catch (final RuntimeException creationException) { return message; }
    }

    public CsrErrorCode getErrorCode() { return errorCode; }

}
