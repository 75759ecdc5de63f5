package com.valmerel.iclc.io.transfer.stream.utils;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

/**
 * <p>A data block with a timestamp and an index, ordered by timestamp first and index second.</p>
 */
public class TsDataBlock extends AbstractComplexPojo implements Comparable<TsDataBlock>
{
    ////
    // CONSTANTS
    ////

    /**
     * <p>The default data block index is {@code 1}.</p>
     */
    public static final int DEFAULT_INDEX = 1;

    ////
    // FIELDS
    ////

    private final long timestamp;

    private final UBytes data;

    private final int index;

    ////
    // CONSTRUCTORS
    ////

    /**
     * @see #TsDataBlock(long, int, UBytes)
     */
    public TsDataBlock(long timestamp, UBytes data)
    {
        this(timestamp, DEFAULT_INDEX, data);
    }

    /**
     * @see #TsDataBlock(long, UBytes)
     */
    public TsDataBlock(long timestamp, int index, UBytes data)
    {
        ArgUtils.assertNotNull(data); // Assure, that neither data is set NULL,
        ArgUtils.assertUIntNotZero(index); // nor index value is too low.

        this.timestamp = timestamp;
        this.data = data;
        this.index = index;
    }

    ////
    // COMPARATORS
    ////

    @Override
    public int compareTo(TsDataBlock obj)
    {
        // (2) if the given object (to compare to) is null - or ourselves:
        if (obj == null)
            return 1;
        else if (obj == this)
            return 0;

        // (3) the timestamps sorting:
        if (obj.timestamp != this.timestamp)
            return ((this.timestamp <= obj.timestamp) ? (-1) : (1));

        // (4) the index sorting:
        else if (obj.index != this.index)
            return ((this.index <= obj.index) ? (-1) : (1));

        else
            return 0;
    }

    ////
    // GETTERS
    ////

    public UBytes getData()
    {
        return this.data;
    }

    public int getIndex()
    {
        return this.index;
    }

    public long getTimestamp()
    {
        return this.timestamp;
    }
}
