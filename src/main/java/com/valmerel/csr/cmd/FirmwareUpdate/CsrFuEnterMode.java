/*
 * Builds and parses command 0x10, which asks the device to enter a firmware-update run mode. The
 * request payload is one byte holding the mode's code, for example 2 for application, and the
 * response payload data is returned unparsed.
 */
package com.valmerel.csr.cmd.FirmwareUpdate;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrFuRunMode;

public class CsrFuEnterMode extends CsrCmd {

    public CsrFuEnterMode() {
        csrClass = CsrClass.FIRMWARE_UPDATE;
        cmdId = 0x10;
    }

    public byte[] createRequest(CsrFuRunMode aRunMode) throws UnknownErrorException {
        byte[] payload = new byte[1];
        payload[0] = (byte) aRunMode.getValue();
        final byte[] frameBytes = doCreateRequestFrame(payload);
        return frameBytes;
    }

    public byte[] parseResponse(byte[] aResponseFrame) throws IseoSDKException {
        final CsrFrame rspFrame = doCreateResponseFrame(aResponseFrame);
        return rspFrame.getPayload().getData();
    }
}
