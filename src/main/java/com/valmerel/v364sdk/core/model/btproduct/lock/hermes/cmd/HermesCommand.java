package com.valmerel.v364sdk.core.model.btproduct.lock.hermes.cmd;

/**
 * Command ids sent to HERMES locks. All fit in one unsigned byte (0x00-0xFF). Ids skip 0x09 and
 * 0x0C-0x1D, so never derive them from ordinal().
 */
public enum HermesCommand {

    /*
     *
     *  HERMES commands are:
     *
     *  commandId  in hex   in dec   comment
     *  0x00       00       0        WRITE_CLOCK
     *  0x01       01       1        READ_DEVICE_INFO
     *  0x02       02       2        INIT
     *  0x03       03       3        READ_LOGS
     *  0x04       04       4        READ_LOGS_COMMIT
     *  0x05       05       5        WRITE_SETTINGS
     *  0x06       06       6        WRITE_TIME_PROFILE
     *  0x07       07       7        WRITE_CARD_CONFIG
     *  0x08       08       8        UPDATE_BLACKLIST
     *  0x0A       0A       10       WRITE_HOLIDAYS
     *  0x0B       0B       11       WRITE_DST
     *  0x1E       1E       30       RESET_TO_FACTORY
     *  0x1F       1F       31       UPDATE_FIRMWARE
     *  0x20       20       32       UPDATE_FIRMWARE_DATA
     *  0x21       21       33       UPDATE_FIRMWARE_APPLY
     *
     *  0xFD       FD       253      KEEP_ALIVE
     *  0xFF       FF       255      CT_SLEEP
     *
     */

    WRITE_CLOCK(0x00),
    READ_DEVICE_INFO(0x01),
    INIT(0x02),
    READ_LOGS(0x03),
    READ_LOGS_COMMIT(0x04),
    WRITE_SETTINGS(0x05),
    WRITE_TIME_PROFILE(0x06),
    WRITE_CARD_CONFIG(0x07),
    UPDATE_BLACKLIST(0x08),
    /**
     * 0x09 is unassigned, so WRITE_HOLIDAYS is 10.
     */
    WRITE_HOLIDAYS(0x0A),
    WRITE_DST(0x0B),
    RESET_TO_FACTORY(0x1E),
    UPDATE_FIRMWARE(0x1F),
    UPDATE_FIRMWARE_DATA(0x20),
    UPDATE_FIRMWARE_APPLY(0X21),
    /**
     * KEEP_ALIVE and CT_SLEEP sit at the top of the byte range, at 253 and 255.
     */
    KEEP_ALIVE(0xFD),
    CT_SLEEP(0xFF);

    private int value;

    HermesCommand(int value) {
        this.value = value;
    }

    /**
     * Returns the wire id, not the ordinal. For example, WRITE_HOLIDAYS is 10 but its ordinal is
     * 9.
     */
    public int getValue() {
        return this.value;
    }
}
