/*
 * Reads an unsigned 8-bit flag byte for a configuration parameter, where bits 0 to 4 answer
 * writable, system-critical, hidden, developer-mode and locked; each query tests one bit index
 * with BitUtils.isBitSet.
 */
package com.valmerel.io.simplybt.core.model.cfg;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.BitUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtCfgParamFlags extends AbstractSimplePojo
{
    // region CONSTANTS
    public static final int FLAG_INDEX_WRITABLE = 0;
    public static final int FLAG_INDEX_SYSTEM_CRITICAL = 1;
    public static final int FLAG_INDEX_HIDDEN = 2;
    public static final int FLAG_INDEX_DEVELOPER_MODE = 3;
    public static final int FLAG_INDEX_LOCKED = 4;
    // endregion

    // region FLAGS
    private final int value;

    public SbtCfgParamFlags(int value) throws IllegalArgumentException {
        ArgUtils.assertUInt8(value); this.value = value;
    }

    /**
     * Returns the raw byte, including bits 5 to 7, which no query reads.
     */
    public int getValue() {
        return value;
    }

    public boolean isDeveloperMode() {
        return BitUtils.isBitSet(value, FLAG_INDEX_DEVELOPER_MODE);
    }

    public boolean isHidden() {
        return BitUtils.isBitSet(value, FLAG_INDEX_HIDDEN);
    }

    public boolean isLocked() {
        return BitUtils.isBitSet(value, FLAG_INDEX_LOCKED);
    }

    public boolean isSystemCritical() {
        return BitUtils.isBitSet(value, FLAG_INDEX_SYSTEM_CRITICAL);
    }

    public boolean isWritable() {
        // Example: value 0x11 sets bits 0 and 4, so isWritable and isLocked return true and the
        // other three queries return false.
        return BitUtils.isBitSet(value, FLAG_INDEX_WRITABLE);
    }
    // endregion

    @Override
    public String toString() {
        return HexStringUtils.uint8ToHexString(value);
    }
}
