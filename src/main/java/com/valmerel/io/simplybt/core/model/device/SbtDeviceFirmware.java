/*
 * Pairs a firmware image's eight-character descriptor with its raw bytes, and refuses null for
 * either part.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtDeviceFirmware extends AbstractSimplePojo {

    /**
     * The descriptor carries the firmware name and version, which SbtDeviceFirmwareInfo splits
     * out.
     */
    private final SbtDeviceFirmwareInfo info;
    private final UBytes data;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceFirmware(SbtDeviceFirmwareInfo info, UBytes data) throws IllegalArgumentException {
        // Both arguments are checked before any field is set, so a failed check leaves no partly
        // built object.
        ArgUtils.assertNotNull(info);
        ArgUtils.assertNotNull(data);

        this.info = info;
        this.data = data;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public UBytes getData() {
        return data;
    }

    public int getDataSize() {
        // The size is read from the byte container on each call rather than stored, so it always
        // matches getData().
        return data.length();
    }

    public SbtDeviceFirmwareInfo getInfo() {
        return info;
    }

}
