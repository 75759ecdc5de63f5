package com.valmerel.io.csr.client.cmd.exception;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

import java.io.IOException;

/**
 * Signals that an exception occurred during pipe communication with
 * a CSR client device (I/O error).
 * 
 *
 */
@SuppressWarnings("javadoc")
public class CsrClientCmdPipeException extends CsrClientCmdException {

    private static final long serialVersionUID = 1L;

    /**
     * Only an IOException is accepted as cause, so this type always wraps an I/O failure reachable
     * through getCause().
     */
    public CsrClientCmdPipeException(CsrClassId classId, CsrCmdId cmdId, String message, IOException ioException) {
        super(classId, cmdId, message, ioException);
    }

    public CsrClientCmdPipeException(CsrClassId classId, CsrCmdId cmdId, IOException ioException) {
        super(classId, cmdId, ioException);
    }

}
