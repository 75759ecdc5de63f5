package net.cyritro.libuniversiacore;

import java.util.regex.Pattern;

public final class PatternUtils {

    private PatternUtils() {
    }

    /**
     * True when the whole text matches the pattern; a null text never matches.
     */
    public static boolean match(Pattern pattern, String text) {
        return text != null && pattern.matcher(text).matches();
    }
}
