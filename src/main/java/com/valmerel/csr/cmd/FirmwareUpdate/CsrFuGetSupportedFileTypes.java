/*
 * Queries which firmware file types the device accepts, using command 0x02. The request has an
 * empty payload, and each byte of the response payload is one file type code.
 */
package com.valmerel.csr.cmd.FirmwareUpdate;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrFuFileType;

import java.util.ArrayList;

public class CsrFuGetSupportedFileTypes extends CsrCmd {

    public CsrFuGetSupportedFileTypes() {
        csrClass = CsrClass.FIRMWARE_UPDATE;
        cmdId = 0x02;
    }

    public byte[] createRequest() throws UnknownErrorException {
        final byte[] frameBytes = doCreateRequestFrame(new byte[0]);
        return frameBytes;
    }

    public CsrFuFileType[] parseResponse(byte[] aResponseFrame) throws IseoSDKException {

        final CsrFrame rspFrame = doCreateResponseFrame(aResponseFrame);
        final byte[] rawTypes = rspFrame.getPayload().getData();

        final ArrayList <CsrFuFileType> typeList = new ArrayList<CsrFuFileType>();

        for (int i = 0; i < rawTypes.length ; i++ )
        typeList.add(CsrFuFileType.valueToEnum(rawTypes[i]));

        return typeList.toArray(new CsrFuFileType[0]);
    }
}
