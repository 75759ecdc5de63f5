/*
 * Two-step callback: ScannedDevice calls parseContent on the raw bytes, then calls
 * characteristicChangedTo only when the result is non-null.
 */
package com.bratevio.bluetoothlowenergy;

public interface OnCharacteristicChangedListener<T> {
    void characteristicChangedTo(T newValue);
    T parseContent(byte[] value);
}
