/*
 * Runs the SLIP handler on top of a stream data transfer handler. readRaw, writeRaw and
 * purgeReceiveBuffer map onto its receive, send and clearReceiveBuffer. Failures are rethrown
 * unchanged through sneakyThrow, so checked exceptions keep their type.
 */
package com.valmerel.iclc.io.transfer.raw.slip.impl;

import com.valmerel.iclc.io.transfer.raw.slip.ISlipInputDataProcessor;
import com.valmerel.iclc.io.transfer.raw.slip.ISlipOutputDataProcessor;
import com.valmerel.iclc.io.transfer.stream.IStreamDataTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

public class DefaultSlipIoDataTransferHandlerAdapter extends AbstractSlipIoDataTransferHandler
{
    private final IStreamDataTransferHandler streamDataTransferHandler;

    public DefaultSlipIoDataTransferHandlerAdapter(IStreamDataTransferHandler streamDataTransferHandler,
        ISlipInputDataProcessor inputProcessor,
        ISlipOutputDataProcessor outputProcessor, ITimeoutFactory timeoutFactory) throws IllegalArgumentException
    {
        super(inputProcessor, outputProcessor, timeoutFactory);

        ArgUtils.assertNotNull(streamDataTransferHandler);

        this.streamDataTransferHandler = streamDataTransferHandler;

        // The wrapped handler is reconfigured in place with byte and receive timeouts of 0, and
        // this stays in effect for any other user of it. Waiting for a frame is left to this
        // class's receive timeout and polling loop.
        streamDataTransferHandler.setByteTimeout(0);
        streamDataTransferHandler.setReceiveTimeout(0);
    }

    @Override
    public final void purgeReceiveBuffer(int delayMs)
    {
        try
        {
            // The delay is passed on unchanged. The cached bytes were already dropped by
            // clearReceiveBuffer.
            streamDataTransferHandler.clearReceiveBuffer(delayMs);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final int readRaw(byte[] buff)
    {
        try
        {
            // Asks for up to a full cache. The returned count becomes the cache length in
            // doFillCache.
            return streamDataTransferHandler.receive(buff, 0, buff.length);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @Override
    public final void writeRaw(byte[] buff)
    {
        try
        {
            // The encoded frame is handed whole to the wrapped handler.
            streamDataTransferHandler.send(buff);
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings({ "unchecked" })
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
