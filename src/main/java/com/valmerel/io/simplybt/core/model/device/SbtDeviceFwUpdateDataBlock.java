/*
 * Carries one numbered chunk of firmware data for an update: an index that must pass the unsigned
 * 16-bit check, and a non-null byte container.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtDeviceFwUpdateDataBlock extends AbstractSimplePojo {

    /**
     * This class does not read DATA_SIZE_MAX itself; the constructor does not compare the data
     * length with it.
     */
    public static final int DATA_SIZE_MAX = 0x02;

    private final int index;
    private final UBytes data;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceFwUpdateDataBlock(int index, UBytes data) throws IllegalArgumentException {
        // The index is checked first and the data second, both before assignment, so a failure
        // leaves no partly built block.
        ArgUtils.assertUInt16(index);
        ArgUtils.assertNotNull(data);

        this.index = index;
        this.data = data;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public UBytes getData() {
        return data;
    }

    public int getIndex() {
        return index;
    }

}
