/*
 * Converts between UBytes and plain byte arrays, and from any IBytes, with no fixed size. Every
 * method rejects null input before converting.
 */
package com.valmerel.io.csr.core.model.impl;

import com.valmerel.iclc.io.codec.ISimpleDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

public class CsrUBytesCodec implements ISimpleDataCodec<UBytes> {

    @Override
    public byte[] encode(UBytes src) throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(src);

        return src.toArray();

    }

    @Override
    public UBytes decode(byte[] src) throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(src);

        // Both decode variants build the result through createUnsafe; the IBytes variant first
        // converts its input with toArray.
        return UBytes.createUnsafe(src);

    }

    @Override
    public UBytes decode(IBytes src) throws IllegalArgumentException, CodecException {

        ArgUtils.assertNotNull(src);

        return UBytes.createUnsafe(src.toArray());

    }
}
