/*
 * Converts one configuration parameter entry, a key paired with a typed value, to and from a TLV
 * whose sub-TLVs are the key (tag 1), the value length (tag 4) and the raw value (tag 5). The base
 * class derives the outer tag from the value's type, and a codec chosen per parameter type from
 * the provider handles the value bytes. On decode the sub-TLVs may come in any order and unknown
 * tags are skipped, but all three must be present and the declared length must equal the value's
 * byte count. On encode they are written key, length, value.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import com.valmerel.iclc.io.codec.ISimpleDataDecoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamEntry;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedValue;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodec;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.ISbtCfgParamTypedValueCodecProvider;
import com.valmerel.io.simplybt.core.model.cfg.codec.value.impl.DefaultSbtCfgParamTypedValueCodecProvider;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

import lombok.SneakyThrows;

public class SbtCfgParamEntryTlvCodec
        extends AbstractSbtCfgTlvCodec<SbtCfgParamEntry> {

    public final SbtCfgParamLengthTlvCodec lengthCodec =
            new SbtCfgParamLengthTlvCodec();

    /**
     * Chooses the value codec for a parameter type, in both directions: from the outer tag's type
     * when decoding and from the value's own type when encoding.
     */
    public final ISbtCfgParamTypedValueCodecProvider typedValueCodecProvider;

    public SbtCfgParamEntryTlvCodec() {
        this(new DefaultSbtCfgParamTypedValueCodecProvider());
    }

    public SbtCfgParamEntryTlvCodec(
            final ISbtCfgParamTypedValueCodecProvider typedValueCodecProvider)
            throws IllegalArgumentException {
        // A null provider is rejected at construction with IllegalArgumentException.
        ArgUtils.assertNotNull(typedValueCodecProvider);

        this.typedValueCodecProvider = typedValueCodecProvider;
    }

    @Override
    @SneakyThrows
    public final SbtCfgParamEntry decodeValue(
            final SbtCfgParamType paramType, final SbtTlv[] tlvArr) {
        // Obtain codec suitable for particular parameter type
        final ISimpleDataDecoder typedValueDecoder =
                    this.typedValueCodecProvider.getTypedValueCodec(paramType);

        // Decode particular parameter data from sub-TLVs of parameter TLV
        SbtCfgParamKey paramKey  = null;
        Integer        paramLen  = null;
        UBytes         paramVal  = null;
        SbtCfgParamTypedValue paramTypedVal = null;
        // A repeated tag overwrites the earlier result, so the last occurrence wins. A failure
        // inside any one sub-TLV is reported with its tag in hex and its index.
        for (int i = 0; i < tlvArr.length; ++i) {
            final SbtTlv tlv = tlvArr[i];
            try {
                switch (tlv.getTag()) {
                    case 1:
                        paramKey = this.paramKeyCodec.decode(tlv);
                        break;
                    case 4:
                        paramLen = this.lengthCodec.decode(tlv);
                        break;
                    case 5:
                        // The raw bytes are kept next to the decoded value so the length sub-TLV
                        // can be checked against them after the loop.
                        paramVal = tlv.getValue();
                        paramTypedVal = (SbtCfgParamTypedValue)
                                typedValueDecoder.decode(paramVal);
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

        if (paramKey == null) {
            throw new InvalidInputException("mandatory sub-TLV missing"
                    + ": " + 1);
        }

        if (paramLen == null) {
            throw new InvalidInputException("mandatory sub-TLV missing"
                    + ": " + 4);
        }

        if (paramVal == null) {
            throw new InvalidInputException("mandatory sub-TLV missing"
                    + ": " + 5);
        }

        // The null checks above make the Integer unboxing here safe. For example, a length sub-TLV
        // of 4 with a two-byte value fails with "exp: 4, got: 2".
        if (paramLen != paramVal.length()) {
            throw new InvalidInputException("length mismatch"
                    + " - exp: " + paramLen + ", got: " + paramVal.length());
        }

        // Create and return new parameter entry
        final SbtCfgParamEntry paramEntry =
                new SbtCfgParamEntry(paramKey, paramTypedVal);

        return paramEntry;
    }

    @Override
    @SneakyThrows
    public final SbtTlv[] encodeTlvs(final SbtCfgParamEntry model) {
        // Encode parameter key
        final SbtTlv paramKeyTlv = this.paramKeyCodec.encode(model.getKey());

        // Encode parameter typed value
        final SbtCfgParamTypedValue typedValue = model.getValue();
        // The value codec is looked up from the value's own type, the same type getParamType
        // reports, so the outer tag and the value encoding agree.
        final SbtCfgParamType paramType        = typedValue.getType();

        final ISbtCfgParamTypedValueCodec typedValueEncoder =
                    this.typedValueCodecProvider.getTypedValueCodec(paramType);

        final byte[] paramValArr = typedValueEncoder.encode(typedValue);

        // Encode parameter length
        final SbtTlv paramLenTlv = this.lengthCodec.encode(paramValArr.length);

        // Encode parameter typed value as TLV
        final SbtTlv paramValTlv = new SbtTlv(
                5,
                UBytes.createUnsafe(paramValArr));

        // Using array of separately encoded sub-TLVs
        // create combined array of sub-TLVs
        final SbtTlv[] subTlvArr = new SbtTlv[] {
                    paramKeyTlv,
                    paramLenTlv,
                    paramValTlv
            };

        return subTlvArr;
    }

    @Override
    public final SbtCfgParamType getParamType(
            final SbtCfgParamEntry model) {
        // An entry's type is the type of its value. A null value here raises a
        // NullPointerException, which encode reports as an internal encoding error.
        return model.getValue().getType();
    }
}
