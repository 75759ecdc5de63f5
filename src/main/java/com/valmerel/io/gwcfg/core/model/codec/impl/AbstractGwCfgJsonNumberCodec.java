/*
 * Base for codecs between a value and a JSON number: decode and encode check the argument, call
 * the subclass's decodeValue or encodeValue, and turn any RuntimeException into a CodecException
 * carrying it as cause.
 */
package com.valmerel.io.gwcfg.core.model.codec.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonNumberCodec;
import com.valmerel.io.gwcfg.core.model.system.GwCfgTimestamp;

/**
 * Base JSON-Number codec; wraps runtime failures of the concrete conversion into codec exceptions.
 */
public abstract class AbstractGwCfgJsonNumberCodec<T> implements IGwCfgJsonNumberCodec<T> {

    //--------------- INTERFACE --------------------------------------------------------------------------------------

    @Override
    public T decode( final Number data ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(data);
        try {
            // The cast to T is unchecked under erasure, so a decodeValue result of another type
            // only fails later where the caller uses it.
            return (T) this.decodeValue(data);
        } catch( final RuntimeException ex ) {
            throw new CodecException("internal decoding error", ex);
        }
    }

    @Override
    public Number encode( final T value ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(value);
        try {
            // encodeValue returns a Long, which is handed back here as the Number encoding of the
            // value.
            return this.encodeValue(value);
        } catch( final RuntimeException ex ) {
            throw new CodecException("internal encoding error", ex);
        }
    }

    //--------------- OVERRIDE ---------------------------------------------------------------------------------------

    /**
     * Converts a JSON-Number into a timestamp.
     */
    public abstract GwCfgTimestamp decodeValue( final Number data );

    /**
     * Converts a value into its JSON-Number (long) representation.
     */
    public abstract Long encodeValue( final Object value );

}
