/*
 * An immutable unsigned 8-bit run-mode code that orders by numeric value and prints as hex. It has
 * shared constants for bootloader (1) and application (2).
 */
package com.valmerel.io.csr.core.model.fwupdate;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrFuRunMode extends AbstractSimplePojo
        implements Comparable<CsrFuRunMode> {

    // public statics
    public static final int VALUE_BOOTLOADER = 1;
    /**
     * These numbers differ from CsrFirmwareTypeCode, where bootloader is 2 and application is 3.
     * The two codes cannot be swapped by value.
     */
    public static final int VALUE_APPLICATION = 2;

    public static final CsrFuRunMode BOOTLOADER =
            new CsrFuRunMode(VALUE_BOOTLOADER);
    public static final CsrFuRunMode APPLICATION =
            new CsrFuRunMode(VALUE_APPLICATION);


    // private instance data
    private final int value;


    // comparable
    @Override
    public int compareTo(CsrFuRunMode other) {
        if (other == null) {
            // A null argument sorts before every run mode.
            return 1;   // null
        }

        int v1 = this.value;
        int v2 = other.value;

        return v1 == v2 ? 0 : (v1 > v2 ? 1 : -1);
    }


    // public interface
    public CsrFuRunMode(int value)
            throws IllegalArgumentException {

        // Accepts 0 through 255, so modes other than the two constants can be built.
        ArgUtils.assertUInt8(value);

        this.value = value;
    }

    public int getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return HexStringUtils.uint8ToHexString(value);
    }
}
