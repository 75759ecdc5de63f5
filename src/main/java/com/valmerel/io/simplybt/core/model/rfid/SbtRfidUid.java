/*
 * Holds an RFID UID of up to 12 bytes, where an empty UID is allowed and shared as EMPTY. A UID is
 * built from raw bytes or from a hex string, and toString shows its bytes.
 */
package com.valmerel.io.simplybt.core.model.rfid;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtRfidUid extends AbstractSimplePojo
{
    public static final int DATA_SIZE_MAX = 12;

    public static final SbtRfidUid EMPTY = new SbtRfidUid(UBytes.EMPTY);


    private final UBytes data;


    public SbtRfidUid(final UBytes data) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(data);
        // Lengths from 0 through 12 pass and a 13-byte UID is rejected.
        ArgUtils.assertInRange(data.length(), 0, DATA_SIZE_MAX);
        this.data = data;
    }

    public static SbtRfidUid fromHexString(final String hexStr) throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(hexStr);
        // The string is parsed into bytes first, so a string that yields more than 12 bytes fails
        // in the constructor's length check.
        final byte[] data = HexStringUtils.hexStringToByteArr(hexStr);
        return new SbtRfidUid(UBytes.createUnsafe(data));
    }

    public UBytes getData() {
        return data;
    }

    @Override
    public String toString() {
        return data.toString();
    }
}
