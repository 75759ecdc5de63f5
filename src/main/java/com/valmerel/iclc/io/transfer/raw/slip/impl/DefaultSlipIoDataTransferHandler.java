/*
 * Connects the SLIP handler to a plain InputStream and OutputStream. Reads take only what
 * available() reports, so readRaw returns 0 instead of waiting and the base class keeps control of
 * the timeout. Writes send each frame and flush it. Checked exceptions are rethrown undeclared
 * through sneakyThrow and keep their original type.
 */
package com.valmerel.iclc.io.transfer.raw.slip.impl;

import com.valmerel.iclc.io.transfer.raw.slip.ISlipInputDataProcessor;
import com.valmerel.iclc.io.transfer.raw.slip.ISlipOutputDataProcessor;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class DefaultSlipIoDataTransferHandler extends AbstractSlipIoDataTransferHandler
{
    private final InputStream is;
    private final OutputStream os;

    public DefaultSlipIoDataTransferHandler(InputStream is,
        OutputStream os,
        ISlipInputDataProcessor inputProcessor,
        ISlipOutputDataProcessor outputProcessor, ITimeoutFactory timeoutFactory) throws IllegalArgumentException
    {
        super(inputProcessor, outputProcessor, timeoutFactory);

        ArgUtils.assertNotNull(is);
        ArgUtils.assertNotNull(os);

        this.is = is;
        this.os = os;
    }

    @Override
    public final void purgeReceiveBuffer(int delayMs)
    {
        try
        {
            // The delay lets bytes still in transit arrive, so that they are purged too.
            if (delayMs > 0)
                Thread.sleep(delayMs);

            int cnt = is.available();

            if (cnt == 0)
                return;

            is.skip(cnt);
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
            int cnt = is.available();

            // No data yet, so returning 0 makes the base class sleep and poll again.
            if (cnt <= 0)
                return 0;

            // The read is capped at the cache size. With 100 bytes available and a 64-byte cache,
            // 64 are read and the rest wait for the next call.
            int toRead = cnt > buff.length ? buff.length : cnt;

            int readed = is.read(buff, 0, toRead);

            // End of stream is turned into an IOException instead of being returned as -1.
            if (readed < 0)
                throw new IOException("got eof from input stream");

            return readed;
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
            os.write(buff);

            // Flushing sends the frame at once instead of leaving it in a stream buffer.
            os.flush();
        }
        catch (Throwable t)
        {
            throw sneakyThrow(t);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T
    {
        throw (T) t;
    }
}
