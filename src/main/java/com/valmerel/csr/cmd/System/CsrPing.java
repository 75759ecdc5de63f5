/*
 * Ping command in the system class: the caller's bytes go out as the request payload and the
 * response payload comes back unchanged.
 */
package com.valmerel.csr.cmd.System;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Frame.CsrFrame;

public class CsrPing extends CsrCmd {
    public CsrPing() {
        super();
        this.csrClass = CsrClass.SYSTEM;
        // The cast is needed because 0x80 (128) is outside the byte range; the stored value is
        // -128.
        this.cmdId = (byte) 0x80;
    }

    public byte[] createRequest(byte[] data) throws UnknownErrorException {
        return doCreateRequestFrame(data);
    }

    public byte[] parseResponse(byte[] buffer) throws IseoSDKException {
        CsrFrame csrResponseFrame = doCreateResponseFrame(buffer);
        return csrResponseFrame.getPayload().getData();
    }
}
