/*
 * Holds the header flag byte as a bit set in which only bits 0 to 2 (response, busy, error) are
 * kept. Decoding a byte drops every other bit, so 0xFF read in is written back as 0x07.
 */
package com.valmerel.csr.cmd.Frame;

import java.util.BitSet;

public class CsrFrameHeaderFlags {

    private BitSet flags = new BitSet(8);

    public CsrFrameHeaderFlags() {
    }

    public CsrFrameHeaderFlags(byte csrFrameHeaderFlags) {
        setCsrFrameHeaderFlags(csrFrameHeaderFlags);
    }

    private void setCsrFrameHeaderFlags(byte csrFrameHeaderFlags) {
        for (int i = 0; i < 8; i++) {
            if (BitDescriptor.IsValid(i)) {
                // Tests bit i of the byte; for 0x05 this sets RESPONSE and ERROR and clears BUSY.
                flags.set(i, ((1 << i) & csrFrameHeaderFlags) != 0);
            }
        }
    }

    public byte getCsrFrameHeaderFlags() {
        int byteFlags = 0;
        for (int i = 0; i < 8; i++) {
            byteFlags += flags.get(i) ? 1 << i : 0;
        }
        return (byte) byteFlags;
    }

    public boolean getFlag(CsrFrameHeaderFlags.BitDescriptor location) {
        return flags.get(location.index);
    }

    public void setFlag(CsrFrameHeaderFlags.BitDescriptor location, boolean flag) {
        flags.set(location.index, flag);
    }

    public enum BitDescriptor {
        RESPONSE(0),
        BUSY(1),
        ERROR(2);
        int index;

        BitDescriptor(int index) {
            this.index = index;
        }

        /**
         * Covers exactly the indices of the three constants above.
         */
        public static boolean IsValid(int index) {
            return ((index >= 0) && (index <= 2));
        }
    }
}
