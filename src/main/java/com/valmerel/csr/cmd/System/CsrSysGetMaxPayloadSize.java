/*
 * Reads the maximum payload size with system command 0x21 and an empty request, decoding the
 * response payload with CsrUtils.decodeShort and returning the result as an int.
 */
package com.valmerel.csr.cmd.System;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.utils.CsrUtils;

public class CsrSysGetMaxPayloadSize extends CsrCmd {
    public CsrSysGetMaxPayloadSize() {
        super();
        this.csrClass = CsrClass.SYSTEM;
        this.cmdId = (byte) 0x21;
    }

    public byte[] createRequest() throws UnknownErrorException {
        return doCreateRequestFrame(new byte[0]);
    }

    public int parseResponse(byte[] buffer) throws IseoSDKException {
        CsrFrame csrResponseFrame = doCreateResponseFrame(buffer);
        return CsrUtils.decodeShort(csrResponseFrame.getPayload().getData());
    }
}
