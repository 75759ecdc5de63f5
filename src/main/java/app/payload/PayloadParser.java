/*
 * Parses a byte payload once, at construction, walking a 0x6F template to find a two-byte code
 * that readCode returns as an unsigned big-endian number. A malformed array does not throw while
 * parsing; it just leaves the code unset.
 */
package app.payload;

public final class PayloadParser {

    private byte[] data;
    private byte[] code = null;

    private byte[] copyRange(int offset, int length) {
        byte[] copy = new byte[length];
        System.arraycopy(this.data, offset, copy, 0, length);
        return copy;
    }

    // Walks a 0x6F template: skips an optional 0x84 entry, then reads two bytes from the 0x85 entry as the code.
    private void parseHeader() {
        boolean hasTemplate;
        int offset;
        int codeOffset;
        if (this.data.length >= 2) {
            this.copyRange(this.data.length - 2, 2);
        }
        hasTemplate = true;
        if (this.data.length <= 2 || this.data[0] != 111) {
            hasTemplate = false;
        }

        if (hasTemplate) {
            // The second byte must equal the count of bytes after it; for a 10-byte payload,
            // data[1] must be 8.
            if (this.data[1] == this.data.length - 2) {
                offset = 2;
                if (this.data[2] == -124) {
                    if (this.data.length < 4) {
                        return;
                    }
                    offset = this.data[3];
                    // The skipped entry's length byte, read as signed, must fit in the bytes that
                    // follow its header.
                    if (offset < 0 || offset > this.data.length - 4) {
                        return;
                    }
                    this.copyRange(4, offset);
                    offset = 4 + offset;
                }

                if (offset + 1 < this.data.length
                    && this.data[offset] == -123 && this.data[offset + 1] == 10) {
                    // With no 0x84 entry, offset stays 2 and the code is read from bytes 7 and 8.
                    codeOffset = offset + 5;
                    if (codeOffset + 2 <= this.data.length) {
                        this.copyRange(offset + 3, 2);
                        this.code = this.copyRange(codeOffset, 2);
                    }
                }
            }
        }
    }

    public PayloadParser(byte[] data) {
        this.data = data;
        this.parseHeader();

    }

    public final int readCode() {
        // Requires that parsing found the code, since code otherwise stays null; bytes 0x01 and
        // 0x02 give 258.
        return ((code[0] & 0xFF) << 8) | (code[1] & 0xFF);
    }

}
