/*
 * Base for codecs between a value and a JSON string, in the same shape as the number codec:
 * argument check, a call to the subclass's decodeValue or encodeValue, and wrapping of any
 * RuntimeException into a CodecException.
 */
package com.valmerel.io.gwcfg.core.model.codec.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonStringCodec;

/**
 * Base JSON-String codec; wraps runtime failures of the concrete conversion into codec exceptions.
 */
public abstract class AbstractGwCfgJsonStringCodec<T> implements IGwCfgJsonStringCodec<T> {

    public static final String UNKNOWN_VALUE_PREFIX   = "UNKNOWN";

    //--------------- INTERFACE --------------------------------------------------------------------------------------

    @Override
    public T decode( final String data ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(data);
        try {
            // The unchecked cast cannot verify that decodeValue produced a T; a wrong type
            // surfaces as ClassCastException at the caller.
            return (T) this.decodeValue(data);
        } catch( final RuntimeException ex ) {
            // Only runtime failures from decodeValue are wrapped, and the original exception stays
            // available as the cause.
            throw new CodecException("internal decoding error", ex);
        }
    }

    @Override
    public String encode( final T value ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(value);
        try {
            return this.encodeValue(value);
        } catch( final RuntimeException ex ) {
            throw new CodecException("internal encoding error", ex);
        }
    }

    //--------------- OVERRIDE ---------------------------------------------------------------------------------------

    /**
     * Produces the decoded model value.
     */
    public abstract Object decodeValue( final String data );

    /**
     * Produces the encoded JSON-String value.
     */
    public abstract String encodeValue( final T value );

}
