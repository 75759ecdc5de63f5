/*
 * Carries the three parts of a plain frame payload: raw data, salt bytes and padding bytes. The
 * constructor rejects any null part and caps each length, up to 65535 raw bytes and 64 bytes each
 * of salt and padding. The size getters report the lengths of the stored parts.
 */
package com.valmerel.io.csl.core.frame;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class CslFramePayload
    extends AbstractSimplePojo {

    public static final int RAW_DATA_SIZE_MAX = 65535;
    public static final int SALT_DATA_SIZE_MAX = 64;
    public static final int PADDING_DATA_SIZE_MAX = 64;
    public static final int PAYLOAD_SIZE_MAX = 65535;

    public static final int PAYLOAD_BLOCK_SIZE_MIN = 4;
    public static final int PAYLOAD_BLOCK_SIZE_MAX = 64;

    public final UBytes rawData;
    public final UBytes saltData;
    public final UBytes paddingData;


    public CslFramePayload(UBytes rawData, UBytes saltData, UBytes paddingData)
        throws IllegalArgumentException {
        super();

        ArgUtils.assertNotNull(rawData);
        // Keeps the raw data within a 16-bit length; an empty array of length 0 passes, as it does
        // for salt and padding.
        ArgUtils.assertInRange(rawData.length(), 0, RAW_DATA_SIZE_MAX);

        ArgUtils.assertNotNull(saltData);
        // Salt and padding are capped at 64 bytes each, so with a full 65535-byte raw part the
        // three parts together can reach 65535 + 64 + 64 = 65663 bytes.
        ArgUtils.assertInRange(saltData.length(), 0, SALT_DATA_SIZE_MAX);

        ArgUtils.assertNotNull(paddingData);
        ArgUtils.assertInRange(paddingData.length(), 0, PADDING_DATA_SIZE_MAX);

        this.rawData = rawData;
        this.saltData = saltData;
        this.paddingData = paddingData;
    }


    public UBytes getPaddingData() {
        return this.paddingData;
    }

    public int getPaddingDataSize() {
        return this.paddingData.length();
    }

    public UBytes getRawData() {
        return this.rawData;
    }

    public int getRawDataSize() {
        return this.rawData.length();
    }

    public UBytes getSaltData() {
        return this.saltData;
    }

    public int getSaltDataSize() {
        return this.saltData.length();
    }
}
