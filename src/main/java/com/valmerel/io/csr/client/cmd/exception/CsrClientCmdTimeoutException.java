/*
 * Wraps a client-level CsrClientTimeoutException as the cause of a failed command, so callers
 * catching command exceptions see timeouts tagged with class and command IDs. The constructor
 * parameter types only accept that timeout exception as the cause.
 */
package com.valmerel.io.csr.client.cmd.exception;

import com.valmerel.io.csr.client.exception.CsrClientTimeoutException;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Signals that a command (being sent to a CSR client device) timed out.
 * 
 * 
 */
@SuppressWarnings("javadoc")
public class CsrClientCmdTimeoutException extends CsrClientCmdException {

    private static final long serialVersionUID = 1L;

    public CsrClientCmdTimeoutException(CsrClassId classId, CsrCmdId cmdId, String message, CsrClientTimeoutException cause) {
        super(classId, cmdId, message, cause);
    }

    public CsrClientCmdTimeoutException(CsrClassId classId, CsrCmdId cmdId, CsrClientTimeoutException cause) {
        super(classId, cmdId, cause);
    }

}
