/*
 * Declares a decoder fed data through repeated addData calls, exposing byte counters, completion
 * and validity flags, the decoded value or error details, and a reset.
 */
package com.valmerel.iclc.io.codec;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.array.IBytes;

public interface IIncrDataDecoder<T>
{
    void addData(IBytes data);

    void addData(byte[] data);

    T getDecodedValue()
        throws
        IllegalStateException;

    CodecException getErrorDetails();

    int getMissingBytes();

    int getProcessedBytes();

    int getTotalBytes();

    boolean isComplete();

    boolean isReversed();

    boolean isValid();

    void reset();

}
