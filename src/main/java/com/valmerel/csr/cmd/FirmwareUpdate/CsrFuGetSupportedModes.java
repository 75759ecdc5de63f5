/*
 * Queries the run modes the device supports, using command 0x01. The request payload is empty, and
 * each response payload byte is one mode code turned into a CsrFuRunMode.
 */
package com.valmerel.csr.cmd.FirmwareUpdate;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrFuRunMode;

import java.util.ArrayList;

public class CsrFuGetSupportedModes extends CsrCmd {
    public CsrFuGetSupportedModes() {
        csrClass = CsrClass.FIRMWARE_UPDATE;
        cmdId = 0x01;
    }

    public byte[] createRequest() throws UnknownErrorException {
        final byte[] frameBytes = doCreateRequestFrame(new byte[0]);
        return frameBytes;
    }

    public CsrFuRunMode[] parseResponse(byte[] aResponseFrame) throws IseoSDKException {
        final CsrFrame rspFrame = doCreateResponseFrame(aResponseFrame);
        final byte[] rawModes = rspFrame.getPayload().getData();

        final ArrayList <CsrFuRunMode> modeList = new ArrayList<CsrFuRunMode>();

        for (int i = 0; i < rawModes.length ; i++ )
        modeList.add(CsrFuRunMode.valueToEnum(rawModes[i]));

        return modeList.toArray(new CsrFuRunMode[0] );
    }
}
