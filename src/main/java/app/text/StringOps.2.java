package app.text;

public final class StringOps {

    private StringOps() {}

    /**
     * Appends the decimal form of value: ("Received ", -1) gives "Received -1".
     */
    public static String concat(final String prefix, final long value) {
        return prefix + value;
    }
}
