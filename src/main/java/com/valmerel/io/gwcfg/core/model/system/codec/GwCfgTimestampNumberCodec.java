/*
 * Converts between a JSON number and GwCfgTimestamp, encoding back to a Long seconds value.
 */
package com.valmerel.io.gwcfg.core.model.system.codec;

import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonNumberCodec;
import com.valmerel.io.gwcfg.core.model.system.GwCfgTimestamp;

import lombok.SneakyThrows;

public class GwCfgTimestampNumberCodec extends AbstractGwCfgJsonNumberCodec<GwCfgTimestamp> {

    @SneakyThrows
    @Override
    public final GwCfgTimestamp decodeValue(final Number number) {

        try {
            // longValue truncates fractions, so 12.9 decodes as 12. A constructor range failure is
            // rethrown as InvalidInputException.
            return new GwCfgTimestamp(number.longValue());
        } catch (final IllegalArgumentException e) {
            throw new InvalidInputException(e);
        }
    }

    @Override
    public final Long encodeValue(final Object objVal) {

        // The cast assumes a GwCfgTimestamp; any other object type fails with ClassCastException.
        return ((GwCfgTimestamp) objVal).getValue();
    }
}
