package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;
import com.valmerel.io.simplybt.core.model.tp.SbtTimeProfile;
import com.valmerel.io.simplybt.core.model.tp.codec.SbtTimeProfileCodec;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#TIME_PROFILE} type.
 */
public class SbtCfgParamTimeProfileValueCodec implements ISbtCfgParamTypedValueCodec {

    /** {@code TIME_PROFILE} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.TIME_PROFILE;

    /**
     * The field is declared without a type argument, so its decode results need the
     * casts below. Only the constructor's parameter type ties it to SbtTimeProfile.
     */
    public final IFixedSizeDataCodec codec;

    /**
     * Constructs an instance.
     */
    public SbtCfgParamTimeProfileValueCodec() {
        // The default wiring uses the standard time profile codec. The other constructor lets a
        // different fixed-size codec be supplied.
        this(new SbtTimeProfileCodec());
    }

    /**
     * Constructs an instance.
     * 
     * @param codec
     *              time profile codec
     * 
     * @throws IllegalArgumentException if codec is {@code null}
     */
    public SbtCfgParamTimeProfileValueCodec(final IFixedSizeDataCodec<SbtTimeProfile> codec)
        throws IllegalArgumentException {

        super();
        // Null is rejected here once, so encode and decode can use the field without checking it.
        ArgUtils.assertNotNull(codec);
        this.codec = codec;
    }

    @Override
    public byte[] encode(final SbtCfgParamTypedValue param)
        throws IllegalArgumentException, CodecException {

        // The type is checked before getValueAsTimeProfile, so a value of another type fails as
        // InvalidInputException, naming the offending type.
        if (!SUPPORTED_PARAM_TYPE.equals(param.getType())) {
            throw new InvalidInputException("unsupported type: " + param.getType());
        }

        final SbtTimeProfile timeProfile = param.getValueAsTimeProfile();
        return this.codec.encode(timeProfile);
    }

    @Override
    public SbtCfgParamTypedValue decode(final IBytes data)
        throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(data);
        // The cast relies on the constructor accepting only an
        // IFixedSizeDataCodec<SbtTimeProfile>.
        final SbtTimeProfile timeProfile = (SbtTimeProfile)this.codec.decode(data);
        return SbtCfgParamTypedValue.createTimeProfile(timeProfile);
    }

    @Override
    public SbtCfgParamTypedValue decode(final byte[] data)
        throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(data);
        // This mirrors the IBytes overload, so both input forms decode to the same TIME_PROFILE
        // value.
        final SbtTimeProfile timeProfile = (SbtTimeProfile)this.codec.decode(data);
        return SbtCfgParamTypedValue.createTimeProfile(timeProfile);
    }

    @Override
    public SbtCfgParamType getSupportedParamType() {
        return SUPPORTED_PARAM_TYPE;
    }
}
