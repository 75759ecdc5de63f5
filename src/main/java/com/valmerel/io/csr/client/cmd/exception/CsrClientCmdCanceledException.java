package com.valmerel.io.csr.client.cmd.exception;

import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Signals that a command (being sent to an CSR client device) was canceled.
 *
 */
@SuppressWarnings("javadoc")
public class CsrClientCmdCanceledException extends CsrClientCmdException {

    private static final long serialVersionUID = 1L;

    /**
     * The message is passed on unchanged; the superclass appends the class and command IDs to it.
     */
    public CsrClientCmdCanceledException(CsrClassId classId, CsrCmdId cmdId, String message) {
        super(classId, cmdId, message);
    }

}
