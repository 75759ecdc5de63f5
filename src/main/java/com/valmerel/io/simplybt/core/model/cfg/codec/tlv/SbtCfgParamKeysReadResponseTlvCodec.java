/*
 * Converts between a raw configuration read response, made of TLV entries, and a response holding
 * typed parameter keys, handing every single entry to one injected key codec. The checked entry
 * points decode and encode wrap the public decodeParamKeys and encodeParamKeys. They turn stray
 * runtime failures into CodecException. Inside the loops, a failing entry aborts the whole call
 * with an InvalidInputException that names its index. The response's remaining value is carried
 * across unchanged in both directions.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import static com.valmerel.iclc.utils.lang.ArgUtils.assertNotNull;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKeysReadResponse;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgReadTlvResponse;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;

import java.util.ArrayList;
import java.util.List;

import lombok.SneakyThrows;

/**
 * SbtCfgParamKeysReadResponse TLV codec class.
 */
public class SbtCfgParamKeysReadResponseTlvCodec implements ISbtCfgParamKeysReadResponseTlvDecoder,
                                                            ISimpleCodec<SbtCfgParamKeysReadResponse,
                                                                         SbtCfgReadTlvResponse> {

    /**
     * Codec for one key entry, used by both loops. It is fixed at construction and is never null.
     */
    public final ISbtModelTlvCodec<SbtCfgParamTypedKey> paramKeyCodec;

    /**
     * Constructor - Builds instance using default param key codec.
     *
     * @see SbtCfgParamTypedKeyTlvCodec
     */
    public SbtCfgParamKeysReadResponseTlvCodec() {
        // The default key codec is SbtCfgParamTypedKeyTlvCodec.
        this(new SbtCfgParamTypedKeyTlvCodec());
    }

    /**
     * Constructor.
     *
     * @param ck Param key codec.
     * @throws IllegalArgumentException if any of required arguments is not specified.
     */
    public SbtCfgParamKeysReadResponseTlvCodec(final ISbtModelTlvCodec<SbtCfgParamTypedKey> ck)
        throws IllegalArgumentException {
        // Rejecting null here lets both loops call the codec without further checks.
        assertNotNull(ck);
        this.paramKeyCodec = ck;
    }

    @Override
    public SbtCfgParamKeysReadResponse decode(final SbtCfgReadTlvResponse input)
        throws IllegalArgumentException, CodecException {

        assertNotNull(input);
        // Only RuntimeException is wrapped into CodecException. Any other exception thrown from
        // decodeParamKeys, which @SneakyThrows lets out undeclared, passes through unchanged.
        try {
            return this.decodeParamKeys(input);
        } catch (final RuntimeException re) {
            throw new CodecException("internal decoding error", re);
        }
    }

    @Override
    public SbtCfgReadTlvResponse encode(final SbtCfgParamKeysReadResponse input)
        throws IllegalArgumentException, CodecException {

        assertNotNull(input);
        // Wraps the same way as decode, with an encoding message.
        try {
            return this.encodeParamKeys(input);
        } catch (final RuntimeException re) {
            throw new CodecException("internal encoding error", re);
        }
    }

    /**
     * Decodes param keys. Entries the param key codec cannot decode are counted as undecoded.
     *
     * @param input Input data.
     * @return Param keys.
     */
    @SneakyThrows
    public final SbtCfgParamKeysReadResponse decodeParamKeys(final SbtCfgReadTlvResponse input) {

        final SbtTlv[] tlvs = input.getTlvEntries();
        final SbtCfgParamTypedKey[] paramKeys;
        int undecodedTlvsCount = 0;

        // Empty input gives zero keys and an undecoded count of 0.
        if (tlvs.length == 0) {
            paramKeys = new SbtCfgParamTypedKey[0];
        } else {
            // The capacity is sized for the case where every entry decodes.
            final List<SbtCfgParamTypedKey> buf = new ArrayList<SbtCfgParamTypedKey>(tlvs.length);

            for (int i = 0; i < tlvs.length; i++) {
                try {
                    final SbtTlv tlv = tlvs[i];
                    // A null entry fails here, and the catch below reports it with its index.
                    assertNotNull(tlv);
                    final SbtCfgParamTypedKey pk;
                    // Entries the key codec refuses are skipped rather than treated as errors. For
                    // example, with three entries where only the middle one is refused, the result
                    // has 2 keys and an undecoded count of 1.
                    if (this.paramKeyCodec.canDecode(tlv)) {
                        pk = this.paramKeyCodec.decode(tlv);
                    } else {
                        pk = null;
                    }
                    // A null returned by the key codec counts as undecoded, the same as a refused
                    // entry.
                    if (pk == null) {
                        undecodedTlvsCount++;
                    } else {
                        buf.add(pk);
                    }
                } catch (final RuntimeException | CodecException e) {
                    // The first bad entry stops decoding, giving a message such as "failed to
                    // decode entry at index: 2 - ...".
                    throw new InvalidInputException("failed to decode entry at index: " + i + " - " + e.getMessage(),
                                                    e);
                }
            }

            // Decoded keys keep the relative order of their source entries.
            paramKeys = buf.toArray(new SbtCfgParamTypedKey[buf.size()]);
        }
        return new SbtCfgParamKeysReadResponse(paramKeys, undecodedTlvsCount, input.getRemaining());
    }

    /**
     * Encodes param keys.
     *
     * @param input Input data.
     * @return Encoded TLV response.
     */
    @SneakyThrows
    public final SbtCfgReadTlvResponse encodeParamKeys(final SbtCfgParamKeysReadResponse input) {

        // Output has one TLV per key, in the same order. No undecoded count is written, so skipped
        // entries are lost on a decode-then-encode round trip.
        final SbtCfgParamTypedKey[] paramKeys = input.getParamKeys();
        final SbtTlv[] tlvs = new SbtTlv[paramKeys.length];

        for (int i = 0; i < paramKeys.length; i++) {
            try {
                tlvs[i] = this.paramKeyCodec.encode(paramKeys[i]);
            } catch (final RuntimeException | CodecException e) {
                // Any key the codec cannot encode aborts the call and is reported with its index.
                throw new InvalidInputException("failed to encode entry at index: " + i + " - " + e.getMessage(), e);
            }
        }
        return new SbtCfgReadTlvResponse(tlvs, input.getRemaining());
    }
}
