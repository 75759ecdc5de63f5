/*
 * Contract for building a raw-data SLIP handler. It can sit over an InputStream and OutputStream
 * pair or over a stream data transfer handler, with a total timeout and an empty-packet choice.
 */
package com.valmerel.iclc.io.transfer.raw.slip;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.io.transfer.stream.IStreamDataTransferHandler;

import java.io.InputStream;
import java.io.OutputStream;

public interface ISlipIoTransferHandlerFactory
{
    IRawDataTransferHandler create(InputStream is, OutputStream os, int totalTimeoutMs, boolean skipEmptyPackets) throws IllegalArgumentException;
    
    IRawDataTransferHandler create(IStreamDataTransferHandler os, int totalTimeoutMs, boolean skipEmptyPackets) throws IllegalArgumentException;
}
