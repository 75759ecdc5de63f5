/*
 * Recognises a supported device from one Bluetooth LE scan result and turns it into scan-info
 * objects. decode reads the advert's 16-bit-UUID service data and rejects it unless the UUID's
 * string form equals ISEO_BT_UUID128. It then lets checkProductType classify the payload bytes.
 * Lock payloads go to LockScanInfoCodec, which may give several entries, and key payloads go to
 * KeyScanInfoCodec wrapped in a one-element list. A null result means the advert is not
 * recognised, while an empty list means a lock payload that LockScanInfoCodec could not parse.
 */
package com.valmerel.v364sdk.internal.services.scanservice.impl.codec;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.io.btle.api.BtleDeviceScanResult;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec.KeyScanInfoCodec;
import com.valmerel.v364sdk.internal.services.scanservice.model.impl.codec.LockScanInfoCodec;
import com.valmerel.v364sdk.services.firmwareupdateservice.model.IBTBootloader;
import com.valmerel.v364sdk.services.scanservice.model.KeySwState;
import com.valmerel.v364sdk.services.validationservice.model.IF9000Application;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class BtleDeviceScanResultCodec {

    public enum IseoDeviceSupported {
        F9000OnKey_Application, F9000OnKey_Bootloader, V364Lock
    }

    private static String ISEO_BT_UUID128 = "0000180a-0000-1000-8000-00805f9b34fb";

    /**
     * Both keys must equal the whole service-data payload, so a payload with even one extra byte
     * is not matched by them.
     */
    private static UBytes CSL_KEY = UBytes.createFromPlainHexString("f003f04501");
    private static UBytes BOOT_KEY = UBytes.createFromPlainHexString("00010001000100000001");

    @SuppressWarnings("unused")
    private static HashMap<String, Type> AdvKeyStaticTypes = new HashMap<String, Type>() {
        {
            put("0a18 f003f04501", IF9000Application.class);
            put("0a18 00010001000100000001", IBTBootloader.class);
        }
    };

    /**
     * Exact key matches are tried before the lock range test, and a payload matching none of the
     * three gives null. For example, a payload whose second byte is 0x13 is classed as V364Lock.
     */
    private IseoDeviceSupported checkProductType(UBytes serviceData) {
        if (serviceData.equals(CSL_KEY))
            return IseoDeviceSupported.F9000OnKey_Application;

        if (serviceData.equals(BOOT_KEY))
            return IseoDeviceSupported.F9000OnKey_Bootloader;

        // Lock Product ID in range 0x10 to 0x2F
        byte[] serviceDataArr = serviceData.toArray();
        if (serviceDataArr.length > 1 && serviceDataArr[1] >= 0x10 && serviceDataArr[1] <= 0x2F)
            return IseoDeviceSupported.V364Lock;

        return null;
    }

    /**
     * The element type depends on the branch taken: ILockScanInfo for locks and IKeyScanInfo for
     * keys. Callers must check for null before using the list.
     */
    @SuppressWarnings("unchecked")
    public List<?> decode(BtleDeviceScanResult scanResult) {
        // Check the AdvData service data
        IKeyValuePair<BtUuid, UBytes> checkServiceDataUuid16 = scanResult.getAdvData().getServiceDataUuid16();
        if (checkServiceDataUuid16 == null)
            return null;

        // Checks if it is a valid ISEO service UUID
        if (!checkServiceDataUuid16.getKey().toString().equals(ISEO_BT_UUID128))
            return null;

        // Checks which iseo product scanned
        IseoDeviceSupported type = checkProductType(checkServiceDataUuid16.getValue());
        if (type == null)
            return null;

        switch (type) {
        case V364Lock:
            return LockScanInfoCodec.encoding(scanResult);

        case F9000OnKey_Application:
            return Collections.singletonList(KeyScanInfoCodec.encoding(scanResult, KeySwState.APPLICATION));

        case F9000OnKey_Bootloader:
            return Collections.singletonList(KeyScanInfoCodec.encoding(scanResult, KeySwState.BOOTLOADER));

        default:
            return null;
        }
    }

}
