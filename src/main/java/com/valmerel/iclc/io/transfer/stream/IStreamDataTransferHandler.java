/*
 * Byte-stream transport contract offering single-byte and bounded bulk send and receive, plus a
 * gap timeout between received bytes and a cap on how many bytes one receive returns.
 */
package com.valmerel.iclc.io.transfer.stream;

import com.valmerel.iclc.io.transfer.IDataTransferHandler;

import java.io.IOException;

public interface IStreamDataTransferHandler extends IDataTransferHandler<byte[]> {

    /**
     * Boxed; DefaultStreamDataTransferHandler returns null when no byte arrives before its receive
     * timeout expires.
     */
    Byte receiveByte() throws InterruptedException, IOException;
    void sendByte(byte data) throws IllegalArgumentException, IOException;

    byte[] receive(int maxCount) throws IllegalArgumentException, InterruptedException, IOException;
    void send(byte[] data, int srcOffset, int srcLength) throws IllegalArgumentException, IOException;
    int receive(byte[] dstBuf, int dstOffset, int maxCount) throws IllegalArgumentException, InterruptedException, IOException;


    int getByteTimeout();
    void setByteTimeout(int byteTimeout) throws IllegalArgumentException;

    int getMaxReceiveSize();
    void setMaxReceiveSize(int maxReceiveSize) throws IllegalArgumentException;


}
