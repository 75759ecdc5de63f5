/*
 * Holds the checksum bytes sent to end a firmware update. The two size constants name the
 * four-byte CRC-32 and one-byte CRC-8 forms. The constructor rejects only null, so getCrcDataSize
 * reports whatever length was given.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class SbtDeviceFwUpdateEndRequest extends AbstractSimplePojo {

    /**
     * The sizes match the two builders in SbtDeviceFwCrcBuilderProvider: 32 bits is four bytes,
     * and 8 bits is one.
     */
    public static final int CRC32_DATA_SIZE = 0x04;
    public static final int CRC8_DATA_SIZE = 0x01;

    private final UBytes crcData;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceFwUpdateEndRequest(UBytes crcData) throws IllegalArgumentException {
        ArgUtils.assertNotNull(crcData);
        this.crcData = crcData;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public UBytes getCrcData() {
        return crcData;
    }

    public int getCrcDataSize() {
        // The length is read from the container on each call rather than stored, so it always
        // matches getCrcData().
        return crcData.length();
    }

}
