/*
 * Builds the request for APDU command 0x10 with an empty payload. For a reply, it rejects frames
 * of another class or command, frames that are not responses and error-flagged frames, then
 * returns the payload data.
 */
package com.valmerel.csr.cmd.APDU;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Frame.CsrFrame;

public class CsrAPDUStartProtocol extends CsrCmd {

    public CsrAPDUStartProtocol() {
        this.csrClass = CsrClass.APDU;
        this.cmdId = 0x10;
    }

    public byte[] createRequest() throws UnknownErrorException {
        return super.doCreateRequestFrame(new byte[0]);
    }

    public byte[] parseResponse(byte[] in) throws IseoSDKException {
        CsrFrame frame = super.doCreateResponseFrame(in);
        return frame.getPayload().getData();
    }
}
