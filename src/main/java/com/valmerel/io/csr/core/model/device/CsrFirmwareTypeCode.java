/*
 * An immutable unsigned 8-bit firmware type code with shared constants for preloader (1),
 * bootloader (2), application (3) and an invalid marker (255). It orders by numeric value and
 * prints as hex. isValid compares against INVALID, so any other code in range counts as valid.
 */
package com.valmerel.io.csr.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrFirmwareTypeCode extends AbstractSimplePojo
        implements Comparable<CsrFirmwareTypeCode> {

    // public statics
    public static final int VALUE_INVALID = 255;

    /**
     * Other values from 0 to 254 are accepted by the constructor even though no constant names
     * them.
     */
    public static final int VALUE_PRELOADER = 1;
    public static final int VALUE_BOOTLOADER = 2;
    public static final int VALUE_APPLICATION = 3;

    /**
     * 255 is the top of the unsigned 8-bit range, so the marker fits the one-byte field that
     * DefaultCsrFirmwareIdCodec writes.
     */
    public static final CsrFirmwareTypeCode INVALID =
            new CsrFirmwareTypeCode(VALUE_INVALID);

    public static final CsrFirmwareTypeCode PRELOADER =
            new CsrFirmwareTypeCode(VALUE_PRELOADER);
    public static final CsrFirmwareTypeCode BOOTLOADER =
            new CsrFirmwareTypeCode(VALUE_BOOTLOADER);
    public static final CsrFirmwareTypeCode APPLICATION =
            new CsrFirmwareTypeCode(VALUE_APPLICATION);


    // private instance data
    private final int value;


    // comparable
    @Override
    public int compareTo(CsrFirmwareTypeCode other) {
        if (other == null) {
            // A null argument sorts before every code.
            return 1;   // null
        }

        int v1 = this.value;
        int v2 = other.value;

        // Codes order numerically, so preloader sorts before bootloader, then application, and
        // INVALID comes last.
        return v1 == v2 ? 0 : (v1 > v2 ? 1 : -1);
    }


    // public interface
    public CsrFirmwareTypeCode(int value)
            throws IllegalArgumentException {

        // Limits the value to 0 through 255, the range of the single byte used on the wire.
        ArgUtils.assertUInt8(value);

        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    /**
     * Only the value 255 is reported as not valid.
     */
    public boolean isValid() {
        return !this.equals(INVALID);
    }

    @Override
    public String toString() {
        return HexStringUtils.uint8ToHexString(this.value);
    }
}
