/*
 * Sends one chunk of firmware for an open upload session with command 0x30 and returns the raw
 * response payload. The session is identified by the handle from the upload-init response.
 */
package com.valmerel.csr.cmd.FirmwareUpdate;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrFuHandle;
import com.valmerel.csr.utils.CsrUtils;

public class CsrFuUploadBlock  extends CsrCmd {

    public CsrFuUploadBlock() {
        csrClass = CsrClass.FIRMWARE_UPDATE;
        cmdId = 0x30;
    }

    public byte[] createRequest(CsrFuHandle aFuHandle, long aStartUncompressed, byte[] aFwData) throws UnknownErrorException {
        // Layout: the handle starts at byte 0, the start offset takes bytes 4–7 and the data
        // starts at byte 8, so the handle gets bytes 0–3. For example, a 256-byte chunk at offset
        // 512 gives a 264-byte payload.
        byte[] payload = new byte[8 + aFwData.length];
        byte[] handleRaw = aFuHandle.getFuHandle();
        byte[] startUncompressed = CsrUtils.numberToByteArray(aStartUncompressed, 4);

        System.arraycopy(handleRaw, 0, payload, 0, handleRaw.length);
        System.arraycopy(startUncompressed, 0, payload, 4, startUncompressed.length);
        System.arraycopy(aFwData, 0, payload, 8, aFwData.length);

        final byte[] frameBytes = doCreateRequestFrame(payload);
        return frameBytes;
    }

    public byte[] parseResponse(byte[] aResponseFrame) throws IseoSDKException {

        final CsrFrame rspFrame = doCreateResponseFrame(aResponseFrame);
        return rspFrame.getPayload().getData();
    }
}
