/*
 * Replays timestamped data blocks through an in-memory pipe without any background thread. Each
 * available() call pumps: it moves every block whose timestamp is at or below the dummy provider's
 * current time into the pipe, as far as free space allows, and then advances that time by one.
 * read() only drains what earlier available() calls have put into the pipe. Blocks leave in the
 * source collection's iteration order; they are not sorted.
 */
package com.valmerel.iclc.io.transfer.stream.utils;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.DummyTimestampProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ArrayBlockingQueue;

public class DelayingInputStreamWithDummyTsProvider extends InputStream
{
    public static final int DEFAULT_BUFFER_SIZE = 512;
    
    public final ArrayBlockingQueue pendingBlocks;
    
    public final DummyTimestampProvider timestampProvider;
    
    public final PipedInputStream pipeIn;
    
    public final PipedOutputStream pipeOut;
    
    private final int pipeCapacity;
    
    /**
     * Bytes of the queue's head block already written to the pipe; nonzero only while that block
     * is partly moved, and reset to zero once it is polled.
     */
    private int headOffset = 0;
    
    public DelayingInputStreamWithDummyTsProvider(Collection<TsDataBlock> dataBlocks)
            throws IllegalArgumentException, IOException
    {
        this(dataBlocks, new DummyTimestampProvider(), DEFAULT_BUFFER_SIZE);
    }
    
    public DelayingInputStreamWithDummyTsProvider(Collection<TsDataBlock> dataBlocks, DummyTimestampProvider tsProvider, int bufferSize)
            throws IllegalArgumentException, IOException
    {
        ArgUtils.assertNotNull(dataBlocks);
        ArgUtils.assertNotNull(tsProvider);
        
        if (dataBlocks.isEmpty())
        {
            // ArrayBlockingQueue rejects a capacity of zero, so an empty collection gets a
            // one-slot queue that simply stays empty.
            this.pendingBlocks = new ArrayBlockingQueue(1);
        }
        else
        {
            // Capacity equals the block count, so addAll always fits; no block is added later.
            this.pendingBlocks = new ArrayBlockingQueue(dataBlocks.size());
            this.pendingBlocks.addAll(dataBlocks);
        }
        this.timestampProvider = tsProvider;
        
        this.pipeIn = new PipedInputStream(bufferSize);
        // Kept so available() can compute free pipe space as capacity minus unread bytes.
        this.pipeCapacity = bufferSize;
        this.pipeOut = new PipedOutputStream(this.pipeIn);
    }
    
    public List<TsDataBlock> getPendingInputDataBlocks()
    {
        // A snapshot copy, so changing the returned list leaves the queue untouched.
        return new ArrayList<TsDataBlock>(this.pendingBlocks);
    }
    
    public DummyTimestampProvider getTimestampProvider()
    {
        return this.timestampProvider;
    }
    
    @Override
    public int read()
            throws IOException
    {
        return pipeIn.read();
    }
    
    @Override
    public int available()
            throws IOException
    {
        // Move as much of the blocks which are due (by the dummy timestamp) into the pipe as fits:
        while (pendingBlocks.isEmpty() == false) {
            final TsDataBlock nextPending = (TsDataBlock) pendingBlocks.peek();
            if (nextPending.getTimestamp() <= timestampProvider.getMs()) {
                final byte[] data = nextPending.getData().toArray();
                // Example: a 512-byte pipe holding 500 unread bytes and a due 100-byte block give
                // count 12, so the write cannot block; headOffset becomes 12 and the loop breaks,
                // leaving the block at the head.
                final int count = Math.min(data.length - headOffset, pipeCapacity - pipeIn.available());
                pipeOut.write(data, headOffset, count);
                pipeOut.flush();
                headOffset += count;
                if (headOffset < data.length) {
                    break;
                }
                pendingBlocks.poll();
                headOffset = 0;
            }
            else {
                break;
            }
        }
        
        final int available = pipeIn.available();
        // Time advances after pumping, so blocks due at the new time move on the next call.
        timestampProvider.setDummyTs(timestampProvider.getDummyTs() + 1);
        return available;
    }
    
    @Override
    public void close()
            throws IOException
    {
        pipeIn.close();
        pipeOut.close();
    }
}
