package com.valmerel.v364sdk.core.model.btproduct.lock.user.request;

/**
 * The PIN sent with a user command, as raw bytes.
 */
public class LockPin {

    private byte[] pin;

    public byte[] getPin() {
        return pin;
    }

    public void setPin(byte[] pin) {
        this.pin = pin;
    }
}
