/*
 * Marks a command response of invalid structure or content. The constructors only forward to the
 * base class, which puts the class and command IDs into the message text.
 */
package com.valmerel.io.csr.client.cmd.exception;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Signals that a command response is of invalid structure or content.
 * 
 * 
 */
@SuppressWarnings("javadoc")
public class CsrClientCmdInvalidResponseException extends CsrClientCmdException {

    private static final long serialVersionUID = 1L;

    public CsrClientCmdInvalidResponseException(CsrClassId classId, CsrCmdId cmdId, String message, Throwable cause) {
        super(classId, cmdId, message, cause);
    }

    /**
     * With only a cause, the message is just the ID suffix.
     */
    public CsrClientCmdInvalidResponseException(CsrClassId classId, CsrCmdId cmdId, Throwable cause) {
        super(classId, cmdId, cause);
    }

}
