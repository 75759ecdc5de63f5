/*
 * Converts config parameter values of the unsigned byte array type to and from raw bytes, holding
 * no state. encode accepts only a value of that type and returns its bytes with no length or type
 * prefix; both decode overloads take every input byte as the array's content, so any length is
 * accepted.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#UBYTE_ARR} type.
 */
public class SbtCfgParamUByteArrValueCodec implements ISbtCfgParamTypedValueCodec {

    /** {@code UBYTE_ARR} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.UBYTE_ARR;

    /**
     * Constructs an instance.
     */
    public SbtCfgParamUByteArrValueCodec() {
        super();
    }

    @Override
    public byte[] encode(final SbtCfgParamTypedValue param)
        throws IllegalArgumentException, CodecException {

        // A value of any other type is rejected here; a null param fails earlier, at getType(),
        // since it is not checked first.
        if (!SUPPORTED_PARAM_TYPE.equals(param.getType())) {
            throw new InvalidInputException("unsupported type: " + param.getType());
        }

        return param.getValueAsUBytes().toArray();
    }

    @Override
    public SbtCfgParamTypedValue decode(final IBytes data)
        throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(data);
        // The whole IBytes content becomes the array; the byte[] overload below builds its UBytes
        // through create instead.
        return SbtCfgParamTypedValue.createUByteArr(UBytes.createUnsafe(data.toArray()));
    }

    @Override
    public SbtCfgParamTypedValue decode(final byte[] data)
        throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(data);
        return SbtCfgParamTypedValue.createUByteArr(UBytes.create(data));
    }

    @Override
    public SbtCfgParamType getSupportedParamType() {
        return SUPPORTED_PARAM_TYPE;
    }
}
