/*
 * Codec base for models that are one unsigned byte carried as a TLV's entire value. The parent
 * handles the tag check, leftover bytes and error wrapping, and this class only reads or writes
 * that byte. A one-byte value 0x2A decodes to 42, and encoding 42 produces that single byte.
 */
package com.valmerel.io.simplybt.core.model.tlv.codec.impl;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataDecoderSupport;

import lombok.SneakyThrows;

public abstract class AbstractSbtUInt8ModelTlvCodec
    extends AbstractSimpleSbtModelTlvCodec<Integer> {

    //*********************************************************************************************
    //* constructors
    //*********************************************************************************************

    public AbstractSbtUInt8ModelTlvCodec(int tag) {
        super(tag);
        // One byte is all an encoded value needs, so the encoder starts at that capacity.
        setInitialEncoderCapacity(1);
    }

    //*********************************************************************************************
    //* internal stuff
    //*********************************************************************************************

    @Override // AbstractSimpleSbtModelTlvCodec
    public final Integer doDecode(IByteArrDecoder decoder) {
        // An empty value fails here before any read. A second byte is left for the parent's
        // remaining-bytes check to reject.
        AbstractSimpleDataDecoderSupport.requireRemaining(decoder, 1);
        return decoder.readUInt8();
    }

    @SneakyThrows
    @Override // AbstractSimpleSbtModelTlvCodec
    public final void doEncode(Integer model, IByteArrEncoder encoder) {
        try {
            // An IllegalArgumentException from addUInt8 becomes an InvalidInputException naming
            // the model value, and @SneakyThrows lets it leave without being wrapped.
            encoder.addUInt8(model.intValue());
        }
        catch (IllegalArgumentException e) {
            throw new InvalidInputException("value out of range (UINT8): " + model, e);
        }
    }
}
