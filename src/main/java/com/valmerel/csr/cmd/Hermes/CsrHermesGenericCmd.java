/*
 * Generic command in the Hermes class whose command ID is chosen by the caller: createRequest
 * frames any given bytes as the request payload, and parseResponse returns the response frame's
 * raw payload bytes without interpreting them.
 */
package com.valmerel.csr.cmd.Hermes;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Frame.CsrFrame;

public class CsrHermesGenericCmd extends CsrCmd {

    public CsrHermesGenericCmd(byte cmdId) {
        super();
        this.csrClass = CsrClass.HERMES;
        this.cmdId = cmdId;
    }

    public byte[] createRequest(byte[] data) throws UnknownErrorException {
        return doCreateRequestFrame(data);
    }

    public byte[] parseResponse(byte[] buffer) throws IseoSDKException {
        CsrFrame csrResponseFrame = doCreateResponseFrame(buffer);
        return csrResponseFrame.getPayload().getData();
    }
}
