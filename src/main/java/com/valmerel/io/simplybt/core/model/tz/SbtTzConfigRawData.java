/*
 * Wraps a raw byte sequence of time zone configuration data in a final field. The constructor
 * rejects only null and leaves the content unchecked. Two shared instances are provided: EMPTY,
 * and DEFAULT_EUROPE_BERLIN, which is built from a fixed inline byte array.
 */
package com.valmerel.io.simplybt.core.model.tz;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtTzConfigRawData
extends AbstractSimplePojo {

    /**
     * Shared instance built from UBytes.EMPTY.
     */
    public static final SbtTzConfigRawData EMPTY
            = new SbtTzConfigRawData(UBytes.EMPTY);

    /**
     * A fixed 32-byte sequence, with offsets 0-31 in its inline comments, handed to
     * UBytes.createUnsafe. The array is created inline, so no other code in this class holds a
     * reference to it.
     */
    public static final SbtTzConfigRawData DEFAULT_EUROPE_BERLIN
            = new SbtTzConfigRawData(UBytes.createUnsafe(new byte[] {
                /*    0 0x01 */(byte) 0x01,
                /*    1 0x0D */(byte) 0x0D,

                // zone name "Europe/Berlin"
                /*    2 0x45 */(byte) 0x45,
                /*    3 0x75 */(byte) 0x75,
                /*    4 0x72 */(byte) 0x72,
                /*    5 0x6F */(byte) 0x6F,
                /*    6 0x70 */(byte) 0x70,
                /*    7 0x65 */(byte) 0x65,
                /*    8 0x2F */(byte) 0x2F,
                /*    9 0x42 */(byte) 0x42,
                /*   10 0x65 */(byte) 0x65,
                /*   11 0x72 */(byte) 0x72,
                /*   12 0x6C */(byte) 0x6C,
                /*   13 0x69 */(byte) 0x69,
                /*   14 0x6E */(byte) 0x6E,

                /*   15 0x02 */(byte) 0x02,
                /*   16 0x02 */(byte) 0x02,

                /*   17 0x00 (0x003C=60) */(byte) 0x00,
                /*   18 0x3C (0x003C=60) */(byte) 0x3C,

                /*   19  0x3 */(byte) 0x03,
                /*   20  0xB */(byte) 0x0B,
                /*   21 0x3C */(byte) 0x3C,
                /*   22 0x27 */(byte) 0x27,
                /*   23  0x3 */(byte) 0x03,

                /*   24 0x1F */(byte) 0x1F,
                /*   25 0x02 */(byte) 0x02,
                /*   26 0x00 */(byte) 0x00,

                /*   27 0x27 */(byte) 0x27,
                /*   28  0xA */(byte) 0x0A,
                /*   29 0x1F */(byte) 0x1F,
                /*   30  0x3 */(byte) 0x03,

                /*   31  0x0 */(byte) 0x00,

            }));

    /**
     * Never null, because the constructor rejects null.
     */
    private final UBytes data;

    /**
     * No content or length check is made, so any byte sequence is accepted.
     */
    public SbtTzConfigRawData(UBytes data)
    throws IllegalArgumentException {
        ArgUtils.assertNotNull(data);
        this.data = data;
    }

    /**
     * Returns the same UBytes instance that was passed to the constructor.
     */
    public UBytes getData() {
        return data;
    }

}
