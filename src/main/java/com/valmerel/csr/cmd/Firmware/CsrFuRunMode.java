/*
 * Maps the firmware-update run mode codes, 1 for bootloader and 2 for application, to enum
 * constants and back. valueToEnum throws UnknownErrorException for any other code, so one unknown
 * byte aborts a whole parse.
 */
package com.valmerel.csr.cmd.Firmware;

import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;

public enum CsrFuRunMode {
    FU_RUN_MODE_BOOTLOADER(0x01),
    FU_RUN_MODE_APPLICATION(0x02);

    private CsrFuRunMode(int value) {
        this.value = value;
    }

    public static CsrFuRunMode valueToEnum(int aValue) throws UnknownErrorException {

        switch (aValue) {

            case 1:
                return FU_RUN_MODE_BOOTLOADER;
            case 2:
                return FU_RUN_MODE_APPLICATION;

            default:
                throw new UnknownErrorException("Unknown CsrFuRunMode");
        }
    }

    public int getValue() {
        return value;
    }

    int value;
}
