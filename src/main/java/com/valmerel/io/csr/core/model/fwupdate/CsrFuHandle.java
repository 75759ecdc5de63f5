/*
 * An immutable unsigned 32-bit firmware-update handle that orders by numeric value and prints as
 * hex. No value is reserved as invalid.
 */
package com.valmerel.io.csr.core.model.fwupdate;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrFuHandle extends AbstractSimplePojo
        implements Comparable<CsrFuHandle> {

    // private instance data
    private final long value;


    // comparable
    @Override
    public int compareTo(CsrFuHandle other) {
        if (other == null) {
            // null
            return 1;
        }

        long v1 = this.value;
        long v2 = other.value;

        // Comparison rather than subtraction returns only -1, 0 or 1. A null argument sorts first.
        return v1 == v2 ? 0 : (v1 > v2 ? 1 : -1);
    }


    // public interface
    public CsrFuHandle(long value) throws IllegalArgumentException {
        // Restricts the handle to the unsigned 32-bit range.
        ArgUtils.assertUInt32(value);

        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return HexStringUtils.uint32ToHexString(value);
    }
}
