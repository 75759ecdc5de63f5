/*
 * An immutable unsigned 8-bit firmware-update file type code. It orders by numeric value and
 * prints as hex, and one named constant, IFB_RAW, has the value 1.
 */
package com.valmerel.io.csr.core.model.fwupdate;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrFuFileType extends AbstractSimplePojo
        implements Comparable<CsrFuFileType> {

    // public statics
    public static final int VALUE_IFB_RAW = 1;
    /**
     * Unlike CsrFirmwareTypeCode, this type has no invalid marker and no isValid method.
     */
    public static final CsrFuFileType IFB_RAW =
            new CsrFuFileType(VALUE_IFB_RAW);


    // private instance data
    private final int value;


    // comparable
    @Override
    public int compareTo(CsrFuFileType other) {
        if (other == null) {
            // A null argument sorts before every file type.
            return 1;   // null
        }

        int v1 = this.value;
        int v2 = other.value;

        return v1 == v2 ? 0 : (v1 > v2 ? 1 : -1);
    }


    // public interface
    public CsrFuFileType(int value) throws IllegalArgumentException {
        // Accepts 0 through 255, so codes beyond the named constant can still be built.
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
