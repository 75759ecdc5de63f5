/*
 * Holds the ATT per-command header overhead byte counts and the ATT transaction timeout in
 * milliseconds.
 */
package com.valmerel.io.btle.driver.core.att;

public final class BtAttCmdConstants {

    private BtAttCmdConstants() {}

    public static final int ATT_NOTIFICATION_OVERHEAD = 3;
    public static final int ATT_READ_RESPONSE_OVERHEAD = 1;
    public static final int ATT_WRITE_REQUEST_OVERHEAD = 3;

    /**
     * 30000 ms is 30 seconds.
     */
    public static final int ATT_TRANSACTION_TIMEOUT_MS = 30000;
}
