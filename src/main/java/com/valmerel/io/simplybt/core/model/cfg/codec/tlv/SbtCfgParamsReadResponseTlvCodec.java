/*
 * Converts between a raw configuration read response, made of TLV entries, and a response holding
 * parameter infos, handing each entry to one injected info codec. Decoding skips and counts
 * entries the info codec refuses or turns into null. Encoding emits one TLV per info. The public
 * decode and encode wrap decodeParamInfos and encodeParamInfos, converting runtime failures into
 * CodecException. The remaining value of the response is copied through in both directions.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import static com.valmerel.iclc.utils.lang.ArgUtils.assertNotNull;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamInfo;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamsReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgReadTlvResponse;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * SbtCfgParamsReadResponse TLV codec class.
 */
public class SbtCfgParamsReadResponseTlvCodec implements ISbtCfgParamsReadResponseTlvDecoder,
                                                         ISimpleCodec<SbtCfgParamsReadResponse, SbtCfgReadTlvResponse> {

    /**
     * Per-entry info codec shared by both loops. It is set once and is never null.
     */
    public final ISbtModelTlvCodec<SbtCfgParamInfo> paramInfoCodec;

    /**
     * Constructor - Builds instance using default param info codec.
     *
     * @see SbtCfgParamInfoTlvCodec
     */
    public SbtCfgParamsReadResponseTlvCodec() {
        // The default info codec is SbtCfgParamInfoTlvCodec.
        this(new SbtCfgParamInfoTlvCodec());
    }

    /**
     * Constructor.
     *
     * @param pic Param info codec.
     * @throws IllegalArgumentException if any of required arguments is not specified.
     */
    public SbtCfgParamsReadResponseTlvCodec(final ISbtModelTlvCodec<SbtCfgParamInfo> pic)
        throws IllegalArgumentException {
        // The null check keeps the loops free of further checks on the codec.
        assertNotNull(pic);
        this.paramInfoCodec = pic;
    }

    @Override
    public SbtCfgParamsReadResponse decode(final SbtCfgReadTlvResponse input)
        throws IllegalArgumentException, CodecException {

        assertNotNull(input);
        // A RuntimeException escaping decodeParamInfos becomes CodecException. Exceptions of other
        // kinds, let out by @SneakyThrows, are not caught here.
        try {
            return this.decodeParamInfos(input);
        } catch (final RuntimeException re) {
            throw new CodecException("internal decoding error", re);
        }
    }

    @Override
    public SbtCfgReadTlvResponse encode(final SbtCfgParamsReadResponse input)
        throws IllegalArgumentException, CodecException {

        assertNotNull(input);
        // Same wrapping as decode, but for encoding.
        try {
            return this.encodeParamInfos(input);
        } catch (final RuntimeException re) {
            throw new CodecException("internal encoding error", re);
        }
    }

    /**
     * Decodes param infos. Entries the param info codec cannot decode are counted as undecoded.
     *
     * @param input Input data.
     * @return Param infos.
     */
    @SneakyThrows
    public final SbtCfgParamsReadResponse decodeParamInfos(final SbtCfgReadTlvResponse input) {

        final SbtTlv[] tlvs = input.getTlvEntries();
        final SbtCfgParamInfo[] paramInfos;
        int undecodedTlvsCount = 0;

        // An empty entry array yields no infos and an undecoded count of 0.
        if (tlvs.length == 0) {
            paramInfos = new SbtCfgParamInfo[0];
        } else {
            // The capacity assumes every entry decodes.
            final List<SbtCfgParamInfo> buf = new ArrayList<SbtCfgParamInfo>(tlvs.length);

            for (int i = 0; i < tlvs.length; i++) {
                try {
                    final SbtTlv tlv = tlvs[i];
                    // A null entry is rejected here and reported below with its index.
                    assertNotNull(tlv);
                    final SbtCfgParamInfo t;
                    // Refused entries are counted instead of failing the call. For example, five
                    // entries with two refused give 3 infos and an undecoded count of 2.
                    if (this.paramInfoCodec.canDecode(tlv)) {
                        t = this.paramInfoCodec.decode(tlv);
                    } else {
                        t = null;
                    }
                    // A null decode result is treated like a refusal.
                    if (t == null) {
                        undecodedTlvsCount++;
                    } else {
                        buf.add(t);
                    }
                } catch (final RuntimeException | CodecException e) {
                    // Any failure on one entry aborts the whole decode, and the message carries
                    // that entry's index.
                    throw new InvalidInputException("failed to decode entry at index: " + i + " - " + e.getMessage(),
                                                    e);
                }
            }

            // Order of the decoded infos follows the entry order.
            paramInfos = buf.toArray(new SbtCfgParamInfo[buf.size()]);
        }
        return new SbtCfgParamsReadResponse(paramInfos, undecodedTlvsCount, input.getRemaining());
    }

    /**
     * Encodes param infos.
     *
     * @param input Input data.
     * @return Encoded TLV response.
     */
    @SneakyThrows
    public final SbtCfgReadTlvResponse encodeParamInfos(final SbtCfgParamsReadResponse input) {

        final SbtCfgParamInfo[] paramInfos = input.getParamInfos();
        // The result has exactly one TLV per info, in input order. The undecoded count is not
        // encoded.
        final SbtTlv[] tlvs = new SbtTlv[paramInfos.length];

        for (int i = 0; i < paramInfos.length; i++) {
            try {
                tlvs[i] = this.paramInfoCodec.encode(paramInfos[i]);
            } catch (final RuntimeException | CodecException e) {
                // Encoding stops at the first info that fails, naming its index.
                throw new InvalidInputException("failed to encode entry at index: " + i + " - " + e.getMessage(), e);
            }
        }
        return new SbtCfgReadTlvResponse(tlvs, input.getRemaining());
    }
}
