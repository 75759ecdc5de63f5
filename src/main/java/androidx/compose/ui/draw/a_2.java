package androidx.compose.ui.draw;

import java.util.HashMap;

/**
 * Outlined helpers called under this name: BCD digit accumulation and code-point truncation
 * (iclc codecs, SimplyBT user description) and the layout-tag table of the data-binding mapper.
 */
public final class a_2 {

    private a_2() {
    }

    /**
     * a * b + c + d; for BCD, (left, 10, total * 100, right) appends two decimal digits.
     */
    public static int d(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    /**
     * The text from its first code point up to the end moved by codePointOffset code points:
     * (s, -1, 0) drops the last code point, keeping surrogate pairs whole.
     */
    public static String m(String s, int codePointOffset, int beginIndex) {
        return s.substring(beginIndex, s.offsetByCodePoints(s.length(), codePointOffset));
    }

    /**
     * Puts four layout ids into the map, each under the tag that follows it.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static void D(int id1, HashMap map, String tag1, int id2, String tag2, int id3, String tag3, int id4,
            String tag4) {
        map.put(tag1, id1);
        map.put(tag2, id2);
        map.put(tag3, id3);
        map.put(tag4, id4);
    }
}
