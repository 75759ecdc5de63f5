package androidx.compose.ui.draw;

import java.util.HashMap;

/**
 * Outlined helpers: data-binding root tags with their layout ids (putLayoutTags), a BCD
 * multiply-add (multiplyAdd), and dropping code points from a string's end (dropCodePointsFromEnd).
 */
public final class MiscHelpers {

    private MiscHelpers() {
    }

    @SuppressWarnings("unchecked")
    public static void putLayoutTags(int id1, HashMap map, String tag1, int id2, String tag2, int id3, String tag3, int id4, String tag4) {
        map.put(tag1, id1);
        map.put(tag2, id2);
        map.put(tag3, id3);
        map.put(tag4, id4);
    }

    /** Multiply-add of two BCD digits onto a running total: high * factor + total + low. */
    public static int multiplyAdd(byte high, int factor, int total, byte low) {
        return high * factor + total + low;
    }

    /** Drops |delta| code points from the end: str.substring(begin, end moved by delta code points). */
    public static String dropCodePointsFromEnd(String str, int delta, int begin) {
        return str.substring(begin, str.offsetByCodePoints(str.length(), delta));
    }
}
