/*
 * An immutable record of a device's running firmware id and a map from firmware ids to text. The
 * map is copied into id order and wrapped read-only at construction.
 */
package com.valmerel.io.csr.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Collections;
import java.util.Map;
import java.util.TreeMap;

public class CsrDeviceFirmwareInfo extends AbstractSimplePojo {

    // private instance data
    private final CsrFirmwareId runningFirmwareId;
    private final Map<CsrFirmwareId, String> firmwareInfoMap;


    // public interface
    public CsrDeviceFirmwareInfo(
            CsrFirmwareId runningFirmwareId,
            Map<CsrFirmwareId, String> firmwareInfoMap)
            throws IllegalArgumentException {

        ArgUtils.assertNotNull(runningFirmwareId);
        ArgUtils.assertNotNull(firmwareInfoMap);

        this.runningFirmwareId = runningFirmwareId;
        // Copying into a TreeMap sorts the entries by CsrFirmwareId.compareTo, device id first and
        // then type code. It also stops later changes to the caller's map from showing here. The
        // unmodifiable wrapper makes the getter's result read-only.
        this.firmwareInfoMap =
                Collections.unmodifiableSortedMap(
                        new TreeMap<CsrFirmwareId, String>(firmwareInfoMap));
    }

    public Map<CsrFirmwareId, String> getFirmwareInfoMap() {
        return firmwareInfoMap;
    }

    public CsrFirmwareId getRunningFirmwareId() {
        return runningFirmwareId;
    }
}
