package androidx.compose.ui.draw;

import java.util.HashMap;

/**
 * Outlined helper of the generated binding mappers: registers four data-binding root tags with
 * their layout ids.
 */
public final class a_2 {

    private a_2() {
    }

    @SuppressWarnings("unchecked")
    public static void D(int id1, HashMap map, String tag1, int id2, String tag2, int id3, String tag3, int id4, String tag4) {
        map.put(tag1, id1);
        map.put(tag2, id2);
        map.put(tag3, id3);
        map.put(tag4, id4);
    }

    /** Multiply-add of two BCD digits onto a running total: a * b + c + d. */
    public static int d(byte a, int b, int c, byte d) {
        return a * b + c + d;
    }

    /** Drops |delta| code points from the end: str.substring(begin, end moved by delta code points). */
    public static String m(String str, int delta, int begin) {
        return str.substring(begin, str.offsetByCodePoints(str.length(), delta));
    }
}
