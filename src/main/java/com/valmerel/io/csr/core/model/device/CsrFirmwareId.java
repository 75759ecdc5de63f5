/*
 * An immutable pair of a device id and a firmware type code. It sorts by device first and then by
 * type code, which gives the key order of the firmware maps built from it.
 */
package com.valmerel.io.csr.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class CsrFirmwareId extends AbstractSimplePojo
        implements Comparable<CsrFirmwareId> {

    // private instance data
    private final CsrDeviceId deviceId;
    private final CsrFirmwareTypeCode typeCode;


    // comparable
    @Override
    public int compareTo(CsrFirmwareId other) {
        if (other == null) {
            // null
            return 1;
        }

        /* deviceId, then code */
        int deviceCompare = this.deviceId.compareTo(other.deviceId);

        // For example, device 1 with type 3 sorts before device 2 with type 1, because the type
        // code is compared only when the device ids are equal.
        if (deviceCompare != 0) {
            return deviceCompare;
        } else {
            return this.typeCode.compareTo(other.typeCode);
        }
    }


    // public interface
    public CsrFirmwareId(
            CsrDeviceId deviceId,
            CsrFirmwareTypeCode typeCode)
            throws IllegalArgumentException {

        // Both parts must be non-null, since compareTo dereferences them without checks.
        ArgUtils.assertNotNull(deviceId);
        ArgUtils.assertNotNull(typeCode);

        this.deviceId = deviceId;
        this.typeCode = typeCode;
    }

    public CsrDeviceId getDeviceId() {
        return deviceId;
    }

    public CsrFirmwareTypeCode getTypeCode() {
        return typeCode;
    }
}
