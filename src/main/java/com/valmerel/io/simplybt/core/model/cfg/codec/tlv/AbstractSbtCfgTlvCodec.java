/*
 * Base for configuration TLV codecs whose outer TLV tag names a parameter type and whose value is
 * a sequence of sub-TLVs. Decoding maps the tag to a type through the shared tag utility, splits
 * the value with the array codec, and passes the type and sub-TLVs to decodeValue. Encoding asks
 * getParamType for the type, maps it back to a tag, builds the sub-TLVs with encodeTlvs and packs
 * them into one TLV. Subclasses supply those three hooks and reuse the public array and key
 * codecs.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvArrayCodec;

public abstract class AbstractSbtCfgTlvCodec<T> implements ISbtModelTlvCodec<T> {

    public final SbtTlvArrayCodec tlvArrayCodec = new SbtTlvArrayCodec();

    /**
     * Used by subclasses to read and write the parameter key sub-TLV.
     */
    public final SbtCfgParamKeyTlvCodec paramKeyCodec =
            new SbtCfgParamKeyTlvCodec();

    @Override
    public boolean canDecode(final SbtTlv tlv) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlv);
        final int tagId = tlv.getTag();
        final SbtCfgParamTypeTlvTagCodecUtils tagCodecUtils =
                SbtCfgParamTypeTlvTagCodecUtils.getInstance();
        final SbtCfgParamType paramType = tagCodecUtils.convertTagIdToType(tagId);
        // A tag can be decoded exactly when the tag utility maps it to a parameter type, because
        // null means an unknown tag.
        final boolean canDecode = paramType != null;
        return canDecode;
    }

    @Override
    public T decode(final SbtTlv tlv)
            throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(tlv);

        final int tagId = tlv.getTag();
        final SbtCfgParamTypeTlvTagCodecUtils tagCodecUtils =
                SbtCfgParamTypeTlvTagCodecUtils.getInstance();

        final SbtCfgParamType paramType;
        // Runtime failures from the tag lookup are reported as internal decoding errors, not as
        // bad input.
        try {
            paramType = tagCodecUtils.convertTagIdToType(tagId);
            if (paramType == null) {
                throw new InvalidInputException("unsupported tag ID: " + tagId);
            }
        } catch (final RuntimeException e) {
            throw new CodecException("internal decoding error", e);
        }

        final T value;
        try {
            // Extract TLV value array
            final UBytes tlvValueArr = tlv.getValue();

            // Decode sub-TLVs from the TLV value array
            final SbtTlv[] subTlvArr =
                    this.tlvArrayCodec.decode(tlvValueArr);

            // The type taken from the outer tag decides how the subclass reads the sub-TLVs.
            // Checked codec errors and runtime errors from splitting or from the hook are both
            // rewrapped as invalid input, and the cause's message is kept.
            value = this.decodeValue(paramType, subTlvArr);

        } catch (final CodecException | RuntimeException e) {
            throw new InvalidInputException(
                    "invalid value - " + e.getMessage(), e);
        }
        return value;
    }

    @Override
    public SbtTlv encode(final T value)
            throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(value);

        final SbtTlv resultTlv;
        try {
            // The outer tag follows the model's own type, so a type with no tag mapping is
            // rejected before any sub-TLV is built.
            final SbtCfgParamType paramType = this.getParamType(value);

            final SbtCfgParamTypeTlvTagCodecUtils tagCodecUtils =
                    SbtCfgParamTypeTlvTagCodecUtils.getInstance();
            final Integer tagId = tagCodecUtils.convertTypeToTagId(paramType);
            if (tagId == null) {
                throw new InvalidInputException(
                        "unsupported param type: " + paramType);
            }

            // Create array of sub-TLVs, each encoding particular parameter
            final SbtTlv[] subTlvArr = this.encodeTlvs(value);

            // Encode array of sub-TLVs into output byte[] array
            final byte[] subTlvArrBytes =
                    this.tlvArrayCodec.encode(subTlvArr);

            // Create SbtTlv entry with encoded ID and value array
            resultTlv =
                    new SbtTlv(tagId, UBytes.create(subTlvArrBytes));

        } catch (final RuntimeException e) {
            // Only runtime failures are wrapped here, so checked codec exceptions from the hooks
            // or the array codec propagate unchanged.
            throw new CodecException("internal encoding error", e);
        }

        return resultTlv;
    }

    /**
     * getParamType names the type whose tag the encoded TLV carries. decodeValue builds the model
     * from the sub-TLVs of a TLV of the given type. encodeTlvs returns the sub-TLVs in the order
     * they are written.
     */
    public abstract SbtCfgParamType getParamType(final T model);
    public abstract T decodeValue(final SbtCfgParamType paramType,
            final SbtTlv[] tlvArr);
    public abstract SbtTlv[] encodeTlvs(final T model);
}
