/*
 * Builds and parses command frames made of a six-byte header followed, when the header's length is
 * nonzero, by that many payload bytes and a two-byte payload CRC. Outgoing frames start from a
 * class and command ID, take their payload through setPayload, and are serialized by getBytes,
 * which recomputes both CRCs first. Incoming buffers are split into header and payload and then
 * checked in order: header CRC, payload CRC, and finally the error flag, which turns the payload
 * into an error code.
 */
package com.valmerel.csr.cmd.Frame;

import com.valmerel.csr.cmd.Exceptions.ExceptionCode;
import com.valmerel.csr.cmd.Exceptions.IseoSDKException;
import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.utils.CsrUtils;

public class CsrFrame {

    private CsrFrameHeader csrFrameHeader;
    private Payload payload;

    public CsrFrame(byte classId, byte cmdId) {
        csrFrameHeader = new CsrFrameHeader(classId, cmdId);
        payload = new Payload(new byte[0]);
    }

    /**
     * A header-declared length of 4 needs at least 6 + 4 + 2 = 12 bytes; any bytes past that are
     * ignored.
     */
    public CsrFrame(byte[] buffer) throws IseoSDKException {
        if (buffer == null || buffer.length < 6) {
            IseoSDKException.raise(ExceptionCode.PL_CHK_ERR);
        }
        csrFrameHeader = new CsrFrameHeader(buffer);
        if (csrFrameHeader.getLength() > 0) {
            if (buffer.length - 6 < csrFrameHeader.getLength() + 2) {
                IseoSDKException.raise(ExceptionCode.PL_CHK_ERR);
            }
            byte[] csrFramePayload = new byte[csrFrameHeader.getLength() + 2];
            System.arraycopy(buffer, 6, csrFramePayload, 0, csrFrameHeader.getLength() + 2);
            payload = new Payload(csrFramePayload, csrFrameHeader.getLength());
        } else {
            payload = new Payload(new byte[0]);
        }
        validatePacket();
    }

    private void validatePacket() throws IseoSDKException {
        if (!csrFrameHeader.isCrcValid()) {
            IseoSDKException.raise(ExceptionCode.PL_CHK_ERR);
        }
        if (csrFrameHeader.getLength() > 0 && !payload.isCrcValid()) {
            IseoSDKException.raise(ExceptionCode.PL_CHK_ERR);
        }

        // Checked only after the header CRC and, for a non-empty payload, its CRC have matched.
        if (csrFrameHeader.getFlags().getFlag(CsrFrameHeaderFlags.BitDescriptor.ERROR)) {
            IseoSDKException.raise(ExceptionCode.getFromCode(CsrUtils.decodeInteger(payload.getData())));
        }
    }

    public void computeCrc() throws UnknownErrorException {
        csrFrameHeader.computeCrc();
        payload.computeCrc();
    }

    public byte[] getBytes() throws UnknownErrorException {
        computeCrc();
        return CsrUtils.concatenateByteArrays(csrFrameHeader.getHeaderBytes(), payload.getPayloadBytes());
    }

    public CsrFrameHeader getCsrFrameHeader() {
        return csrFrameHeader;
    }

    public Payload getPayload() {
        return payload;
    }

    /**
     * Keeps the header length equal to the payload size; the payload CRC is filled in later, when
     * getBytes runs.
     */
    public void setPayload(byte[] payload) {
        int len = payload.length;
        csrFrameHeader.setLength(len);
        this.payload = new Payload(payload);
    }
}
