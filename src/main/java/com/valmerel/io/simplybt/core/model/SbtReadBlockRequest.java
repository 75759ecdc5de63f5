/*
 * Immutable request naming a start index and a count, each validated as an unsigned 16-bit value
 * at construction.
 */
package com.valmerel.io.simplybt.core.model;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

public class SbtReadBlockRequest extends AbstractSimplePojo
{
    // region PROPERTIES
    private final int startIndex;
    private final int count;
    // endregion

    public SbtReadBlockRequest(int startIndex, int count) throws IllegalArgumentException
    {
        // Both checks run before either field is assigned, so an out-of-range argument throws
        // IllegalArgumentException and no request is created.
        ArgUtils.assertUInt16(startIndex);
        ArgUtils.assertUInt16(count);
        this.startIndex = startIndex;
        this.count = count;
    }

    // region GETTERS
    public int getCount() {
        return count;
    }

    public int getStartIndex() {
        return startIndex;
    }
    // endregion
}
