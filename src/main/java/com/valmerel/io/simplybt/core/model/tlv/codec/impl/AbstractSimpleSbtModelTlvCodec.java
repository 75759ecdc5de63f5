/*
 * Shared base for codecs that turn one TLV, picked out by a fixed tag, into a model object and
 * back. decode and encode do the tag check, create the decoder or encoder, and map errors. They
 * then call the subclass's doDecode or doEncode on the value bytes only. Decoding requires the
 * subclass to consume every value byte, and any unread remainder is reported as a length mismatch.
 * Runtime failures in either path come back to the caller as CodecException.
 */
package com.valmerel.io.simplybt.core.model.tlv.codec.impl;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.io.codec.core.IByteArrEncoder;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.codec.exception.IncompleteInputDataException;
import com.valmerel.iclc.io.codec.exception.InvalidInputException;
import com.valmerel.iclc.io.codec.impl.AbstractSimpleDataCodecSupport;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtModelTlvCodec;

/**
 * Base support class for simple model-tlv codec implementations handling a
 * single tag.
 *
 * <p>Design hint: this is a super-only class!</p>
 *
 */
public abstract class AbstractSimpleSbtModelTlvCodec<M>
    extends AbstractSimpleDataCodecSupport
    implements ISbtModelTlvCodec<M> {

    //*********************************************************************************************
    //* members
    //*********************************************************************************************

    public final int tag;

    //*********************************************************************************************
    //* constructor
    //*********************************************************************************************

    public AbstractSimpleSbtModelTlvCodec(int tag) throws IllegalArgumentException {
        super();

        // The tag is checked with ArgUtils.assertUInt8 because SbtTlvCodec writes it as a single
        // byte; canDecode and decode compare against it unchanged.
        ArgUtils.assertUInt8(tag);
        this.tag = tag;
    }

    //*********************************************************************************************
    //* ISbtModelTlvCodec implementation
    //*********************************************************************************************

    @Override // ISbtModelTlvCodec
    public boolean canDecode(SbtTlv tlv) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlv);
        // Only the tag is compared, so a true result does not promise that decode succeeds,
        // because the value may still have the wrong length.
        return (tag == tlv.getTag());
    }

    @SuppressWarnings("unchecked")
    @Override // ISbtModelTlvCodec
    public M decode(SbtTlv tlv) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(tlv);
        if (tlv.getTag() != tag) {
            throw new InvalidInputException(
                                    "unsupported tag: " + HexStringUtils.uint8ToHexString(tlv.getTag()));
        }

        // check data
        UBytes value = tlv.getValue();
        try {
            IByteArrDecoder decoder = createDecoder(value);
            M model = doDecode(decoder);
            // doDecode may stop early, so leftover bytes are rejected here. For a one-byte model,
            // a two-byte value ends with one byte remaining and fails.
            if (decoder.getRemaining() > 0) {
                throw new InvalidInputException(
                                        "invalid value - length mismatch: " + value.length());
            }
            return model;
        }
        catch (IncompleteInputDataException e) {
            // Running out of bytes during doDecode is reported as the same length mismatch, with
            // the value's length added by DeviceUtils.appendLength.
            throw new InvalidInputException(
                    DeviceUtils.appendLength(value, new StringBuilder("invalid value - length mismatch: ")), e);
        }
        catch (RuntimeException e) {
            // Unchecked failures from the decoder or the subclass are wrapped, so callers see a
            // CodecException and not a raw runtime exception.
            throw new CodecException("internal decoding error", e);
        }
    }

    @Override // ISbtModelTlvCodec
    public SbtTlv encode(M model) throws IllegalArgumentException, CodecException {
        ArgUtils.assertNotNull(model);

        try {
            IByteArrEncoder encoder = createEncoder();
            doEncode(model, encoder);
            // Everything the subclass wrote becomes the TLV value under this codec's own tag.
            return new SbtTlv(tag, encoder.getUBytesArr());
        }
        catch (RuntimeException e) {
            throw new CodecException("internal encoding error", e);
        }
    }

    //*********************************************************************************************
    //* must be overwritten by subclasses
    //*********************************************************************************************

    public abstract M doDecode(IByteArrDecoder decoder) throws CodecException;

    public abstract void doEncode(M model, IByteArrEncoder encoder) throws CodecException;
}
