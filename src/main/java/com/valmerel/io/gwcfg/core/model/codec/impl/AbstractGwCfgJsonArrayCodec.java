/*
 * Decodes a JSON array held as a List into a typed Java array and back, delegating each element to
 * one element codec. decode checks the input is a list, creates an array of the element class, and
 * decodes elements in index order; encode converts each element and returns the results as a list.
 * Any element failure stops the loop and is reported with its index.
 */
package com.valmerel.io.gwcfg.core.model.codec.impl;

import com.valmerel.iclc.io.codec.ISimpleCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.gwcfg.core.model.codec.GwCfgJsonValueUtils;
import com.valmerel.io.gwcfg.core.model.codec.IGwCfgJsonArrayCodec;

import java.lang.reflect.Array;
import java.util.Arrays;
import java.util.List;

/**
 * JSON-Array codec that decodes and encodes each element with a single element codec.
 */
public abstract class AbstractGwCfgJsonArrayCodec<T, F> implements IGwCfgJsonArrayCodec<T> {

    //--------------- PRIVATE ----------------------------------------------------------------------------------------

    public final ISimpleCodec codec;
    /**
     * Needed at runtime because a generic T[] cannot be created directly; Array.newInstance uses
     * it to give the result its real component type.
     */
    public final Class elementClass;

    //--------------- INTERFACE --------------------------------------------------------------------------------------

    @Override
    public T[] decode( final Object data ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(data);
        final List<Object> dataArray    = GwCfgJsonValueUtils.safeToList(data);
        if( dataArray == null ) {
            throw new InvalidInputException("invalid value type: " + data.getClass());
        }

        // An empty list yields a zero-length array; a list of three maps yields an array of length
        // 3.
        final T[]   elements    = (T[]) Array.newInstance(this.elementClass, dataArray.size());
        for( int i = 0; i < elements.length; ++i ) {
            try {
                elements[i] = (T) this.codec.decode(dataArray.get(i));
            } catch( final RuntimeException | CodecException ex ) {
                // Example: if element 1 fails, the exception reads "failed to decode element at
                // index: 1" with the cause attached, and no partial array is returned.
                throw new InvalidInputException("failed to decode element at index: " + i, ex);
            }
        }
        return elements;
    }

    @Override
    public Object encode( final T[] value ) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(value);
        final Object[]  elements    = new Object[value.length];
        for( int i = 0; i < elements.length; ++i ) {
            try {
                elements[i] = this.codec.encode(value[i]);
            } catch( final RuntimeException | CodecException ex ) {
                throw new InvalidInputException("failed to encode element at index: " + i, ex);
            }
        }
        // Arrays.asList returns a fixed-size list backed by the elements array, so adding or
        // removing entries throws UnsupportedOperationException.
        return Arrays.asList(elements);
    }

    //--------------- IMPLEMENTATION ---------------------------------------------------------------------------------

    public AbstractGwCfgJsonArrayCodec( final Class<T> elementClass, final ISimpleCodec<T, F> codec ) throws IllegalArgumentException {
        ArgUtils.assertNotNull(elementClass);
        ArgUtils.assertNotNull(codec);
        this.codec = codec;
        this.elementClass = elementClass;
    }
}
