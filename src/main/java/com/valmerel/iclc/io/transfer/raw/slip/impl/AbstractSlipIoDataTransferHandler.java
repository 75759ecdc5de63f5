/*
 * Turns a raw byte channel into framed UBytes messages. send encodes each payload through the
 * output processor and hands the bytes to writeRaw. receive pulls raw bytes through readRaw into a
 * small cache and feeds them one by one to the input processor, until it reports a finished frame
 * or the receive timeout runs out. The cache offset and length persist between receive calls, so
 * bytes read past one frame's end are kept for the next frame. Subclasses supply only readRaw,
 * writeRaw and purgeReceiveBuffer.
 */
package com.valmerel.iclc.io.transfer.raw.slip.impl;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.io.transfer.raw.slip.ISlipInputDataProcessor;
import com.valmerel.iclc.io.transfer.raw.slip.ISlipOutputDataProcessor;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.time.ITimeout;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.io.IOException;

public abstract class AbstractSlipIoDataTransferHandler implements IRawDataTransferHandler
{

    /**
     * Default capacity of rawInputCache in bytes, which is the most one readRaw call can deliver.
     */
    public static final int DEFAULT_INPUT_CACHE_SIZE = 64;

    /**
     * Unprocessed bytes are rawInputCache[rawInputCacheOffset .. rawInputCacheLength). The cache
     * counts as empty once the offset reaches the length.
     */
    private int rawInputCacheOffset = 0;
    private int rawInputCacheLength = 0;

    public final ITimeoutFactory timeoutFactory;

    /**
     * Not final, because setReceiveTimeout replaces it. doReceive resets whichever instance is
     * current at the start of every receive.
     */
    private ITimeout receiveTimeout;

    public final ISlipInputDataProcessor inputProcessor;
    public final ISlipOutputDataProcessor outputProcessor;

    private final byte[] rawInputCache;

    public AbstractSlipIoDataTransferHandler(ISlipInputDataProcessor inputProcessor,
        ISlipOutputDataProcessor outputProcessor,
        ITimeoutFactory timeoutFactory) throws IllegalArgumentException
    {
        this(inputProcessor, outputProcessor, timeoutFactory, DEFAULT_INPUT_CACHE_SIZE);
    }
    
    public AbstractSlipIoDataTransferHandler(ISlipInputDataProcessor inputProcessor,
        ISlipOutputDataProcessor outputProcessor,
        ITimeoutFactory timeoutFactory,
        int inputCacheSize) throws IllegalArgumentException
    {
        super();

        ArgUtils.assertNotNull(inputProcessor);
        ArgUtils.assertNotNull(outputProcessor);

        ArgUtils.assertNotNull(timeoutFactory);
        
        // The cache needs room for at least one byte, otherwise readRaw could never deliver
        // anything.
        ArgUtils.assertUIntNotZero(inputCacheSize);

        this.timeoutFactory = timeoutFactory;
        // The initial timeout is built with a zero period. What that means for waiting is up to
        // the ITimeoutFactory.
        this.receiveTimeout = timeoutFactory.create(0L);

        this.inputProcessor = inputProcessor;
        this.outputProcessor = outputProcessor;

        this.rawInputCache = new byte[inputCacheSize];
    }

    @Override
    public UBytes receive() throws InterruptedException, IOException
    {
        try
        {
            // False means the timeout ran out before a frame ended, so the caller gets null rather
            // than empty data.
            if (!doReceive())
                return null;

            // This is read straight after doReceive and before any reset, so it holds exactly the
            // frame just completed.
            return inputProcessor.getDecodedData();
        }
        catch (RuntimeException t)
        {
            throw new IOException("failed to receive data", t);
        }
    }

    @Override
    public void send(UBytes data) throws IllegalArgumentException, IOException
    {
        ArgUtils.assertNotNull(data);

        try
        {
            // The whole encoded frame is written in a single writeRaw call.
            writeRaw(outputProcessor.processPacket(data));
        }
        catch (RuntimeException t)
        {
            throw new IOException("send error", t);
        }
    }

