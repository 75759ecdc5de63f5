/*
 * Bundles a firmware descriptor with the download type code it belongs to. Both parts are required
 * and fixed at construction; the class only stores and returns them.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceFwDwnldInfo extends AbstractSimplePojo {

    private final SbtDeviceFirmwareInfo firmwareInfo;
    private final SbtDeviceFwDwnldType dwnldType;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceFwDwnldInfo(SbtDeviceFirmwareInfo firmwareInfo, SbtDeviceFwDwnldType dwnldType)
        throws IllegalArgumentException {
        // Null for either argument is refused before assignment, so the getters never return null.
        ArgUtils.assertNotNull(firmwareInfo);
        ArgUtils.assertNotNull(dwnldType);
        
        this.firmwareInfo = firmwareInfo;
        this.dwnldType = dwnldType;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceFwDwnldType getDwnldType() {
        // Returns the type wrapper as stored; its code can be any value SbtDeviceFwDwnldType
        // accepts, not only the five shared instances.
        return dwnldType;
    }

    public SbtDeviceFirmwareInfo getFirmwareInfo() {
        return firmwareInfo;
    }

}
