/*
 * Marks a command request of invalid structure or content. Both constructors pass straight through
 * to the base class, which adds the class and command IDs to the message and keeps the cause.
 */
package com.valmerel.io.csr.client.cmd.exception;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Signals that a command request is of invalid structure or content.
 *
 */
@SuppressWarnings("javadoc")
public class CsrClientCmdInvalidRequestException extends CsrClientCmdException {

    private static final long serialVersionUID = 1L;

    public CsrClientCmdInvalidRequestException(CsrClassId classId, CsrCmdId cmdId, String message, Throwable cause) {
        super(classId, cmdId, message, cause);
    }

    public CsrClientCmdInvalidRequestException(CsrClassId classId, CsrCmdId cmdId, Throwable cause) {
        super(classId, cmdId, cause);
    }


}
