/*
 * Holds a frame's payload bytes and their CRC-16, either built from raw data for sending or read,
 * together with the trailing CRC, from a received buffer.
 */
package com.valmerel.csr.cmd.Frame;

import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.utils.CsrUtils;

public class Payload {
    private byte[] data;
    private int CRC16;

    /**
     * The CRC stays at its default until computeCrc is called.
     */
    public Payload(byte[] data) {
        this.data = data;
    }

    public Payload(byte[] buffer, int length) {
        this.data = new byte[length];
        System.arraycopy(buffer, 0, this.data, 0, length);
        this.CRC16 = CsrUtils.decodeShortOffset(buffer, length);
    }

    public void computeCrc() {
        this.CRC16 = CsrUtils.computeCRC16(this.data);
    }

    public byte[] getData() {
        return data;
    }

    /**
     * An empty payload has no CRC bytes either, so it serializes to nothing.
     */
    public int getPayloadAndCrcSize() {
        if (this.data.length > 0)
            return this.data.length + 2;
        else
            return 0;
    }

    /**
     * Data bytes come first and the two CRC bytes follow; three data bytes give a five-byte buffer
     * with the CRC at offsets 3 and 4.
     */
    public byte[] getPayloadBytes() throws UnknownErrorException {
        int size = this.getPayloadAndCrcSize();
        if (size == 0) return new byte[0];
        byte[] buffer = new byte[size];
        for (int i = 0; i < this.data.length; i++) {
            buffer[i] = this.data[i];
        }
        CsrUtils.copyData(CsrUtils.numberToByteArray(this.CRC16, 2), buffer, this.data.length);
        return buffer;
    }

    public boolean isCrcValid() {
        return this.CRC16 == CsrUtils.computeCRC16(this.data);
    }
}
