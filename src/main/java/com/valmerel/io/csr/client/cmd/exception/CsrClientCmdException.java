/*
 * Carries the class ID and command ID of a failed CSR command along with its message and cause.
 * The other constructors delegate to the four-argument one. It builds the text through
 * createDetailedMessage before passing it to the superclass, then stores both IDs as given, null
 * included. Subclasses reuse this path, so their messages end with the same ID suffix.
 */
package com.valmerel.io.csr.client.cmd.exception;

import com.valmerel.io.csr.client.exception.CsrClientIoException;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Signals that an exception occurred during an IO command interaction with
 * an CSR client device.
 *
 */
@SuppressWarnings("javadoc")
public class CsrClientCmdException extends CsrClientIoException {

    private static final long serialVersionUID = 1L;

    private final CsrClassId classId;
    private final CsrCmdId cmdId;

    public CsrClientCmdException(CsrClassId classId, CsrCmdId cmdId, String message) {
        this(classId, cmdId, message, null);
    }

    public CsrClientCmdException(CsrClassId classId, CsrCmdId cmdId, Throwable cause) {
        this(classId, cmdId, null, cause);
    }

    public CsrClientCmdException(CsrClassId classId, CsrCmdId cmdId, String message, Throwable cause) {
        super(createDetailedMessage(classId, cmdId, message), cause);

        this.classId = classId;
        this.cmdId = cmdId;
    }

    /**
     * The ID suffix follows the optional message. For example, message "write" with a null cmdId
     * gives "write - CsrCmd: [classID: <class>; cmdID: NULL]". If a toString call throws a
     * RuntimeException, the bare message is returned instead, and that may be null.
     */
    public static String createDetailedMessage(CsrClassId classId, CsrCmdId cmdId, String message) {
        try {
            final StringBuilder sb = new StringBuilder();

            if (message != null) {
                sb.append(message).append(" - ");
            }

            final String classText = ((classId == null) ? "NULL" : classId.toString());
            final String cmdIdText = ((cmdId != null) ? cmdId.toString() : "NULL");

            sb.append("CsrCmd: [classID: ").append(classText).append("; cmdID: ").append(cmdIdText).append("]");

            return sb.toString();

        } catch (final RuntimeException creationException) {
            return message;
        }
    }

    public CsrClassId getClassId() {
        return classId;
    }

    public CsrCmdId getCmdId() {
        return cmdId;
    }

}
