/*
 * Starts a firmware upload session with command 0x20. The request names the file type and the
 * uncompressed size, and the response payload becomes the CsrFuHandle used by later block uploads
 * and by the apply command.
 */
package com.valmerel.csr.cmd.FirmwareUpdate;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrFuFileType;
import com.valmerel.csr.cmd.Firmware.CsrFuHandle;
import com.valmerel.csr.utils.CsrUtils;

public class CsrFuInitUpload extends CsrCmd  {


    public CsrFuInitUpload() {
        csrClass = CsrClass.FIRMWARE_UPDATE;
        cmdId = 0x20;
    }

    public byte[] createRequest(CsrFuFileType aFileType, long aUncompressedSize) throws UnknownErrorException {

        // Payload layout: byte 0 holds the file type code and bytes 1–4 hold the size as produced
        // by numberToByteArray with width 4. For example, type 1 with size 65536 gives five bytes
        // starting with 1.
        byte[] payload = new byte[5];
        byte[] uSize = CsrUtils.numberToByteArray(aUncompressedSize, 4);
        payload[0] = (byte) aFileType.getValue();
        System.arraycopy(uSize, 0, payload, 1, uSize.length);
        final byte[] frameBytes = doCreateRequestFrame(payload);
        return frameBytes;
    }

    public CsrFuHandle parseResponse(byte[] aResponseFrame) throws IseoSDKException {

        final CsrFrame rspFrame = doCreateResponseFrame(aResponseFrame);
        final byte[] fuHandleRaw = rspFrame.getPayload().getData();
        final CsrFuHandle fuHandle = new CsrFuHandle(fuHandleRaw);
        return fuHandle;
    }


}
