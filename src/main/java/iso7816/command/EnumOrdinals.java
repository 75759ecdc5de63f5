package iso7816.command;

/**
 * The commands' modes are enum values kept as ints, ordinal + 1 (0 stands for null). This gives
 * back the ordinal their switches select on.
 */
final class EnumOrdinals {

    private EnumOrdinals() {
    }

    static int ordinal(int value) {
        if (value == 0) {
            throw new NullPointerException("No mode given");
        }
        return value - 1;
    }
}
