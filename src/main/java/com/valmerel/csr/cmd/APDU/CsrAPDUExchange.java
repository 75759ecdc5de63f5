/*
 * Builds and reads frames for APDU command 0x20. createAckFrame and createRequest wrap a payload
 * in an outgoing frame. isResponse, parseRequest and parseResponse first check that an incoming
 * frame has this class and command, then report its direction or return its payload data.
 */
package com.valmerel.csr.cmd.APDU;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Frame.CsrFrameHeaderFlags;

public class CsrAPDUExchange extends CsrCmd {

    public CsrAPDUExchange() {
        this.csrClass = CsrClass.APDU;
        this.cmdId = 0x20;
    }

    public byte[] createAckFrame() throws UnknownErrorException {
        return super.doCreateRequestFrame(new byte[0]);
    }

    public byte[] createRequest(byte[] apPkg) throws UnknownErrorException {
        return super.doCreateRequestFrame(apPkg);
    }

    /**
     * Only class and command are checked here, not the error flag, so an error-flagged response
     * still returns true.
     */
    public boolean isResponse(byte[] in) throws IseoSDKException {
        CsrFrame frame = super.doCreateFrame(in);
        return frame.getCsrFrameHeader().getFlags().getFlag(CsrFrameHeaderFlags.BitDescriptor.RESPONSE);
    }

    public byte[] parseRequest(byte[] in) throws IseoSDKException {
        CsrFrame frame = super.doCreateRequestFrameFromData(in);
        return frame.getPayload().getData();
    }

    public byte[] parseResponse(byte[] in) throws IseoSDKException {
        CsrFrame frame = super.doCreateResponseFrame(in);
        return frame.getPayload().getData();
    }
}
