package com.valmerel.csr.cmd.Frame;

import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.utils.CsrUtils;

/**
 * Six-byte header: flags, class ID, command ID, 2-byte length, then the CRC-8 of the first five
 * bytes.
 */
public class CsrFrameHeader {
    //Flag byte, One bit for each of the following:
    //Bit 0: (0x01) Response flag
    //Bit 1: (0x02) Busy flag
    //Bit 2: (0x04) Error flag: the payload carries the error code.
    private CsrFrameHeaderFlags Flags;
    //Class ID
    private byte ClassId;
    //Message ID - The message ID specifies the type of the message
    private byte CmdId;
    //CRC-8 of the preceding header bytes
    private int CRC8;
    //Length byte pair: an unsigned 16-bit value specifying the payload length in bytes.
    private int Length;

    /**
     * Create an empty CsrFrame Header
     */
    public CsrFrameHeader(byte classId, byte cmdId) {
        this.Flags = new CsrFrameHeaderFlags();
        this.ClassId = classId;
        this.CmdId = cmdId;
        this.Length = 0;
    }

    /**
     * Create a CsrFrame Header object according to the buffer
     *
     * @param buffer contains the CsrFrame header bytes.
     */
    public CsrFrameHeader(byte[] buffer) {
        // The buffer must hold at least 6 bytes.
        this.Flags = new CsrFrameHeaderFlags(buffer[0]);
        this.ClassId = buffer[1];
        this.CmdId = buffer[2];
        this.Length = CsrUtils.decodeShortOffset(buffer, 3);
        // Masked to 0..255 so a CRC byte above 0x7F is not read as a negative int.
        this.CRC8 = buffer[5] & 0xFF;
    }

    /**
     * The CRC covers only bytes 0 to 4; byte 5 is the CRC slot itself. Call this after every field
     * change and before sending.
     */
    public void computeCrc() throws UnknownErrorException {
        byte[] headerBuffer = this.getHeaderBytes();
        byte[] crcBuffer = new byte[headerBuffer.length - 1];
        for (int i = 0; i < headerBuffer.length - 1; i++) {
            crcBuffer[i] = headerBuffer[i];
        }
        this.CRC8 = CsrUtils.computeCRC8(crcBuffer);
    }

    public byte getClassId() {
        return this.ClassId;
    }

    public byte getCmdId() {
        return this.CmdId;
    }

    public CsrFrameHeaderFlags getFlags() {
        return this.Flags;
    }

    public byte[] getHeaderBytes() throws UnknownErrorException {
        byte[] buffer = new byte[6];
        buffer[0] = this.Flags.getCsrFrameHeaderFlags();
        buffer[1] = this.ClassId;
        buffer[2] = this.CmdId;
        CsrUtils.copyData(CsrUtils.numberToByteArray(this.Length, 2), buffer, 3);
        buffer[5] = CsrUtils.numberToByteArray(this.CRC8, 1)[0];
        return buffer;
    }

    public int getLength() {
        return Length;
    }

    /**
     * Total bytes on the wire, e.g. length 10 gives 6 + 10 + 2 = 18, and length 0 gives 6, since
     * an empty payload has no CRC.
     */
    public int getPacketSize() {
        int payload_crc_size = this.hasPayload() ? 2 : 0;
        return this.getLength() + 6 + payload_crc_size;
    }

    public boolean hasPayload() {
        return (this.getLength()) > 0;
    }

    /**
     * Matches only if no field changed since the CRC was read or computed.
     */
    public boolean isCrcValid() throws UnknownErrorException {
        byte[] headerBuffer = this.getHeaderBytes();
        byte[] crcBuffer = new byte[headerBuffer.length - 1];
        for (int i = 0; i < headerBuffer.length - 1; i++) {
            crcBuffer[i] = headerBuffer[i];
        }
        return (CRC8 == CsrUtils.computeCRC8(crcBuffer));
    }

    /**
     * The CRC is not updated here; the length must fit the 2-byte field.
     */
    public void setLength(int length) {
        this.Length = length;
    }
}
