/*
 * An immutable unsigned 32-bit device identifier. It orders by numeric value, prints as hex, and
 * reserves the all-ones value as the INVALID marker that isValid tests against.
 */
package com.valmerel.io.csr.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrDeviceId extends AbstractSimplePojo
        implements Comparable<CsrDeviceId> {

    // public statics
    public static final long VALUE_INVALID = 4294967295L;
    /**
     * 4294967295 is the largest unsigned 32-bit value, so the marker still passes the
     * constructor's range check.
     */
    public static final CsrDeviceId INVALID =
            new CsrDeviceId(VALUE_INVALID);


    // private instance data
    private final long value;


    // comparable
    @Override
    public int compareTo(CsrDeviceId other) {
        // A null argument sorts before every id.
        if (other == null) {
            // null
            return 1;
        }

        long v1 = this.value;
        long v2 = other.value;

        // Explicit comparison rather than subtraction keeps the result to -1, 0 or 1.
        return v1 == v2 ? 0 : (v1 > v2 ? 1 : -1);
    }

    // public interface
    public CsrDeviceId(long value) throws IllegalArgumentException {
        // Rejects values outside the unsigned 32-bit range that the four-byte codec writes.
        ArgUtils.assertUInt32(value);

        this.value = value;
    }

    public long getValue() {
        return value;
    }

    public boolean isValid() {
        return !this.equals(INVALID);
    }

    @Override
    public String toString() {
        return HexStringUtils.uint32ToHexString(value);
    }
}
