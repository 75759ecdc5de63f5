/*
 * Holds an eight-character firmware descriptor and splits it into a five-character name and a
 * three-character version. The static extract methods cut the stored string at fixed offsets,
 * which works only because the constructor enforces the length.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtDeviceFirmwareInfo extends AbstractSimplePojo {

    public static final int LENGTH = 8;

    private static final int NAME_LENGTH = 5;

    private final String value;

    public SbtDeviceFirmwareInfo(String value) throws IllegalArgumentException {
        // The length must equal LENGTH, eight, for the substring offsets below to stay in bounds.
        ArgUtils.assertStringLength(value, LENGTH);
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static String extractFirmwareName(SbtDeviceFirmwareInfo info) throws IllegalArgumentException {
        ArgUtils.assertNotNull(info);
        // For the descriptor "ABCDE123" this returns "ABCDE", and extractFirmwareVersion returns
        // "123".
        return info.value.substring(0, NAME_LENGTH);
    }

    public static String extractFirmwareVersion(SbtDeviceFirmwareInfo info) throws IllegalArgumentException {
        ArgUtils.assertNotNull(info);
        return info.value.substring(NAME_LENGTH, LENGTH);
    }

    public static int extractFirmwareVersionIntValue(SbtDeviceFirmwareInfo info)
            throws IllegalArgumentException, NumberFormatException {
        // Parses the three-character version, so "123" gives 123. A version that is not a decimal
        // integer throws NumberFormatException.
        return Integer.parseInt(extractFirmwareVersion(info));
    }

}
