/*
 * An immutable set of the firmware ids, file types and run modes a device reports as supported.
 * Each array is cloned on the way in and on the way out, so callers cannot change the stored
 * arrays.
 */
package com.valmerel.io.csr.core.model.fwupdate;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.model.device.CsrFirmwareId;

public class CsrFuDeviceOptionsInfo extends AbstractSimplePojo {

    // private instance data
    private final CsrFirmwareId[] supportedFirmwareIds;
    private final CsrFuFileType[] supportedFileTypes;
    private final CsrFuRunMode[] supportedRunModes;


    // public interface
    public CsrFuDeviceOptionsInfo(
            CsrFirmwareId[] supportedFirmwareIds,
            CsrFuFileType[] supportedFileTypes,
            CsrFuRunMode[] supportedRunModes)
            throws IllegalArgumentException {

        // Rejects a null array before clone is called, where a null array would otherwise fail
        // with NullPointerException.
        ArgUtils.assertArrayNotNull(supportedFirmwareIds);
        ArgUtils.assertArrayNotNull(supportedFileTypes);
        ArgUtils.assertArrayNotNull(supportedRunModes);

        // The clone is shallow: it copies the array slots, while the element objects are shared.
        // Those element types are immutable.
        this.supportedFirmwareIds = supportedFirmwareIds.clone();
        this.supportedFileTypes = supportedFileTypes.clone();
        this.supportedRunModes = supportedRunModes.clone();
    }

    public CsrFuFileType[] getSupportedFileTypes() {
        // Each call returns a fresh copy, so editing the result does not affect this object or
        // later callers.
        return supportedFileTypes.clone();
    }

    public CsrFirmwareId[] getSupportedFirmwareIds() {
        return supportedFirmwareIds.clone();
    }

    public CsrFuRunMode[] getSupportedRunModes() {
        return supportedRunModes.clone();
    }
}
