package com.valmerel.iclc.io.transfer.stream.utils;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.AbstractBytes;
import com.valmerel.iclc.utils.time.ITimestampProvider;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Internal (simple) write delay runnable used by the {@link DelayingInputStream}.
 */
public class SimpleWriteDelayRunnable implements Runnable
{
    ////
    // FIELDS
    ////

    private final AtomicBoolean canceled = new AtomicBoolean(false);

    private final List<TsDataBlock> dataBlockList = new ArrayList<TsDataBlock>();

    private final ITimestampProvider tsProvider;

    private final OutputStream os;

    ////
    // CONSTRUCTORS
    ////

    /**
     * <p>Creates a new write delay runnable, which will use given data blocks (basically an array based list created
     * from the given collection of former) and output stream. Note, that the internal data blocks array will be sorted
     * by the implemented comparable method of the data block (basis on the block timestamp property).</p>
     * 
     * @param dataBlocks a collection of (delayed) data blocks, which will be transferred to the given output stream.
     * @param tsProvider an timestamp provider used to detect the moment, when the next waiting timestamp has been
     *        reached to allow the writing of the next block into the given output stream.
     * @param os an non-<code>null</code> output stream used to write the delayed data blocks.
     * 
     * @throws IllegalArgumentException If any of given arguments is not defined (<code>null</code>).
     * 
     * @see Collections#sort(List)
     */
    public SimpleWriteDelayRunnable(Collection<TsDataBlock> dataBlocks, ITimestampProvider tsProvider, OutputStream os)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(dataBlocks);
        ArgUtils.assertNotNull(tsProvider);
        ArgUtils.assertNotNull(os);

        // Input (data blocks) will be sorted by the timestamp property
        // ((but if two objects have the same timestamp, then their sorting is made by their index)) :
        this.dataBlockList.addAll(dataBlocks);
        Collections.sort(this.dataBlockList);

        // Rest:
        this.tsProvider = tsProvider;
        this.os = os;
    }

    ////
    // PRIVATE METHODS
    ////

    private void writeNextBlock(TsDataBlock nextBlock)
            throws InterruptedException, IOException
    {
        if (nextBlock == null)
            return;

        // Wait until its the (exact) time to process the next given data block:
        final long blockTs = nextBlock.getTimestamp();
        while ((this.canceled.get() == false) && (blockTs > this.tsProvider.getMs()))
            Thread.sleep(1L);

        // End only if the cancellation is not requested:
        if (this.canceled.get() == false)
        {
            // ----> BEGIN: Where real data will be written.
            // NOTE, that from this comment to the next coment further execution could block indefinitely.

            // Retrieve the data of the block and write it:
            final AbstractBytes nextBlockData = nextBlock.getData();
            this.os.write(nextBlockData.toArray());
            this.os.flush();

            // <---- END: Where real data will be written.
        }
    }

    ////
    // CONTROL METHODS
    ////

    /**
     * <p>Cancels this data write delaying runnable.</p>
     * 
     * @return The state of cancellation <b>before</b> calling this method (<code>true</code> if this write data
     *         delaying runnable has been canceled <b>before</b>).
     */
    public boolean cancel()
    {
        return canceled.getAndSet(true);
    }

    ////
    // SPECIAL METHODS & OVERRIDES
    ////

    @Override
    public void run()
    {
        final Iterator<TsDataBlock> dataBlockIter = this.dataBlockList.iterator();
        while ((this.canceled.get() == false) && (dataBlockIter.hasNext()))
            try
            {
                // Write the next block - if possible:
                writeNextBlock(dataBlockIter.next());
            }
            catch (RuntimeException e)
            { // ====>> EXIT ONLY BY THIS EXCEPTION:
                throw new RuntimeException("internal error", e);
            }
            catch (IOException e)
            { // ====>> EXIT ONLY BY THIS EXCEPTION:
                throw new RuntimeException("write failed", e);
            }
            catch (InterruptedException e)
            { // ====>> EXIT ONLY BY THIS EXCEPTION:
                throw new RuntimeException("interrupted", e);
            }
    }
}
