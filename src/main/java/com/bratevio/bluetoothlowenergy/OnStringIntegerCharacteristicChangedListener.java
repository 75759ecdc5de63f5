/*
 * Reads the bytes as UTF-8 decimal text, so the bytes for "42" give 42. Non-numeric text throws
 * NumberFormatException, and -1 is returned only if UTF-8 were unsupported.
 */
package com.bratevio.bluetoothlowenergy;

import java.io.UnsupportedEncodingException;

public abstract class OnStringIntegerCharacteristicChangedListener implements OnCharacteristicChangedListener<Integer> {
    @Override
    public Integer parseContent(byte[] value) {
        try {
            return Integer.parseInt(new String(value,"UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return -1;
    }
}
