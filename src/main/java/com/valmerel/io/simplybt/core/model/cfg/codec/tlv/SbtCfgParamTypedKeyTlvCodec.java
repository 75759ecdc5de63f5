/*
 * Pairs a parameter type with a key read from one nested key sub-entry, and writes that key back
 * as the only sub-entry. The type reaches decodeValue as an argument and is handed back through
 * getParamType, so this class never reads or writes the type itself.
 */
package com.valmerel.io.simplybt.core.model.cfg.codec.tlv;

import static com.valmerel.iclc.utils.lang.ArgUtils.assertNotNull;
import static com.valmerel.io.simplybt.core.model.cfg.codec.tlv.SbtCfgTlvCodecConstants.SUB_TAG_ID_KEY;

import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamKey;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamType;
import com.valmerel.io.simplybt.core.model.cfg.SbtCfgParamTypedKey;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;

import lombok.SneakyThrows;

/**
 * SbtCfgParamTypedKey TLV codec class.
 */
public class SbtCfgParamTypedKeyTlvCodec extends AbstractSbtCfgTlvCodec<SbtCfgParamTypedKey> {

    @Override
    @SneakyThrows
    public final SbtCfgParamTypedKey decodeValue(final SbtCfgParamType enteredParamType, final SbtTlv[] paramEntries) {

        assertNotNull(paramEntries);
        // The scan takes the first sub-entry tagged SUB_TAG_ID_KEY. Later duplicates and all other
        // sub-entries are ignored.
        for (final SbtTlv t : paramEntries) {
            if (SUB_TAG_ID_KEY == t.getTag()) {
                final SbtCfgParamKey k = this.paramKeyCodec.decode(t);
                return new SbtCfgParamTypedKey(enteredParamType, k);
            }
        }
        // Having no key sub-entry is an error rather than a null result. @SneakyThrows lets this
        // checked exception out undeclared.
        throw new IncompleteInputDataException("key TLV not found");
    }

    @Override
    @SneakyThrows
    public final SbtTlv[] encodeTlvs(final SbtCfgParamTypedKey pk) {
        // Only the key is emitted here, and the type is left to the caller of getParamType.
        return new SbtTlv[] { this.paramKeyCodec.encode(pk.getKey()) };
    }

    @Override
    public final SbtCfgParamType getParamType(final SbtCfgParamTypedKey val) {
        return val.getType();
    }
}
