/*
 * Describes the start of a firmware update: the firmware's descriptor and its total size in bytes.
 * Both are checked in the constructor and fixed afterwards.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceFwUpdateStartRequest extends AbstractSimplePojo {

    private final SbtDeviceFirmwareInfo firmwareInfo;
    /**
     * Stored as a long so sizes up to the full unsigned 32-bit range fit without going negative.
     */
    private final long firmwareSize;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceFwUpdateStartRequest(SbtDeviceFirmwareInfo firmwareInfo, long firmwareSize)
            throws IllegalArgumentException {

        // The descriptor is checked for null first, then the size against assertUInt32, both
        // before assignment.
        ArgUtils.assertNotNull(firmwareInfo);
        ArgUtils.assertUInt32(firmwareSize);

        this.firmwareInfo = firmwareInfo;
        this.firmwareSize = firmwareSize;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceFirmwareInfo getFirmwareInfo() {
        return firmwareInfo;
    }

    public long getFirmwareSize() {
        return firmwareSize;
    }

}
