package datagroup;

/** The names of the files DataGroupLoader reads, by the number it takes them by (1 to 7). */
final class DataGroup {

    private static final String[] NAMES = {"COM", "SOD", "DG1", "DG2", "DG7", "DG11", "DG13"};

    private DataGroup() {
    }

    static String nameOf(final int number) {
        return number >= 1 && number <= NAMES.length ? NAMES[number - 1] : String.valueOf(number);
    }
}
