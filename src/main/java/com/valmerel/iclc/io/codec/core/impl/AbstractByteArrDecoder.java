/*
 * Holds the state shared by every decoder here: the buffered bytes and a count of bytes already
 * consumed. It supplies the operations that touch only the position (skip, moveBackwards, reset
 * and the three counters) plus value equality. The read and append methods depend on the reading
 * direction, so subclasses supply them.
 */
package com.valmerel.iclc.io.codec.core.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EqualsUtils;
import com.valmerel.iclc.utils.lang.HashCodeUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

public abstract class AbstractByteArrDecoder implements IByteArrDecoder {

    /**
     * Starts as the shared empty UBytes, so a new decoder reports zero total and zero remaining.
     */
    public IBytes buffer = UBytes.EMPTY;

    /**
     * Count of bytes consumed. Subclasses turn it into a buffer offset, and moveBackwards keeps it
     * from going below zero.
     */
    public int processed = 0;

    public AbstractByteArrDecoder() {
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj == null) {
            return false;
        } else if (!getClass().equals(obj.getClass())) {
            return false;
        }

        // Equality needs the same concrete class, the same position and equal buffers, which are
        // the same fields that hashCode combines.
        AbstractByteArrDecoder other = (AbstractByteArrDecoder) obj;
        if (processed != other.processed) {
            return false;
        }
        return EqualsUtils.areEqual(buffer, other.buffer);
    }

    @Override
    public int getProcessed() {
        return processed;
    }

    @Override
    public int getRemaining() {
        return buffer.length() - processed;
    }

    @Override
    public int getTotal() {
        return buffer.length();
    }

    @Override
    public int hashCode() {
        int result = 1;

        result = HashCodeUtils.addHashCode(result, buffer);
        result = HashCodeUtils.addHashCode(result, processed);
        return result;
    }

    @Override
    public void moveBackwards(int count) throws IllegalArgumentException, IndexOutOfBoundsException {
        ArgUtils.assertUInt(count);

        // For example, processed 3 and count 5 gives -2, so the call throws before the position
        // changes.
        if (processed - count < 0) {
            throw new IndexOutOfBoundsException();
        }

        processed -= count;
    }

    @Override
    public void reset() {
        this.processed = 0;
    }

    @Override
    public void skip(int count) throws IllegalArgumentException, IndexOutOfBoundsException {
        ArgUtils.assertUInt(count);
        ByteArrDecoderSupport.checkRange(buffer, processed, count);

        processed += count;
    }

    @Override
    public String toString() {
        return "[class=" + this.getClass().getSimpleName() + ",i=" + processed
                + ",d=" + buffer + "]";
    }

}
