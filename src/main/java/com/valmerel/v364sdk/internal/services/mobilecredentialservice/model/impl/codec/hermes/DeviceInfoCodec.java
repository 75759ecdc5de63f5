/*
 * Builds an IDeviceInfo from a device-info read response. Most fields are copied across as they
 * are. The major and minor version numbers are joined into one array, and the time serial is
 * turned into a Date. The update index map goes to UpdateIdxCodec, the gate info array goes to
 * GateInfoCodec, and the raw device type goes to DeviceType.getDeviceType.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.codec.hermes;

import com.valmerel.v364sdk.core.model.btproduct.lock.hermes.response.ReadDeviceInfoResponse;
import com.valmerel.v364sdk.internal.services.mobilecredentialservice.model.impl.hermes.DeviceInfo;
import com.valmerel.v364sdk.internal.utils.CoreCodec;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.hermes.IDeviceInfo;
import com.valmerel.v364sdk.services.scanservice.model.DeviceType;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.commons.lang3.NotImplementedException;

public class DeviceInfoCodec implements CoreCodec<ReadDeviceInfoResponse, IDeviceInfo> {

    @Override
    public ReadDeviceInfoResponse decode(IDeviceInfo data) {
        throw new NotImplementedException();
    }

    @Override
    public IDeviceInfo encode(ReadDeviceInfoResponse data) {
        // New helper codecs are created on each call, so encode keeps no state between calls.
        GateInfoCodec gateInfoCodec = new GateInfoCodec();
        UpdateIdxCodec updateIdxCodec = new UpdateIdxCodec();

        // getMajorVersion must hold at least three entries, or this throws
        // ArrayIndexOutOfBoundsException. For example, major {1,2,3} with minor 4 gives {1,2,3,4}.
        int[] version = {data.getMajorVersion()[0],
                data.getMajorVersion()[1],
                data.getMajorVersion()[2],
                data.getMinorVersion()};

        Calendar calendar =  Calendar.getInstance();
        // The time zone is set before the fields so that the epoch below is read as UTC and not as
        // the device's local time.
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        // Calendar months start at zero, so month 00 is January. The base is 2000-01-01 00:00:00.
        calendar.set(2000,00,01,00,00,00);
        // set leaves the milliseconds from getInstance in place. Clearing them stops the current
        // time's milliseconds from leaking into the result.
        calendar.set(Calendar.MILLISECOND, 0);
        // The time serial counts seconds from the base. For example, 86400 gives
        // 2000-01-02T00:00:00Z.
        calendar.add(Calendar.SECOND, data.getTimeSerial());
        Date date = calendar.getTime();

        return new DeviceInfo(data.getResult(),
                              data.getLevel(),
                              date,
                              updateIdxCodec.encode(data.getUpdateIdx()),
                              data.getBatteryLevel(),
                              data.getMacAddress(),
                              data.getFirmwarePrefix(),
                              version,
                              data.getBoardName(),
                              data.getLoaderName(),
                              data.getLogRecords(),
                              gateInfoCodec.encode(data.getGateInfo()),
                              data.getBatteryType(),
                              DeviceType.getDeviceType(data.getDeviceType()),
                              data.getDeviceVersion());
    }
}
