/*
 * Declares a stateful byte-by-byte frame decoder. process feeds one raw byte, getters expose the
 * decoded bytes, counters, state and completion or error flags, and reset and the setters prepare
 * it for the next frame.
 */
package com.valmerel.iclc.io.transfer.raw.slip;

import com.valmerel.iclc.utils.lang.array.UBytes;

import java.io.IOException;

public interface ISlipInputDataProcessor
{
    int getDecodedBytes();

    UBytes getDecodedData();

    int getMaxDecodedBytes();

    int getProcessedBytes();

    ESlipInputState getState();

    boolean isComplete();

    boolean isError();
    
    boolean isSkipEmptyPackets();

    boolean process(byte data) throws IOException;

    void reset();
    
    void setMaxDecodedBytes(int maxDecodedBytes) throws IllegalArgumentException;

    void setSkipEmptyPackets(boolean val);
}
