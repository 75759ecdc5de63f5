/*
 * Checked exception carrying only a message, declared by the platform calls above.
 */
package com.valmerel.v364sdk.core.platformservice;

public class PlatformException extends Exception {
    public PlatformException(String s){
        super(s);
    }
}
