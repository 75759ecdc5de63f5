// Stand-in for de.tsenger.androsmex's MRTD file (not served): DG2, the holder's encoded face (ICAO 9303-10, ISO/IEC 19794-5).
package de.tsenger.androsmex.mrtd;

import java.io.IOException;
import java.util.Arrays;

public class DG2 {
    private final byte[] bytes;
    private final byte[] imageBytes;

    public DG2(byte[] bytes) throws IOException {
        this.bytes = bytes;
        this.imageBytes = faceImage(bytes);
    }

    /** The image of the first face, as encoded on the card (JPEG or JPEG 2000). */
    public byte[] getImageBytes() {
        return imageBytes.clone();
    }

    public byte[] getBytes() {
        return bytes.clone();
    }

    /** Finds the biometric data block (5F2E or 7F2E) and takes the image out of its facial record. */
    private static byte[] faceImage(byte[] dg) throws IOException {
        int[] block = find(dg, 0, dg.length, 0x5F2E);
        if (block == null) {
            block = find(dg, 0, dg.length, 0x7F2E);
        }
        if (block == null) {
            throw new IOException("DG2 holds no biometric data block");
        }
        int record = block[0];
        if (dg[record] != 'F' || dg[record + 1] != 'A' || dg[record + 2] != 'C' || dg[record + 3] != 0) {
            throw new IOException("DG2's biometric data is not a facial record");
        }
        record += 14; // format identifier, version, record length, number of faces
        long faceLength = readUnsigned(dg, record, 4);
        int featurePoints = (int) readUnsigned(dg, record + 4, 2);
        int image = record + 20 + 8 * featurePoints + 12;
        int end = (int) (record + faceLength);
        if (end > block[0] + block[1] || image > end) {
            throw new IOException("DG2's facial record is truncated");
        }
        return Arrays.copyOfRange(dg, image, end);
    }

    /** {value offset, value length} of the first TLV with this tag, looking into constructed ones. */
    private static int[] find(byte[] data, int from, int to, int wanted) {
        int i = from;
        while (i < to) {
            int tag = data[i] & 0xFF;
            int first = i;
            i++;
            if ((tag & 0x1F) == 0x1F) {
                do {
                    tag = (tag << 8) | (data[i] & 0xFF);
                } while ((data[i++] & 0x80) != 0);
            }
            int length = data[i++] & 0xFF;
            if (length > 0x80) {
                int n = length & 0x7F;
                length = (int) readUnsigned(data, i, n);
                i += n;
            }
            if (tag == wanted) {
                return new int[] {i, length};
            }
            if ((data[first] & 0x20) != 0) {
                int[] inner = find(data, i, i + length, wanted);
                if (inner != null) {
                    return inner;
                }
            }
            i += length;
        }
        return null;
    }

    private static long readUnsigned(byte[] data, int at, int count) {
        long v = 0;
        for (int k = 0; k < count; k++) {
            v = (v << 8) | (data[at + k] & 0xFF);
        }
        return v;
    }
}
