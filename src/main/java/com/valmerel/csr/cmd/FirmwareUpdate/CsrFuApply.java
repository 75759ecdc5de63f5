/*
 * Builds and parses the firmware-update apply command, id 0x40. The request payload is exactly the
 * handle bytes, so it needs a handle from an earlier upload-init response. The response payload
 * data is returned without interpretation.
 */
package com.valmerel.csr.cmd.FirmwareUpdate;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrFuHandle;

public class CsrFuApply extends CsrCmd {


    public CsrFuApply() {
        csrClass = CsrClass.FIRMWARE_UPDATE;
        cmdId = 0x40;
    }

    public byte[] createRequest(CsrFuHandle aFuHandle) throws UnknownErrorException {

        return doCreateRequestFrame(aFuHandle.getFuHandle());
    }


    public byte[] parseResponse(byte[] aResponseFrame) throws IseoSDKException {

        CsrFrame rspFrame = doCreateResponseFrame(aResponseFrame);
        return rspFrame.getPayload().getData();
    }

}
