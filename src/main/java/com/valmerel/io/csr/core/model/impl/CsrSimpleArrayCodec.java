/*
 * Encodes an array as the back-to-back encodings of its elements, with no count or separator.
 * Decoding cuts the input into slices of the element codec's fixed size. Because nothing records
 * the count, decoding infers it from the total input length, so the whole input must consist of
 * elements.
 */
package com.valmerel.io.csr.core.model.impl;

import app.text.StringOps;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodec;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.lang.reflect.Array;

import lombok.SneakyThrows;

public class CsrSimpleArrayCodec<E> extends AbstractSimpleDataCodec<E[]> {

    /**
     * Needed at run time to create arrays of E, since a generic array cannot be created from the
     * type parameter alone.
     */
    public final Class<E> elementClass;

    public final IFixedSizeDataCodec<E> elementCodec;

    public CsrSimpleArrayCodec(Class<E> elementClass, IFixedSizeDataCodec<E> elementCodec) throws IllegalArgumentException {

        ArgUtils.assertNotNull(elementClass);
        ArgUtils.assertNotNull(elementCodec);

        this.elementClass = elementClass;
        this.elementCodec = elementCodec;

    }

    @Override
    @SneakyThrows
    public final E[] doDecode(IByteArrDecoder src) {

        final E[] elementArr;

        final int elementSize;

        // Empty input yields an empty array before the element size is consulted, so even an
        // element codec with a bad size succeeds here.
        if (src.getTotal() == 0) {
            return (E[]) Array.newInstance(elementClass, 0);
        }

        elementSize = elementCodec.getEncodedSize();

        if (elementSize <= 0) {
            throw new CodecException(StringOps.appendInt("internal error: invalid element size: ", elementSize));
        }

        // Example: 12 bytes with 4-byte elements give 3 elements, while 10 bytes leave a partial
        // element and fail.
        if (src.getTotal() % elementSize != 0) {
            throw new IncompleteInputException("failed to split list elements - data size: " + src.getTotal() + "; element size: " + elementSize);
        }

        elementArr = (E[])Array.newInstance(elementClass, src.getTotal() / elementSize);

        for (int i = 0; i < elementArr.length; i++) {

            // Each element is decoded from its own slice, so an element codec cannot read past its
            // own size.
            final byte[] ENCODED_ELEMENT = src.readByteArr(elementSize);

            try {
                E e = elementCodec.decode(ENCODED_ELEMENT);
                elementArr[i] = e;
            } catch (CodecException | RuntimeException e) {
                // The processed count is already past this element, so subtracting the size gives
                // its start; the third 4-byte element reports offset 8.
                throw new InvalidInputException("failed to decode element at offset: " + (src.getProcessed() - elementSize), e);
            }

        }

        return elementArr;

    }

    @Override
    @SneakyThrows
    public final void doEncode(E[] elements, IByteArrEncoder dst) {

        // Elements are written in array order, which is the order decoding restores.
        for (int i = 0; i < elements.length; i++) {

            try {
                dst.addByteArr(elementCodec.encode(elements[i]));
            } catch (CodecException | RuntimeException e) {
                throw new InvalidInputException(StringOps.appendInt("failed to encode element at index: ", i), e);
            }

        }

    }

}
