/*
 * Checked exception with only a message, thrown when factory setup fails.
 */
package com.valmerel.v364sdk.core.bluethooth;

public class BtleV364DeviceException extends Exception {
    public BtleV364DeviceException(String message) {
        super(message);
    }
}
