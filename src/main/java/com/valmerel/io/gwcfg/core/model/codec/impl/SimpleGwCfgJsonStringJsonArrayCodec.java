/*
 * Converts a JSON array held as a List into a String array, and a String array back into a List,
 * without per-element codecs.
 */
package com.valmerel.io.gwcfg.core.model.codec.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.model.codec.GwCfgJsonValueUtils;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonArrayCodec;

import java.util.Arrays;
import java.util.List;

/**
 * Codec between a string array and a JSON-Array of strings.
 */
public class SimpleGwCfgJsonStringJsonArrayCodec implements IGwCfgJsonArrayCodec<String> {

    //--------------- INTERFACE --------------------------------------------------------------------------------------

    @Override
    public String[] decode( final Object data ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(data);
        final List dataArray    = GwCfgJsonValueUtils.safeToList(data);
        if( dataArray == null ) {
            throw new InvalidInputException("invalid value type: " + data.getClass());
        }
        try {
            // toArray into a String[] raises ArrayStoreException when any element is not a String,
            // for example a list ["a", 5]; null elements pass through as null.
            return (String[]) dataArray.toArray(new String[0]);
        } catch( final ClassCastException | ArrayStoreException ex ) {
            throw new InvalidInputException(ex);
        }
    }

    @Override
    public Object encode( final String[] value ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(value);
        // The returned list is a fixed-size view of the caller's array, so later changes to the
        // array show up in it.
        return Arrays.asList(value);
    }
}
