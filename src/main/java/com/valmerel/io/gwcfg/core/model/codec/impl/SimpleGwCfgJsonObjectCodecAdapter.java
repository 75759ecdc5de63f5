/*
 * Lets a JSON-object codec serve where an ISimpleCodec<T, Object> is needed, such as the element
 * codec of AbstractGwCfgJsonArrayCodec: decode accepts any value, passes maps on to the wrapped
 * codec and rejects other types, while encode returns the wrapped codec's map unchanged.
 */
package com.valmerel.io.gwcfg.core.model.codec.impl;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonObjectCodec;

import java.util.Map;

/**
 * Adapts a JSON-Object codec to untyped input values, which must be maps.
 */
public class SimpleGwCfgJsonObjectCodecAdapter<T> implements ISimpleCodec<T, Object> {

    private final IGwCfgJsonObjectCodec<T> jsonObjectCodec;

    public SimpleGwCfgJsonObjectCodecAdapter( final IGwCfgJsonObjectCodec<T> jsonObjectCodec ) throws IllegalArgumentException {
        ArgUtils.assertNotNull(jsonObjectCodec);
        this.jsonObjectCodec = jsonObjectCodec;
    }

    //--------------- INTERFACE --------------------------------------------------------------------------------------

    @Override
    public T decode( final Object data ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(data);
        try {
            // A list, string or number here is rejected with InvalidInputException naming its
            // class, for example "invalid value type: class java.lang.String".
            if( data instanceof Map ) {
                final Map dataMap  = (Map) data;
                return (T) this.jsonObjectCodec.decode(dataMap);
            } else {
                throw new InvalidInputException("invalid value type: " + data.getClass());
            }
        } catch( final RuntimeException ex ) {
            // Runtime failures raised while decoding, including those of the wrapped codec, are
            // rethrown as InvalidInputException with the original as cause.
            throw new InvalidInputException(ex);
        }
    }

    @Override
    public Object encode( final T value ) throws IllegalArgumentException, CodecException {
        return this.jsonObjectCodec.encode(value);
    }
}
