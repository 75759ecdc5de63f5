/*
 * Checked exception for a service or characteristic missing from the discovery results.
 */
package com.bratevio.bluetoothlowenergy;

public class CharacteristicNotFoundException extends Exception {
    public CharacteristicNotFoundException(String s) {
        super(s);
    }
}
