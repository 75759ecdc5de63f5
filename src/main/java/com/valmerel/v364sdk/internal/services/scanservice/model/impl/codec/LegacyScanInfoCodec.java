/*
 * Copies a scan result into a LegacyScanInfo without checking which product sent it, keeping the
 * address and payloads as raw arrays.
 */
package com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec;

import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.LegacyScanInfo;
import com.valmerel.v364sdk.services.scanservice.model.ILegacyScanInfo;

public class LegacyScanInfoCodec {

    public static ILegacyScanInfo encode(BtleDeviceScanResult device) {
        // getValue is reached only when service data exists, so an advert without it gives a null
        // serviceDataUuid16 array instead of a NullPointerException.
        boolean isServiceDataPresent =
                device.getAdvData().getServiceDataUuid16() != null;

        LegacyScanInfo legacyDeviceScanInfo = new LegacyScanInfo(
                device.getAdvData().getDeviceName(),
                device.getDeviceAddress().getAddress().getData().toArray(),
                device.getRssi(),
                device.getTimestampMs(),
                (isServiceDataPresent) ?
                        device.getAdvData().getServiceDataUuid16().getValue().toArray() :
                        null,
                device.getAdvData().getServiceUuid16ValueArr()
        );

        return legacyDeviceScanInfo;
    }

}
