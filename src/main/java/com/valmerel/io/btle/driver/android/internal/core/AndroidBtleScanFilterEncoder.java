/*
 * Converts a BtleScanFilter into an Android ScanFilter by copying only the criteria the settings
 * report as present onto a ScanFilter.Builder. Absent criteria stay unset on the builder, so they
 * do not constrain the scan. Any runtime failure while building is rethrown as a CodecException,
 * and a null argument is rejected with IllegalArgumentException before that.
 */
package com.valmerel.io.btle.driver.android.internal.core;

import android.bluetooth.le.ScanFilter;
import android.os.ParcelUuid;

import com.valmerel.iclc.io.codec.ISimpleEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.io.btle.api.core.BtCompanyId;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.api.core.BtleScanFilter;

public class AndroidBtleScanFilterEncoder implements ISimpleEncoder<BtleScanFilter, ScanFilter> {

    @Override
    public ScanFilter encode(BtleScanFilter settings) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(settings);

        // The catch covers IllegalArgumentException too, since it is a RuntimeException, so a
        // value the Builder rejects surfaces as CodecException and not as the caller's argument
        // error.
        try {
            ScanFilter.Builder scanFilterBuilder = new ScanFilter.Builder();

            if (settings.hasDeviceName()) {
                scanFilterBuilder.setDeviceName(settings.getDeviceName());
            }
            if (settings.hasDeviceAddress()) {
                scanFilterBuilder.setDeviceAddress(settings.getDeviceAddress().toString());
            }
            if (settings.hasServiceUuid()) {
                ParcelUuid uuid = new ParcelUuid(settings.getServiceUuid().getUuid128());
                scanFilterBuilder.setServiceUuid(uuid);
            }
            if (settings.hasServiceData()) {
                IKeyValuePair<BtUuid, UBytes> kvp = settings.getServiceData();
                UBytes value = kvp.getValue();
                ParcelUuid uuid = new ParcelUuid(kvp.getKey().getUuid128());
                // A null service data value is passed through as null, keeping the UUID as the
                // filter criterion.
                scanFilterBuilder.setServiceData(uuid, (value != null) ? value.toArray() : null);
            }
            if (settings.hasManufacturerSpecificData()) {
                IKeyValuePair<BtCompanyId, UBytes> kvp = settings.getManufacturerSpecificData();
                UBytes value = kvp.getValue();
                // The company identifier's integer value becomes the Android manufacturer id,
                // despite the variable's name.
                int uuid = kvp.getKey().getValue();
                scanFilterBuilder.setManufacturerData(uuid, (value != null) ? value.toArray() : null);
            }

            ScanFilter scanFilter = scanFilterBuilder.build();
            return scanFilter;

        } catch (RuntimeException rtx) {
            throw new CodecException("internal error", rtx);
        }
    }
}
