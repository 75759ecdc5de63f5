/*
 * Represents a five-byte firmware identifier: a four-byte device id followed by a one-byte type
 * code. The byte[] constructor decodes that layout and encode writes it back, while equals and
 * hashCode compare both fields so ids can be matched or kept in sets.
 */
package com.valmerel.csr.cmd.Firmware;

import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;
import com.valmerel.csr.utils.CsrUtils;

public class CsrFirmwareId {

    public final static int FIRMWARE_ID_SIZE = 5;
    private int deviceId;
    private byte typeCode;

    /**
     * Arrays of any other length are ignored, and deviceId and typeCode stay at zero.
     */
    public CsrFirmwareId(byte[] firmwareId) throws UnknownErrorException {
        if (firmwareId.length == FIRMWARE_ID_SIZE) {
            typeCode = firmwareId[FIRMWARE_ID_SIZE - 1];
            deviceId = CsrUtils.decodeInteger(CsrUtils.subArray(firmwareId, 0, FIRMWARE_ID_SIZE - 1));
        }
    }

    public CsrFirmwareId(int deviceId, byte typeCode) {
        this.deviceId = deviceId;
        this.typeCode = typeCode;

    }

    public byte[] encode() throws UnknownErrorException {
        byte[] result = new byte[FIRMWARE_ID_SIZE];
        System.arraycopy(CsrUtils.numberToByteArray(deviceId, 4), 0, result, 0, 4);
        result[4] = typeCode;
        return result;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CsrFirmwareId that = (CsrFirmwareId) o;

        if (deviceId != that.deviceId) return false;
        return typeCode == that.typeCode;
    }

    public int getDeviceId() {
        return deviceId;
    }

    public byte getTypeCode() {
        return typeCode;
    }

    @Override
    public int hashCode() {
        // Example: deviceId 2 and typeCode 3 give 31*2+3 = 65, and a negative type code such as -1
        // is added as -1.
        int result = deviceId;
        result = 31 * result + (int) typeCode;
        return result;
    }

    @Override
    public String toString() {
        return "CsrFirmwareId{" +
                "deviceId=" + deviceId +
                ", typeCode=" + typeCode +
                '}';
    }
}
