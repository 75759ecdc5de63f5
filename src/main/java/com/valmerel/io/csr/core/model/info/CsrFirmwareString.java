/*
 * Bundles the decoded pieces of a firmware identification string: device id, firmware name,
 * version and an optional build date. A flag records whether that date carries a time of day. The
 * three-argument constructor delegates with a null date and a false flag. The date passes through
 * CloneUtils.clone both when it is stored and when it is returned.
 */
package com.valmerel.io.csr.core.model.info;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.CloneUtils;
import com.valmerel.io.csr.core.model.device.CsrDeviceId;

import java.util.Date;

public class CsrFirmwareString extends AbstractSimplePojo {

    private final CsrDeviceId deviceId;
    private final CsrFirmwareName fwName;
    private final CsrVersionInfo fwVersion;

    private final Date buildDateInfo;
    /**
     * Read by the codec's encode to pick the date-with-time format over the date-only one; it has
     * no effect when no build date is stored.
     */
    private final boolean buildDateWithTime;

    public CsrFirmwareString(CsrDeviceId deviceId, CsrFirmwareName fwName, CsrVersionInfo fwVersion)
    throws IllegalArgumentException {
        this(deviceId, fwName, fwVersion, null, false);
    }

    public CsrFirmwareString(
            CsrDeviceId deviceId, CsrFirmwareName fwName, CsrVersionInfo fwVersion, 
            Date buildDateInfo, boolean buildDateWithTime)
    throws IllegalArgumentException {

        // Device id, name and version are required, while the build date may be null, which
        // hasBuildDateInfo then reports as absent.
        ArgUtils.assertNotNull(deviceId);
        ArgUtils.assertNotNull(fwName);
        ArgUtils.assertNotNull(fwVersion);

        this.deviceId = deviceId;
        this.fwName = fwName;
        this.fwVersion = fwVersion;

        this.buildDateInfo = CloneUtils.clone(buildDateInfo);
        this.buildDateWithTime = buildDateWithTime;
    }

    public Date getBuildDateInfo() {
        return CloneUtils.clone(this.buildDateInfo);
    }

    public CsrDeviceId getDeviceId() {
        return this.deviceId;
    }
    
    public CsrFirmwareName getFwName() {
        return this.fwName;
    }
    
    public CsrVersionInfo getFwVersion() {
        return this.fwVersion;
    }
    
    public boolean hasBuildDateInfo() {
        return this.buildDateInfo != null;
    }

    public boolean isBuildDateWithTime() {
        return this.buildDateWithTime;
    }

}
