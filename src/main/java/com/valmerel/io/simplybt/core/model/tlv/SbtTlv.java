/*
 * Holds one tag-length-value entry, made of an unsigned-byte tag and a value of at most 255 bytes,
 * and the constructor checks both. Entries sort by tag and then by value.
 */
package com.valmerel.io.simplybt.core.model.tlv;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtTlv extends AbstractSimplePojo implements Comparable<SbtTlv>
{
    public static final int VALUE_SIZE_MAX = 255;

    private final int tag;

    private final UBytes value;


    public SbtTlv(final int tag, final UBytes value) throws IllegalArgumentException
    {
        ArgUtils.assertUInt8(tag);
        ArgUtils.assertNotNull(value);
        // The value length must fit in one unsigned byte, which matches VALUE_SIZE_MAX.
        ArgUtils.assertUInt8(value.length());
        this.tag = tag;
        this.value = value;
    }

    public int getTag() {
        return tag;
    }

    public UBytes getValue() {
        return value;
    }

    @Override
    public int compareTo(final SbtTlv other)
    {
        // A null argument sorts before this entry.
        if (other == null) return 1;
        if (this.tag > other.tag) return 1;
        if (this.tag < other.tag) return -1;
        return this.value.compareTo(other.value);
    }
}
