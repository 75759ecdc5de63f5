/*
 * Gathers the CRC-32 parameters for firmware checksums in one holder that cannot be instantiated,
 * read by SbtDeviceFwCrcBuilderProvider.
 */
package com.valmerel.io.simplybt.core.model.device;

public final class SbtDeviceFwCrcConstants {

    /**
     * 0x04C11DB7 is the standard CRC-32 generator polynomial. Changing it, the all-ones start
     * value or either flag changes every checksum produced.
     */
    public static final long CRC32_POLYNOMIAL = 0x04C11DB7L;
    public static final long CRC32_INITIAL_VALUE = 0xFFFFFFFFL;
    public static final boolean CRC32_REVERSE = true;
    public static final boolean CRC32_LITTLE_ENDIAN = false;

    // --------------------------------------------------------------------------------------------------------------
    // PRIVATE CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    private SbtDeviceFwCrcConstants() {

    }

}
