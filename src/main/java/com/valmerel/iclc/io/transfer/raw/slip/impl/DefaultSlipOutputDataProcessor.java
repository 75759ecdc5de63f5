/*
 * Encodes one raw packet into a SLIP frame: 0xDB becomes 0xDB 0xDD, 0xC0 becomes 0xDB 0xDC, other
 * bytes pass through, and a 0xC0 frame end closes the frame. In safe mode an extra 0xC0 also opens
 * it. A scratch buffer is grown as needed and reused across calls, and each call returns a trimmed
 * copy of it.
 */
package com.valmerel.iclc.io.transfer.raw.slip.impl;

import com.valmerel.iclc.io.transfer.raw.slip.ISlipOutputDataProcessor;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.io.IOException;
import java.util.Arrays;

public class DefaultSlipOutputDataProcessor implements ISlipOutputDataProcessor {

    /**
     * Worst case is every byte escaped into two plus a leading and a trailing frame end, so 3 raw
     * bytes need 2 + 3 * 2 = 8 bytes.
     */
    private static final int
            ESCAPED_DATA_FIXED_OVERHEAD     = 2,
            ESCAPED_DATA_BYTE_OVERHEAD_FACTOR = 2;


    private boolean safeMode = true;

    private byte[] escapedDataBuffer = new byte[0];



    /**
     * Grows but never shrinks; old contents are dropped on growth, which is harmless because every
     * packet is written from index 0.
     */
    private void doAssertEscapedDataBufferSize(int  escapedDataBufferSize) {
        if (this.escapedDataBuffer.length >= escapedDataBufferSize) {
            return;
        }

        this.escapedDataBuffer = new byte[escapedDataBufferSize];
    }


    @Override
    public boolean isSafeMode() {
        return this.safeMode;
    }

    @Override
    public byte[] processPacket(UBytes rawData) throws IOException {
        ArgUtils.assertNotNull(rawData);

        doAssertEscapedDataBufferSize(ESCAPED_DATA_FIXED_OVERHEAD  +  (rawData.length() * ESCAPED_DATA_BYTE_OVERHEAD_FACTOR) );

        int escapedDataSize = 0;

        if (this.safeMode) {
            //Leading frame end (0xC0)
            this.escapedDataBuffer[escapedDataSize++] = -64;
        }

        for (int i = 0; i < rawData.length(); i++) {
            byte b = rawData.get(i);

            switch (b) {
                case -37: // frame escape (0xDB)
                    this.escapedDataBuffer[escapedDataSize++] = -37;
                    this.escapedDataBuffer[escapedDataSize++] = -35;
                break;
                case -64: // frame end (0xC0)
                    this.escapedDataBuffer[escapedDataSize++] = -37;
                    this.escapedDataBuffer[escapedDataSize++] = -36;
                break;
                default:
                    this.escapedDataBuffer[escapedDataSize++] = b;
                break;
            }
        }

        //Add frame end
        this.escapedDataBuffer[escapedDataSize++] = -64;

        // Example in safe mode: raw {0x01, 0xC0} gives C0 01 DB DC C0, so 5 bytes are copied out
        // of a 6-byte buffer; an empty packet gives C0 C0, or just C0 without safe mode.
        byte[] data = Arrays.copyOf(this.escapedDataBuffer, escapedDataSize);

        return  data;
    }

    @Override
    public void setSafeMode(boolean safeMode) {
        this.safeMode = safeMode;
    }
}
