/*
 * Lists firmware IDs with system command 0x03 and an empty request, splitting the response payload
 * into consecutive five-byte records that each become a CsrFirmwareId.
 */
package com.valmerel.csr.cmd.System;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrFirmwareId;
import com.valmerel.csr.cmd.Frame.CsrFrame;

import java.util.ArrayList;

public class CsrSysGetFirmwareIds extends CsrCmd {

    public CsrSysGetFirmwareIds() {
        super();
        this.csrClass = CsrClass.SYSTEM;
        this.cmdId = 0x03;
    }

    public byte[] createRequest() throws UnknownErrorException {
        return doCreateRequestFrame(new byte[0]);
    }

    public CsrFirmwareId[] parseResponse(byte[] buffer) throws IseoSDKException {
        ArrayList<CsrFirmwareId> returnedValue = new ArrayList<>();
        CsrFrame csrResponseFrame = doCreateResponseFrame(buffer);
        byte[] data = csrResponseFrame.getPayload().getData();
        byte[] firmPayload;
        // Runs only while a full record remains: a 12-byte payload yields IDs from offsets 0 and
        // 5, and its last two bytes are ignored; an empty payload yields an empty array.
        for (int i = 0; i + 5 <= data.length; ) {
            firmPayload = new byte[5];
            System.arraycopy(data, i, firmPayload, 0, 5);
            CsrFirmwareId newFirmwareId = new CsrFirmwareId(firmPayload);
            returnedValue.add(newFirmwareId);
            i += 5;
        }
        return returnedValue.toArray(new CsrFirmwareId[0]);
    }
}
