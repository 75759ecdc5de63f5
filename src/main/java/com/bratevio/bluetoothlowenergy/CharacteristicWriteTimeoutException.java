/*
 * Checked exception carrying only a message, declared by the timed characteristic write.
 */
package com.bratevio.bluetoothlowenergy;

public class CharacteristicWriteTimeoutException extends Exception {
    public CharacteristicWriteTimeoutException(String message)
    {
        super(message);
    }
}
