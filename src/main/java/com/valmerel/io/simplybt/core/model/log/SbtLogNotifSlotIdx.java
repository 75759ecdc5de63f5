/*
 * Holds a log notification slot index as an immutable uint8 value. Its two range checks are
 * separate. The constructor accepts any uint8, while isValid reports whether the value falls in
 * the narrower slot range VALUE_VALID_MIN to VALUE_VALID_MAX. The four constants are preset
 * instances for the indices in that valid range.
 */
package com.valmerel.io.simplybt.core.model.log;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtLogNotifSlotIdx
        extends AbstractSimplePojo
{

    /*+********************************************************************************************
     * [STATIC] FIELDS
     **********************************************************************************************/

    public static final int VALUE_VALID_MIN = 0;

    /**
     * Only indices 0 to 3 count as valid slots, even though the stored value may be any uint8.
     */
    public static final int VALUE_VALID_MAX = 3;

    /*+********************************************************************************************
     * CONSTANTS
     **********************************************************************************************/

    public static final SbtLogNotifSlotIdx SLOT_IDX_0 = new SbtLogNotifSlotIdx(0);

    /**
     * Each constant is built through the public constructor, so the same uint8 check applies to
     * it.
     */
    public static final SbtLogNotifSlotIdx SLOT_IDX_1 = new SbtLogNotifSlotIdx(1);

    public static final SbtLogNotifSlotIdx SLOT_IDX_2 = new SbtLogNotifSlotIdx(2);

    public static final SbtLogNotifSlotIdx SLOT_IDX_3 = new SbtLogNotifSlotIdx(3);

    /*+********************************************************************************************
     * FIELDS
     **********************************************************************************************/

    private final int value;

    /*+********************************************************************************************
     * CONSTRUCTOR
     **********************************************************************************************/

    /**
     * Constructor,
     * 
     * @param value - the {@code uint8} value.
     * @throws IllegalArgumentException - if {@code value} is out-of-range.
     */
    public SbtLogNotifSlotIdx(final int value) throws IllegalArgumentException
    {
        // Only the uint8 range is enforced here, so a value such as 7 constructs without error but
        // later reports isValid() as false.
        ArgUtils.assertUInt8(value);
        this.value = value;
    }

    /*+********************************************************************************************
     * METHODS
     **********************************************************************************************/

    public int getValue()
    {
        return (this.value);
    }

    public boolean isValid()
    {
        // Examples are 0 and 3, which return true, and 4, which returns false; callers must check
        // this themselves because construction does not.
        return (value >= VALUE_VALID_MIN && value <= VALUE_VALID_MAX);
    }

    /*+********************************************************************************************
     * METHODS [Object]
     **********************************************************************************************/

    @Override
    public String toString()
    {
        // The text form is only the hex rendering of the value, so an invalid index prints the
        // same way as a valid one.
        return (HexStringUtils.uint8ToHexString(value));
    }

}
