/*
 * Supplies the two checksum builders used for firmware data. One is a CRC-32 set up from
 * SbtDeviceFwCrcConstants; the other is the CRC-8 builder also used for frames. Each provider
 * creates both once and returns the same instances on every call, so all callers of one provider
 * share them.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.io.hash.impl.CachedCrc32HashBuilder;
import com.valmerel.io.simplybt.core.frame.codec.SbtFrameCrcBuilder;

public class SbtDeviceFwCrcBuilderProvider {

    /**
     * Configured with polynomial 0x04C11DB7, initial value 0xFFFFFFFF, reflection on and the
     * little-endian flag off.
     */
    private final IHashBuilder crc32Builder = new CachedCrc32HashBuilder(
            SbtDeviceFwCrcConstants.CRC32_POLYNOMIAL,
            SbtDeviceFwCrcConstants.CRC32_INITIAL_VALUE,
            SbtDeviceFwCrcConstants.CRC32_REVERSE,
            SbtDeviceFwCrcConstants.CRC32_LITTLE_ENDIAN
    );

    /**
     * The CRC-8 builder comes from the frame codec, so firmware checksums of this kind use the
     * same scheme as frames.
     */
    private final IHashBuilder crc8Builder = new SbtFrameCrcBuilder();

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public IHashBuilder getCrc32Builder() {
        return crc32Builder;
    }

    public IHashBuilder getCrc8Builder() {
        return crc8Builder;
    }

}
