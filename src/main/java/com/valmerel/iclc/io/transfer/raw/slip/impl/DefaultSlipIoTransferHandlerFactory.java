/*
 * Builds SLIP raw-data transfer handlers, either over a pair of byte streams or on top of an
 * existing stream transfer handler. Each create call makes a fresh input processor and a fresh
 * output processor and configures both from the same safeMode flag. It then wraps them, with the
 * transport and the shared timeout factory, in a new handler and applies the factory's current
 * default receive timeout. The factory holds only the timeout factory and that default, so no
 * state passes between the handlers it creates.
 */
package com.valmerel.iclc.io.transfer.raw.slip.impl;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.io.transfer.raw.slip.ISlipInputDataProcessor;
import com.valmerel.iclc.io.transfer.raw.slip.ISlipIoTransferHandlerFactory;
import com.valmerel.iclc.io.transfer.raw.slip.ISlipOutputDataProcessor;
import com.valmerel.iclc.io.transfer.stream.IStreamDataTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.DateTimeUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.io.InputStream;
import java.io.OutputStream;

public class DefaultSlipIoTransferHandlerFactory implements ISlipIoTransferHandlerFactory {


    /**
     * Passed to every handler this factory creates, so all of them build their timeouts the same
     * way.
     */
    private final ITimeoutFactory timeoutFactory;

    /**
     * Copied into each handler when it is created; changing it later leaves handlers that already
     * exist untouched.
     */
    private int defaultReceiveTimeout = 0;


    /**
     * Uses the timeout factory returned by DateTimeUtils.createDefaultTimeoutFactory.
     */
    @Deprecated
    public DefaultSlipIoTransferHandlerFactory() {
        this(DateTimeUtils.createDefaultTimeoutFactory());
    }

    public DefaultSlipIoTransferHandlerFactory(ITimeoutFactory timeoutFactory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(timeoutFactory);
        this.timeoutFactory = timeoutFactory;
    }


    /**
     * The packet size limit caps decoded bytes on the input side only; safeMode makes the input
     * side skip empty packets and makes the output side put a frame end byte in front of every
     * packet.
     */
    @Override
    public IRawDataTransferHandler create(InputStream is,
                                          OutputStream os,
                                          int maxDecodedPacketSize,
                                          boolean safeMode
                                          ) throws IllegalArgumentException {
        ArgUtils.assertNotNull(is);
        ArgUtils.assertNotNull(os);
        ArgUtils.assertUIntNotZero(maxDecodedPacketSize);

        ISlipInputDataProcessor inputDataProcessor = new DefaultSlipInputDataProcessor();
        inputDataProcessor.setMaxDecodedBytes(maxDecodedPacketSize);
        inputDataProcessor.setSkipEmptyPackets(safeMode);

        ISlipOutputDataProcessor outputDataProcessor = new DefaultSlipOutputDataProcessor();
        outputDataProcessor.setSafeMode(safeMode);

        AbstractSlipIoDataTransferHandler handler = new DefaultSlipIoDataTransferHandler(
                                                            is,
                                                            os,
                                                            inputDataProcessor,
                                                            outputDataProcessor,
                                                            this.timeoutFactory
        );

        // Set last, once the handler exists, using the value the factory holds at this moment.
        handler.setReceiveTimeout(this.defaultReceiveTimeout);

        return   handler;
    }

    /**
     * Configures both processors exactly as the stream variant does, but the handler adapts an
     * existing stream transfer handler instead of taking raw input and output streams.
     */
    @Override
    public IRawDataTransferHandler create(IStreamDataTransferHandler streamTransferHandler,
                                          int maxDecodedPacketSize,
                                          boolean safeMode
                                         ) throws IllegalArgumentException {
        ArgUtils.assertNotNull(streamTransferHandler);
        ArgUtils.assertUIntNotZero(maxDecodedPacketSize);

        ISlipInputDataProcessor inputDataProcessor = new DefaultSlipInputDataProcessor();
        inputDataProcessor.setMaxDecodedBytes(maxDecodedPacketSize);
        inputDataProcessor.setSkipEmptyPackets(safeMode);

        ISlipOutputDataProcessor outputDataProcessor = new DefaultSlipOutputDataProcessor();
        outputDataProcessor.setSafeMode(safeMode);

        AbstractSlipIoDataTransferHandler handler = new DefaultSlipIoDataTransferHandlerAdapter(
                                                           streamTransferHandler,
                                                           inputDataProcessor,
                                                           outputDataProcessor,
                                                           this.timeoutFactory
        );

        handler.setReceiveTimeout(this.defaultReceiveTimeout);

        return   handler;
    }





    public int getDefaultReceiveTimeout() {
        return this.defaultReceiveTimeout;
    }

    /**
     * Affects only handlers created after this call; the value passes ArgUtils.assertUInt before
     * it is stored.
     */
    public void setDefaultReceiveTimeout(int receiveTimeout) throws IllegalArgumentException {
        ArgUtils.assertUInt(receiveTimeout);

        this.defaultReceiveTimeout = receiveTimeout;
    }


}
