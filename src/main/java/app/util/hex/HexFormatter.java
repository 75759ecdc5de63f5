/*
 * Renders a byte array as a hex dump string.
 */
package app.util.hex;

public final class HexFormatter {
    /* Formats the bytes as upper-case hex pairs, 16 per line. */
    public static String formatBytes(byte[] bytes) {
        // A null array throws NullPointerException, and an empty array returns an empty string.
        int length = bytes.length;
        StringBuffer buffer = new StringBuffer(length * 2);
        int index = 0;
        int end = length + 0;
        while (index < end) {
            // %02X on a Byte prints two uppercase digits and shows negative bytes as unsigned, so
            // -1 becomes FF.
            buffer.append(String.format("%02X", Byte.valueOf(bytes[index])));
            index++;
            // After every 16th byte a newline replaces the space, so 17 bytes give one
            // 47-character line, a newline, and then a single pair.
            if (index % 16 == 0) {
                buffer.append("\n");
                continue;
            }
            // The last byte gets no separator unless it completes a line of 16, in which case the
            // output ends with a newline.
            if (index < end) {
                buffer.append(" ");
            }
        }
        return buffer.toString();
    }
}