    private void doFillCache() throws IOException, InterruptedException
    {
        // Refilling overwrites whatever the cache held. doReceive only calls this when the cache
        // is empty.
        rawInputCacheOffset = 0;
        // readRaw may return 0 when nothing has arrived, and the cache then stays empty.
        rawInputCacheLength = readRaw(rawInputCache);
    }

    private boolean doProcessCache() throws IOException
    {

        boolean res = true;

        while (res)
        {
            if (rawInputCacheOffset >= rawInputCacheLength)
                break;

            byte rawValue = rawInputCache[rawInputCacheOffset];

            // process returns false once a frame has just completed, which ends the loop.
            res = inputProcessor.process(rawValue);

            // The offset advances even for the byte that completed the frame. That end byte is
            // consumed, while every byte after it stays cached for the next receive. Example: with
            // cache A, B, END, C and an empty decoder, the loop stops at offset 3 and leaves C.
            rawInputCacheOffset++;
        }

        // True means the cache ran dry mid-frame and more input is needed. False means a frame is
        // ready.
        return res;
    }

    private boolean doReceive() throws InterruptedException, IOException
    {
        boolean res = true;

        // Any partial frame from an earlier call that timed out is dropped here, but raw bytes
        // still in the cache are kept.
        inputProcessor.reset();

        // The timeout bounds the whole call, not each byte.
        receiveTimeout.reset();

        while (res)
        {
            if (isCacheEmpty())
            {
                // Expiry is checked only while the cache is empty. A steady flow of bytes without
                // a frame end therefore keeps the loop going until the input processor stops it,
                // for example by throwing at its size limit.
                if (receiveTimeout.isExpired())
                    return false;

                doFillCache();

                // Sleeping 1 ms when nothing arrived keeps this polling loop from spinning the
                // CPU.
                if (isCacheEmpty())
                    Thread.sleep(1);

                // Loops back so the timeout is checked again before the next read.
                continue;
            }

            res = doProcessCache();
        }

        // Reached only after doProcessCache reported a completed frame.
        return true;
    }

    @Override
    public final void clearReceiveBuffer(int delayMs) throws InterruptedException, IOException
    {
        ArgUtils.assertUInt(delayMs);

        try
        {
            // Emptying the cache first keeps bytes already read from surviving the purge and
            // showing up in the next receive.
            rawInputCacheLength = 0;
            rawInputCacheOffset = 0;

            // The subclass then discards whatever is still pending in the underlying channel.
            purgeReceiveBuffer(delayMs);
        }
        catch (RuntimeException t)
        {
            throw new IOException("clear buffer error", t);
        }
    }

    @Override
    public int getMaxReceiveSize()
    {
        return inputProcessor.getMaxDecodedBytes();
    }

    @Override
    public int getReceiveTimeout()
    {
        // The period is a long, narrowed here with a plain cast.
        return (int) this.receiveTimeout.getPeriodMs();
    }

    private boolean isCacheEmpty()
    {
        return rawInputCacheOffset >= rawInputCacheLength;
    }

    /**
     * Called by clearReceiveBuffer once the cache is emptied, with delayMs already passed through
     * assertUInt.
     */
    public abstract void purgeReceiveBuffer(int delayMs);

    /**
     * Fills buff from index 0 and returns how many bytes it wrote. A return of 0 makes doReceive
     * sleep and poll again. The timeout is checked only between calls, so a readRaw that blocks
     * delays expiry.
     */
    public abstract int readRaw(byte[] buff);

    @Override
    public void setMaxReceiveSize(int applyMaxReceiveSize)
    {
        // The limit is enforced by the input processor while decoding, not here.
        inputProcessor.setMaxDecodedBytes(applyMaxReceiveSize);
    }

    @Override
    public void setReceiveTimeout(int applyReceiveTimeout) throws IllegalArgumentException
    {
        // Takes effect for the next receive, which resets the new timeout before waiting.
        this.receiveTimeout = timeoutFactory.create(applyReceiveTimeout);
    }

    /**
     * Receives each complete encoded frame produced by the output processor.
     */
    public abstract void writeRaw(byte[] buff);
}
