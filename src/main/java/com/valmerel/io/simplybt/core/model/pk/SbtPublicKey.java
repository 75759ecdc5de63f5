/*
 * Holds a raw public key that must be exactly 56 bytes long; the length is checked once, in the
 * constructor, and the bytes are kept as given.
 */
package com.valmerel.io.simplybt.core.model.pk;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtPublicKey extends AbstractSimplePojo
{
    public static final int RAW_KEY_DATA_SIZE = 56;

    public final UBytes rawKeyData;


    public SbtPublicKey(final UBytes data) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);
        // The minimum and maximum are both 56, so any other length is rejected.
        ArgUtils.assertInRange(data.length(), RAW_KEY_DATA_SIZE, RAW_KEY_DATA_SIZE);
        this.rawKeyData = data;
    }

    public UBytes getRawKeyData() {
        return rawKeyData;
    }
}
