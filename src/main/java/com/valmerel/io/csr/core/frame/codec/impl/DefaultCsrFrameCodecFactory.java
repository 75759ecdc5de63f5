/*
 * Builds the standard CSR frame codec: a DefaultCsrHeaderCodec checked with CRC-8 and a
 * DefaultCsrFrameCodec whose payload is checked with a CRC-16 CCITT. All parameters come from
 * CsrFrameCrcConstants and every builder is obtained from the held hash builder factory. Each
 * create call asks that factory anew, so the frame codec and header codec receive separate
 * builders.
 */
package com.valmerel.io.csr.core.frame.codec.impl;

import com.valmerel.iclc.io.hash.IHashBuilder;
import com.valmerel.iclc.io.hash.IHashBuilderFactory;
import com.valmerel.iclc.io.hash.impl.DefaultHashBuilderFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.io.csr.core.frame.codec.CsrFrameCrcConstants;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodec;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodecFactory;

public class DefaultCsrFrameCodecFactory implements ICsrFrameCodecFactory {
    public final IHashBuilderFactory hashBuilderFactory;

    /**
     * Constructor.
     */
    public DefaultCsrFrameCodecFactory() {
        // Without an explicit factory the DefaultHashBuilderFactory is used.
        this(new DefaultHashBuilderFactory());
    }

    /**
     * Constructor.
     */
    public DefaultCsrFrameCodecFactory(
            final IHashBuilderFactory hashBuilderFactory)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(hashBuilderFactory);
        this.hashBuilderFactory = hashBuilderFactory;
    }

    @Override
    public ICsrFrameCodec createFrameCodec() {
        // The header codec requires a one-byte hash and the frame codec a two-byte hash, which the
        // CRC-8 and CRC-16 builders supply respectively.
        return new DefaultCsrFrameCodec(
                new DefaultCsrHeaderCodec(createHeaderHashBuilder()), createFramePayloadHashBuilder());
    }

    @Override
    public IHashBuilder createFramePayloadHashBuilder() {
        // The last argument is derived from CRC16_BYTE_ORDER as a boolean, true just when that
        // order is LITTLE_ENDIAN.
        return hashBuilderFactory.createCrc16CcittHashBuilder(
                CsrFrameCrcConstants.CRC16_INITIAL_VALUE,
                CsrFrameCrcConstants.CRC16_REVERSE,
                EByteOrder.LITTLE_ENDIAN.equals(CsrFrameCrcConstants.CRC16_BYTE_ORDER));
    }

    @Override
    public IHashBuilder createHeaderHashBuilder() {
        // Polynomial 0x31 with initial value 0 and the reverse setting true, all taken from the
        // constants.
        return hashBuilderFactory.createCrc8HashBuilder(
                CsrFrameCrcConstants.CRC8_POLY, CsrFrameCrcConstants.CRC8_INITIAL_VALUE, CsrFrameCrcConstants.CRC8_REVERSE);
    }

}
