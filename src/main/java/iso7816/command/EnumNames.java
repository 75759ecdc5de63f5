package iso7816.command;

/**
 * The names of the standard PACE domain parameters (BSI TR-03110 ids 12 to 18), in the order
 * MSE:Set AT's setStandardDomainParameter selects them: a value is the ordinal + 1, as in
 * EnumOrdinals.
 */
final class EnumNames {

    private static final String[] DOMAIN_PARAMETERS = {
        "NIST_P256", "BRAINPOOL_P256R1", "BRAINPOOL_P320R1", "NIST_P384",
        "BRAINPOOL_P384R1", "BRAINPOOL_P512R1", "NIST_P521",
    };

    private EnumNames() {
    }

    static String name(int value) {
        final int ordinal = EnumOrdinals.ordinal(value);
        return ordinal < DOMAIN_PARAMETERS.length ? DOMAIN_PARAMETERS[ordinal] : String.valueOf(value);
    }
}
