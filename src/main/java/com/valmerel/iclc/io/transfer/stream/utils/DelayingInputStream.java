package com.valmerel.iclc.io.transfer.stream.utils;

import com.valmerel.iclc.utils.time.ITimestampProvider;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.Collection;

/**
 * This is an array input stream, which delays the returning of data it provides to the reader accordingly to the
 * timestamps (and indexes) which they have been assigned to when creating this input stream.<br>
 * <br>
 * This input stream should not be used (at least it should not be used directly) for real-time streaming purposes
 * anyway: while having stream buffering, it can and probably will <b>lag</b> when there is a lot of data to be read and
 * returned by it.
 */
public final class DelayingInputStream extends InputStream
{
    ////
    // CONSTANTS
    ////

    /**
     * <p>Constant value defining the default buffer size used by the delaying input stream.</p>
     */
    public static final int DEFAULT_BUFFER_SIZE = 512;

    ////
    // FIELDS
    ////

    private final PipedInputStream is;

    private final PipedOutputStream os;

    private final SimpleWriteDelayRunnable writeDelayRunnable;

    private final Thread inputDelayThread;

    ////
    // CONSTRUCTORS
    ////

    /**
     * <p>Creates a new array input stream, which returns the given data blocks with defined timestamps corresponding to
     * current values of the given timestamp provider. The data reading of the returned stream will not proceed faster
     * than the timestamps increase (according to the provider), at worst it will lag behind (if too much data is
     * written-in too quickly), thus the data <b>could be delayed</b>.</p>
     * 
     * @param dataBlocks a collection of output data (blocks) of this array input stream. NOTE, that internally an array
     *        based list is created out of this given collection, which is sorted by the implemented comparable
     *        interface - primary by the timestamp property, secondary by the (data block) index.
     * @param timeProvider a timestamp provider used to detect the moments when it is neccessary to fill the piped input
     *        stream with waiting data from the list.
     * 
     * @throws IllegalArgumentException If any argument is {@code null}.
     * @throws IOException If the creation of piped streams (internally) failed for some reason.
     * 
     * @see #DelayingInputStream(Collection, ITimestampProvider, int)
     */
    public DelayingInputStream(Collection<TsDataBlock> dataBlocks, ITimestampProvider timeProvider)
            throws IllegalArgumentException, IOException
    {
        this(dataBlocks, timeProvider, DEFAULT_BUFFER_SIZE);
    }

    /**
     * <p>Creates a new array input stream, which returns the given data blocks with defined timestamps corresponding to
     * current values of the given timestamp provider. The data reading of the returned stream will not proceed faster
     * than the timestamps increase (according to the provider), at worst it will lag behind (if too much data is
     * written-in too quickly), thus the data <b>could be delayed</b>.</p>
     * 
     * @param dataBlocks a collection of output data (blocks) of this array input stream. NOTE, that internally an array
     *        based list is created out of this given collection, which is sorted by the implemented comparable
     *        interface - primary by the timestamp property, secondary by the (data block) index.
     * @param timeProvider a timestamp provider used to detect the moments when it is neccessary to fill the piped input
     *        stream with waiting data from the list.
     * @param bufferSize a size of the data buffer used by piped streams in background.
     * 
     * @throws IllegalArgumentException If any argument is {@code null}.
     * @throws IOException If the creation of piped streams (internally) failed for some reason.
     * 
     * @see #DelayingInputStream(Collection, ITimestampProvider)
     */
    public DelayingInputStream(Collection<TsDataBlock> dataBlocks, ITimestampProvider timeProvider, int bufferSize)
            throws IllegalArgumentException, IOException
    {
        this.is = new PipedInputStream(bufferSize);
        this.os = new PipedOutputStream(this.is);
        this.writeDelayRunnable = new SimpleWriteDelayRunnable(dataBlocks, timeProvider, this.os);
        this.inputDelayThread = new Thread(this.writeDelayRunnable);
        this.inputDelayThread.setDaemon(true);
        this.inputDelayThread.start();
    }

    ////
    // INPUT STREAM METHODS & OVERRIDES
    ////

    /**
     * {@inheritDoc}
     * <p><i>See also {@link java.io.PipedInputStream#available()}.</i></p>
     */
    @Override
    public int available()
            throws IOException
    {
        return this.is.available();
    }

    /**
     * {@inheritDoc}
     * <p>NOTE: that this method should be called soon enough (otherwise there is a risk of IOException thrown with
     * message like <i>"Pipe broken"</i>), particularly before piped output stream will be flushed by writer thread
     * (meaning, that the writing thread can block indefinitely).</p>
     */
    @Override
    public void close()
            throws IOException
    {
        // Close both streams:
        this.is.close();
        this.os.close();

        // Cancel & join the writing thread:
        this.writeDelayRunnable.cancel();
        if (this.inputDelayThread.isAlive())
            try
            {
                this.inputDelayThread.join();
            }
            catch (InterruptedException e)
            {
                throw new IOException("failed to stop i/o delay thread", e);
            }
    }

    /**
     * {@inheritDoc}
     * <p>Note, that this input stream's read method <b>can block indefinitely</b> (as its described in original Java
     * piped input stream API documentation).</p>
     */
    @Override
    public int read()
            throws IOException
    {
        return this.is.read();
    }
}
