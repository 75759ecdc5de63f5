/*
 * Requests information on one firmware with system command 0x04: the given firmware ID's encoded
 * bytes form the request payload, and the whole response payload is passed to CsrFirmwareInfo to
 * be decoded.
 */
package com.valmerel.csr.cmd.System;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrFirmwareId;
import com.valmerel.csr.cmd.Firmware.CsrFirmwareInfo;
import com.valmerel.csr.cmd.Frame.CsrFrame;

public class CsrSysFirmwareInfo extends CsrCmd {

    public CsrSysFirmwareInfo() {
        super();
        this.csrClass = CsrClass.SYSTEM;
        this.cmdId = 0x04;
    }

    /**
     * The firmware ID must not be null, since its encode method is called directly.
     */
    public byte[] createRequest(CsrFirmwareId firmwareId) throws UnknownErrorException {
        return doCreateRequestFrame(firmwareId.encode());
    }

    public CsrFirmwareInfo parseResponse(byte[] buffer) throws IseoSDKException {
        CsrFrame csrResponseFrame = doCreateResponseFrame(buffer);
        byte[] data = csrResponseFrame.getPayload().getData();
        return new CsrFirmwareInfo(data);
    }
}
