/*
 * Queries the firmware ids the device supports, using command 0x03 with an empty request. It then
 * slices the response payload into consecutive five-byte records, each decoded by CsrFirmwareId.
 */
package com.valmerel.csr.cmd.FirmwareUpdate;

import com.valmerel.csr.cmd.CsrCmd;
import com.valmerel.csr.cmd.Frame.CsrFrame;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.cmd.Firmware.CsrFirmwareId;

import java.util.ArrayList;

public class CsrFuGetSupportedFirmwareIds extends CsrCmd {

    public CsrFuGetSupportedFirmwareIds() {
        csrClass = CsrClass.FIRMWARE_UPDATE;
        cmdId = 0x03;
    }

    public byte[] createRequest() throws UnknownErrorException {
        final byte[] frameBytes = doCreateRequestFrame(new byte[0]);
        return frameBytes;
    }

    public CsrFirmwareId[] parseResponse(byte[] aResponseFrame) throws IseoSDKException {

        final CsrFrame rspFrame = doCreateResponseFrame(aResponseFrame);
        final byte[] rawIds = rspFrame.getPayload().getData();

        final ArrayList <CsrFirmwareId> idList = new ArrayList<CsrFirmwareId>();

        // Example: a 10-byte payload yields ids from bytes 0–4 and 5–9. A length that is not a
        // multiple of five makes arraycopy throw IndexOutOfBoundsException on the last slice.
        for (int i = 0; i < rawIds.length ; i += CsrFirmwareId.FIRMWARE_ID_SIZE) {

            byte[] idBytes = new byte[CsrFirmwareId.FIRMWARE_ID_SIZE];

            System.arraycopy(rawIds, i, idBytes, 0 , CsrFirmwareId.FIRMWARE_ID_SIZE);

            idList.add(new CsrFirmwareId(idBytes));
        }

        return idList.toArray(new CsrFirmwareId[0]);
    }
}
