package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrDecoder;
import com.valmerel.iclc.io.codec.core.impl.DefaultByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamPickerValues;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamValueRange;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodecProvider;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.impl.DefaultSbtCfgParamTypedValueCodecProvider;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * Encodes a parameter description: key, group, flags, and the current value with its length.
 * Range, step and picker values are optional and all share the current value's type.
 */
public class SbtCfgParamInfoTlvCodec
        extends AbstractSbtCfgTlvCodec<SbtCfgParamInfo> {

    public final SbtCfgParamGroupTlvCodec groupCodec =
            new SbtCfgParamGroupTlvCodec();

    public final SbtCfgParamFlagsTlvCodec flagsCodec =
            new SbtCfgParamFlagsTlvCodec();

    public final SbtCfgParamLengthTlvCodec lengthCodec =
            new SbtCfgParamLengthTlvCodec();

    public final SbtCfgParamPickersAmountTlvCodec pickersAmountCodec =
            new SbtCfgParamPickersAmountTlvCodec();

    public final ISbtCfgParamTypedValueCodecProvider typedValueCodecProvider;


    public SbtCfgParamInfoTlvCodec() {
        this(new DefaultSbtCfgParamTypedValueCodecProvider());
    }

    public SbtCfgParamInfoTlvCodec(
            final ISbtCfgParamTypedValueCodecProvider typedValueCodecProvider)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(typedValueCodecProvider);

        this.typedValueCodecProvider = typedValueCodecProvider;
    }

    @Override
    @SneakyThrows
    public final SbtCfgParamInfo decodeValue(
            final SbtCfgParamType paramType, final SbtTlv[] tlvArr) {
        // Obtain codec suitable for particular parameter type
        final ISbtCfgParamTypedValueCodec typedValueDecoder =
                this.typedValueCodecProvider.getTypedValueCodec(paramType);

        // Builder receiving the decoded parameter info attributes
        final SbtCfgParamInfo.Builder paramInfoBuilder =
                new SbtCfgParamInfo.Builder();

        // Decode particular parameter data from sub-TLVs
        Integer paramValLen         = null;
        UBytes paramValBytes        = null;
        SbtCfgParamTypedValue minValue     = null;
        SbtCfgParamTypedValue maxValue     = null;
        Integer pickerAmount        = null;
        UBytes pickerBytes          = null;

        // Tags may arrive in any order and repeats overwrite earlier ones. Unknown tags are
        // skipped.
        for (int i = 0; i < tlvArr.length; ++i) {
            final SbtTlv tlv = tlvArr[i];
            try {
                switch (tlv.getTag()) {
                case 1:
                    paramInfoBuilder.setKey(this.paramKeyCodec.decode(tlv));
                    break;
                case 2:
                    paramInfoBuilder.setGroup(this.groupCodec.decode(tlv));
                    break;
                case 3:
                    paramInfoBuilder.setFlags(this.flagsCodec.decode(tlv));
                    break;
                case 5:
                    // Length (4) and value (5) are collected separately and cross-checked after
                    // the loop.
                    paramValBytes = tlv.getValue();
                    paramInfoBuilder.setCurrentValue(
                            typedValueDecoder.decode(paramValBytes));
                    break;
                case 4:
                    paramValLen = this.lengthCodec.decode(tlv);
                    break;
                case 6:
                    // Range, step and picker values all use the codec chosen from the outer tag,
                    // so they share the current value's type.
                    minValue = typedValueDecoder.decode(tlv.getValue());
                    break;
                case 7:
                    maxValue = typedValueDecoder.decode(tlv.getValue());
                    break;
                case 8:
                    paramInfoBuilder.setStepValue(
                            typedValueDecoder.decode(tlv.getValue()));
                    break;
                case 9:
                    pickerAmount = this.pickersAmountCodec.decode(tlv);
                    break;
                case 10:
                    // Picker bytes are kept raw here because splitting them needs the value
                    // length, which may arrive in a later sub-TLV.
                    pickerBytes = tlv.getValue();
                    break;
                default:
                    // Unknown sub-TLV, ignore
                    break;
                }
            } catch (final CodecException | RuntimeException e) {
                throw new InvalidInputException("failed to decode element"
                        + ", tag: " + HexStringUtils.uint8ToHexString(tlv.getTag())
                        + ", index: " + i, e);
            }
        }

        // Validate decoded data
        if (paramValLen == null) {
            // Key, group and flags are not checked here. Their absence is left for the builder to
            // report.
            throw new InvalidInputException("incomplete param TLV"
                    + " - missing sub-TLV: "
                            + 4);
        }
        if (paramValBytes == null) {
            throw new InvalidInputException("incomplete param TLV"
                    + " - missing sub-TLV: "
                            + 5);
        }
        // Check if declared value length matches actual value size
        if (paramValLen != paramValBytes.length()) {
            // A length sub-TLV of 4 with a 2-byte value is rejected.
            throw new InvalidInputException("length mismatch"
                    + " - exp: " + paramValLen
                    + ", got: " + paramValBytes.length());
        }

        // Validate value range
        if ((minValue != null) || (maxValue != null)) {
            // A range is built if either bound is present, so a single bound reaches the range
            // constructor with the other one null. Any IllegalArgumentException it throws becomes
            // an input error.
            try {
                // Set validated value range
                paramInfoBuilder.setValueRange(
                        new SbtCfgParamValueRange(minValue, maxValue));

            } catch (final IllegalArgumentException e) {
                throw new InvalidInputException(
                        "invalid value range sub-TLV", e);
            }
        }

        // Set picker values only
        // if at least one of the picker elements was decoded
        if ((pickerAmount != null) || (pickerBytes != null)) {
            // Runs only after the length check, so paramValLen is non-null here. If only one of
            // amount (9) or bytes (10) is present, the null argument is rejected inside
            // decodePickerValues and reported as an invalid picker sub-TLV.
            try {
                final SbtCfgParamPickerValues pickerValues =
                        decodePickerValues(pickerAmount, pickerBytes,
                            paramValLen, typedValueDecoder);
                paramInfoBuilder.setPickerValues(pickerValues);

            } catch (final CodecException | RuntimeException e) {
                throw new InvalidInputException(
                        "invalid picker sub-TLV", e);
            }
        }

        SbtCfgParamInfo paramInfo = null;
        try {
            // Missing mandatory attributes surface from build() as IllegalStateException and are
            // reported as an incomplete TLV.
            paramInfo = paramInfoBuilder.build();
        } catch (final IllegalStateException e) {
            throw new InvalidInputException(
                    "incomplete param TLV: " + e.getMessage(), e);
        }

        return paramInfo;
    }

    @Override
    @SneakyThrows
    public final SbtTlv[] encodeTlvs(final SbtCfgParamInfo model) {
        final List<SbtTlv> outTlvs = new ArrayList<>();

        // Append ID, group and flags as TLV
        outTlvs.add(this.paramKeyCodec.encode(model.getKey()));
        // Sub-TLVs are emitted in the order key, group, flags, length, value, min, max, step,
        // picker amount, picker bytes.
        outTlvs.add(this.groupCodec.encode(model.getGroup()));
        outTlvs.add(this.flagsCodec.encode(model.getFlags()));

        // Encode parameter value along with byte length
        final SbtCfgParamTypedValue currentValue = model.getCurrentValue();

        // Obtain codec suitable for particular parameter type
        final SbtCfgParamType paramType = currentValue.getType();
        final ISbtCfgParamTypedValueCodec typedValueCodec =
                this.typedValueCodecProvider.getTypedValueCodec(paramType);

        // The current value is encoded before its length, so the length sub-TLV reflects the
        // actual byte count.
        final SbtTlv currentValueTlv =
                encodeValueTlv(5,
                               currentValue, typedValueCodec);

        // Encode length of encoded value as TLV
        outTlvs.add(this.lengthCodec.encode(
                currentValueTlv.getValue().length()));
        // Append encoded parameter value as TLV
        outTlvs.add(currentValueTlv);

        // Min and max are always written as a pair whenever a range exists.
        if (model.hasValueRange()) {
            final SbtCfgParamValueRange valueRange =
                    model.getValueRange();

            // Encode minimum value and append it as TLV
            outTlvs.add(encodeValueTlv(
                    6,
                    valueRange.getMinValue(), typedValueCodec));

            // Encode maximum value and append it as TLV
            outTlvs.add(encodeValueTlv(
                    7,
                    valueRange.getMaxValue(), typedValueCodec));
        }

        // Encode step value if present and append it as TLV
        if (model.hasStepValue()) {
            outTlvs.add(encodeValueTlv(
                    8,
                    model.getStepValue(), typedValueCodec));
        }

        // Encode picker values if present
        if (model.hasPickerValues()) {
            final SbtCfgParamPickerValues pickerValues =
                    model.getPickerValues();

            final SbtCfgParamTypedValue[] pickerValArr =
                    pickerValues.getValues();

            // Encode picker amount and append it as TLV
            outTlvs.add(this.pickersAmountCodec.encode(
                    pickerValArr.length));

            // Encode bytes of all picker parameter values,
            // containing them in a single UBytes
            final UBytes pickerValBytes;
            // An empty picker list still emits amount 0 and an empty tag 10, which decodes back to
            // zero values.
            if (pickerValArr.length > 0) {
                // The capacity hint assumes every picker value encodes to the current value's
                // length, e.g. 3 values × 2 bytes = 6.
                final int expectedBufferLength = pickerValArr.length
                        * currentValueTlv.getValue().length();
                final IByteArrEncoder valEncoder =
                        new DefaultByteArrEncoder(expectedBufferLength);

                for (final SbtCfgParamTypedValue typedVal : pickerValArr) {
                    // Encode each picker value
                    final byte[] typedValArr =
                            typedValueCodec.encode(typedVal);
                    // Append encoded picker value
                    valEncoder.addByteArr(typedValArr);
                }
                pickerValBytes = valEncoder.getUBytesArr();
            } else {
                pickerValBytes = UBytes.EMPTY;
            }

            // Append the TLV holding picker values bytes
            outTlvs.add(new SbtTlv(
                    10,
                    pickerValBytes));
        }

        return outTlvs.toArray(new SbtTlv[outTlvs.size()]);
    }

    /**
     * Decodes array of parameter values prefixed with their amount into Java
     * {@link SbtCfgParamPickerValues} object.
     *
     * @param amountOpt - Expected amount of parameter values in array.
     * @param bytArr - Array containing encoded parameter values.
     * @param valLen - Byte length of each encoded parameter value.
     * @param typedValueCodec - Codec used for decoding of particular values
     *                          within the {@code bytArr} array.
     * @return - Decoded {@link SbtCfgParamPickerValues} POJO with values
     *           of particular type.
     * @throws IllegalArgumentException - If any of the arguments is {@code null}.
     * @throws CodecException - If decoding error happened.
     */
    public static SbtCfgParamPickerValues decodePickerValues(
            final Integer amountOpt, final UBytes bytArr, final int valLen,
            final ISbtCfgParamTypedValueCodec typedValueCodec)
            throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(amountOpt);
        ArgUtils.assertNotNull(bytArr);
        ArgUtils.assertNotNull(typedValueCodec);

        // The result's type comes from the codec, not from the decoded values.
        final SbtCfgParamType paramType = typedValueCodec.getSupportedParamType();

        final int amount = amountOpt;
        final SbtCfgParamTypedValue[] pickerValArr =
                new SbtCfgParamTypedValue[amount];

        final IByteArrDecoder valArrDecoder =
                new DefaultByteArrDecoder(bytArr);

        // Each value takes exactly valLen bytes. With amount 3 and valLen 2, six bytes are
        // consumed.
        for (int i = 0; i < amount; ++i) {
            // Read parameter value array of given length
            final UBytes pickerValBytes = valArrDecoder.readUBytes(valLen);
            // Decode it into picker parameter typed value
            final SbtCfgParamTypedValue pickerVal =
                    typedValueCodec.decode(pickerValBytes);
            // Append decoded picker value to output array
            pickerValArr[i] = pickerVal;
        }

        // Validate whether input picker bytes array has been fully decoded
        final int remainingBytes = valArrDecoder.getRemaining();
        // Leftover bytes are rejected. Seven bytes for three 2-byte values leave 1 and fail.
        if (remainingBytes > 0) {
            throw new InvalidInputException("overful picker value buffer"
                    + ": " + remainingBytes);
        }

        return new SbtCfgParamPickerValues(paramType, pickerValArr);
    }

    /**
     * Encodes given typed parameter value using given
     * {@link ISbtCfgParamTypedValueCodec codec}
     * and creates TLV element with very specific tag ID
     * holding the value as a payload.
     *
     * @param valTlvType - Specific tag ID that should be associated
     *                     with the created value TLV.
     * @param value - Parameter typed value to be encoded.
     * @param typedValueCodec - Specific type of codec
     *                          that should be used for value encoding.
     *
     * @return - Binary TLV holding encoded value in its payload
     *           and tag ID specified by {@code valTlvType}
     *           in its {@link SbtTlv#getTag() tag} attribute.
     *
     * @throws CodecException - If any encoding error occurs.
     */
    public static SbtTlv encodeValueTlv(final int valTlvType,
            final SbtCfgParamTypedValue value,
            final ISbtCfgParamTypedValueCodec typedValueCodec)
            throws IllegalArgumentException, CodecException {
        final byte[] encodedVal = typedValueCodec.encode(value);
        // The payload is the codec output as is, with no length prefix. For the current value, the
        // length travels separately in tag 4.
        return new SbtTlv(valTlvType, UBytes.createUnsafe(encodedVal));
    }

    @Override
    public final SbtCfgParamType getParamType(final SbtCfgParamInfo model) {
        // The current value's type picks the outer tag. The same codec also encodes range, step
        // and picker values.
        return model.getCurrentValue().getType();
    }
}
