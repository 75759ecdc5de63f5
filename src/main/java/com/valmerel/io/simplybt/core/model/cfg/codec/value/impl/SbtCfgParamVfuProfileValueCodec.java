package com.valmerel.io.simplybt.core.model.cfg.codec.value.impl;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;
import com.valmerel.io.simplybt.core.model.vfu.SbtVfuProfile;
import com.valmerel.io.simplybt.core.model.vfu.codec.SbtVfuProfileCodec;

/**
 * Config parameter typed value codec for {@link SbtCfgParamType#VFU_PROFILE} type.
 */
public class SbtCfgParamVfuProfileValueCodec implements ISbtCfgParamTypedValueCodec {

    /** {@code VFU_PROFILE} */
    public static final SbtCfgParamType SUPPORTED_PARAM_TYPE = SbtCfgParamType.VFU_PROFILE;

    /**
     * The field is declared without a type argument, so its decode results need the
     * casts below. Only the constructor's parameter type ties it to SbtVfuProfile.
     */
    public final IFixedSizeDataCodec codec;

    /**
     * Constructs an instance.
     */
    public SbtCfgParamVfuProfileValueCodec() {
        // The default wiring uses the standard VFU profile codec. The other constructor lets a
        // different fixed-size codec be supplied.
        this(new SbtVfuProfileCodec());
    }

    /**
     * Constructs an instance.
     * 
     * @param codec
     *              VFU profile codec
     * 
     * @throws IllegalArgumentException if codec is {@code null}
     */
    public SbtCfgParamVfuProfileValueCodec(final IFixedSizeDataCodec<SbtVfuProfile> codec)
        throws IllegalArgumentException {

        super();
        // Null is rejected here once, so encode and decode can use the field without checking it.
        ArgUtils.assertNotNull(codec);
        this.codec = codec;
    }

    @Override
    public byte[] encode(final SbtCfgParamTypedValue param)
        throws IllegalArgumentException, CodecException {

        // The type is checked before getValueAsVfuProfile, so a value of another type fails as
        // InvalidInputException, naming the offending type.
        if (!SUPPORTED_PARAM_TYPE.equals(param.getType())) {
            throw new InvalidInputException("unsupported type: " + param.getType());
        }

        final SbtVfuProfile vfuProfile = param.getValueAsVfuProfile();
        return this.codec.encode(vfuProfile);
    }

    @Override
    public SbtCfgParamTypedValue decode(final IBytes data)
        throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(data);
        // The cast relies on the constructor accepting only an IFixedSizeDataCodec<SbtVfuProfile>.
        final SbtVfuProfile vfuProfile = (SbtVfuProfile)this.codec.decode(data);
        return SbtCfgParamTypedValue.createVfuProfile(vfuProfile);
    }

    @Override
    public SbtCfgParamTypedValue decode(final byte[] data)
        throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(data);
        // This mirrors the IBytes overload, so both input forms decode to the same VFU_PROFILE
        // value.
        final SbtVfuProfile vfuProfile = (SbtVfuProfile)this.codec.decode(data);
        return SbtCfgParamTypedValue.createVfuProfile(vfuProfile);
    }

    @Override
    public SbtCfgParamType getSupportedParamType() {
        return SUPPORTED_PARAM_TYPE;
    }
}
