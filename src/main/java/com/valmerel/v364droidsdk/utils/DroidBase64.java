/*
 * Decodes Base64 text with Android's decoder in DEFAULT mode; malformed input throws
 * IllegalArgumentException.
 */
package com.valmerel.v364droidsdk.utils;

import android.util.Base64;

import com.valmerel.csr.model.ifb.IBase64;

public class DroidBase64 implements IBase64 {
    @Override
    public byte[] decode(String encodedData) {
        return Base64.decode(encodedData,
                Base64.DEFAULT);
    }
}
