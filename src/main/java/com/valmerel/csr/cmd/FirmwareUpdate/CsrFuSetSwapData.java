/*
 * Sends the swap-area settings with command 0x21 and returns the raw response payload data.
 */
package com.valmerel.csr.cmd.FirmwareUpdate;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrSwapData;
import com.valmerel.csr.utils.CsrUtils;

public class CsrFuSetSwapData extends CsrCmd {


    public CsrFuSetSwapData() {
        csrClass = CsrClass.FIRMWARE_UPDATE;
        cmdId = 0x21;
    }

    public byte[] createRequest(CsrSwapData aSwapData) throws UnknownErrorException {

        // Payload layout: byte 0 is 1 when the swap area is used and 0 otherwise, and bytes 1–4
        // hold the application segment size. For example, using swap with a 4096-byte segment
        // gives flag 1 followed by the four size bytes.
        byte[] payload = new byte[5];
        byte[] segSize = CsrUtils.numberToByteArray(aSwapData.getAppSegmentSize(), 4);
        payload[0] = aSwapData.isUseSwapArea() ? (byte) 1 : (byte) 0;
        System.arraycopy(segSize, 0, payload, 1, segSize.length);
        final byte[] frameBytes = doCreateRequestFrame(payload);
        return frameBytes;
    }

    public byte[] parseResponse(byte[] aResponseFrame) throws IseoSDKException {

        final CsrFrame rspFrame = doCreateResponseFrame(aResponseFrame);
        return rspFrame.getPayload().getData();
    }
}
