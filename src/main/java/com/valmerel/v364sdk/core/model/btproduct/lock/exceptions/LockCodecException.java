/*
 * Checked exception carrying only a message, declared by both lock codec interfaces.
 */
package com.valmerel.v364sdk.core.model.btproduct.lock.exceptions;

public class LockCodecException extends Exception {
    public LockCodecException(String s) {
        super(s);
    }
}
