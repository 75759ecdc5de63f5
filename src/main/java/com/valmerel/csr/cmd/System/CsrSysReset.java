/*
 * Sends system command 0x60, whose request has no payload, and returns the response frame's
 * payload bytes unchanged for the caller to inspect.
 */
package com.valmerel.csr.cmd.System;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Frame.CsrFrame;

public class CsrSysReset extends CsrCmd {
    public CsrSysReset() {
        super();
        this.csrClass = CsrClass.SYSTEM;
        this.cmdId = (byte) 0x60;
    }

    public byte[] createRequest() throws UnknownErrorException {
        return doCreateRequestFrame(new byte[0]);
    }

    public byte[] parseResponse(byte[] buffer) throws IseoSDKException {
        CsrFrame csrResponseFrame = doCreateResponseFrame(buffer);
        return csrResponseFrame.getPayload().getData();
    }
}
