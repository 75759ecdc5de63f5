/*
 * Implements the stream transfer contract over a plain InputStream and OutputStream by polling
 * available() once per millisecond instead of blocking in read. Two timeouts govern receiving: the
 * block timeout, reset at the start of each receive call, bounds the wait for the first data, and
 * the byte timeout, reset after every chunk, bounds each later gap. A short or empty result
 * therefore means a timeout, not an error. Sends write and flush at once, and runtime exceptions
 * from the streams are rethrown as IOException.
 */
package com.valmerel.iclc.io.transfer.stream.impl;

import com.valmerel.iclc.io.transfer.stream.IStreamDataTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.ArrayUtils;
import com.valmerel.iclc.utils.time.ITimeout;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

public class DefaultStreamDataTransferHandler implements IStreamDataTransferHandler {

    /**
     * Used by the no-argument receive; with the default Integer.MAX_VALUE that receive stops only
     * on a timeout or a failed read.
     */
    private int     maxReceiveSize = Integer.MAX_VALUE;

    /**
     * Replaced, not changed, by the setters, and reset in place by the receive methods.
     */
    private ITimeout blockTimeout,
                     byteTimeout;

    public final InputStream in;
    public final OutputStream out;

    public final ITimeoutFactory timeoutFactory;



    public DefaultStreamDataTransferHandler(InputStream in,
                                            OutputStream out,
                                            ITimeoutFactory timeoutFactory) throws IllegalArgumentException {
        ArgUtils.assertNotNull(in);
        ArgUtils.assertNotNull(out);
        ArgUtils.assertNotNull(timeoutFactory);

        this.in  = in;
        this.out = out;

        this.timeoutFactory = timeoutFactory;

        // Both start with a period of 0 until the setters replace them.
        this.blockTimeout = timeoutFactory.create(0L);
        this.byteTimeout = timeoutFactory.create(0L);
    }

    /**
     * Returns one operand as is when the other is empty, so the first chunk becomes the result
     * without a copy.
     */
    private byte[] concatBuffers(byte[] buf1, byte[] buf2) {
        if (buf1.length == 0) {
            return buf2;
        }
        if (buf2.length == 0) {
            return buf1;
        }

        return ArrayUtils.append(buf1, buf2);
    }

    /**
     * Returns the count available() reports, or null once the timeout has expired with nothing to
     * read; the caller must reset the timeout beforehand, since this loop only checks it.
     */
    private Integer doWaitForInput(ITimeout timeout) throws IOException, InterruptedException {
        int availableCount;

        do {
            availableCount = this.in.available();
            if (availableCount != 0) {
                return availableCount;
            }

            if (timeout.isExpired()) {
                return null;
            }

            Thread.sleep(1);
        } while (true);
    }



    @Override
    public void send(byte[] buf) throws IOException {
        OutputStream os = this.out;

        ArgUtils.assertNotNull(buf);

        // An empty buffer returns before any write or flush.
        if (buf.length == 0) {
            return;
        }

        try {
            os.write(buf);
            os.flush();
        } catch (RuntimeException e) {
            throw new IOException("failed to send data", e);
        }
    }

    @Override
    public void send(byte[] buf, int offset, int length) throws IllegalArgumentException, IOException {
        OutputStream os = this.out;

        ArgUtils.assertNotNull(buf);
        ArgUtils.assertUInt(offset);
        ArgUtils.assertUInt(length);

        // A range outside buf makes OutputStream.write throw IndexOutOfBoundsException, which the
        // catch below turns into an IOException.
        if (length == 0) {
            return;
        }

        try {
            os.write(buf, offset, length);
            os.flush();
        } catch (RuntimeException e) {
            throw new IOException("failed to send data", e);
        }
    }


    @Override
    public byte[] receive(int maxCount) throws IllegalArgumentException, InterruptedException, IOException {
       return receiveBytes(maxCount);
    }

    public final byte[] receiveBytes(int maxCount) throws InterruptedException, IOException {
        InputStream is = this.in;

        ArgUtils.assertUIntNotZero(maxCount);

        byte[] buf = new byte[0];

        try {
            this.blockTimeout.reset();

            do {
                // The block timeout applies until the first bytes arrive; after that each wait
                // uses the byte timeout, reset at the end of every pass.
                Integer availableCount = doWaitForInput( (buf.length == 0) ? this.blockTimeout : this.byteTimeout);
                if (availableCount == null){
                    break;
                }

                //will read available data, but if there are more data then requested - focus on requested
                int readSizeMax = (availableCount > maxCount) ? maxCount : availableCount;

                byte[] readBuffer = new byte[readSizeMax];

                int readSize = is.read(readBuffer);

                // A non-positive read ends the receive with whatever was collected so far.
                if (readSize <= 0) {
                    break;
                }

                if (readSize < readSizeMax) {
                    //Cut buffer
                    readBuffer = Arrays.copyOf(readBuffer, readSize);
                }

                // Example: maxCount 10 with 4 bytes available reads 4 and leaves 6; if 8 are
                // available next, only 6 are read, maxCount reaches 0 and the 10 collected bytes
                // are returned.
                maxCount -= readBuffer.length;

                buf = concatBuffers(buf, readBuffer);

                if (maxCount <= 0) {
                    break;
                }

                this.byteTimeout.reset();

            } while (true);

            return buf;
        } catch (RuntimeException e) {
            throw new IOException("failed to receive data", e);
        }
    }

    @Override
    public int receive(byte[] buf, int offset, int length) throws IllegalArgumentException, InterruptedException, IOException {
        InputStream is = this.in;

        ArgUtils.assertNotNull(buf);
        ArgUtils.assertUInt(offset);
        ArgUtils.assertUInt(length);

        // Checked before the zero-length shortcut, so an out-of-range offset fails even when
        // nothing would be read.
        if ( (offset + length) > buf.length) {
            throw new IOException("buffer overflow");
        }

        int readSize = 0;

        if (length == 0) {
            return 0;
        }

        try {
            this.blockTimeout.reset();

            do {
                Integer availableCount = doWaitForInput( (readSize == 0) ? this.blockTimeout : this.byteTimeout);
                if (availableCount == null){
                    break;
                }

                // Reads at most the remaining length, so offset never passes the end checked
                // above.
                int availableSize = (availableCount > length) ? length : availableCount;

                int  tmpReadSize = is.read(buf, offset, availableSize);

                if (tmpReadSize <= 0) {
                    break;
                }

                offset   += tmpReadSize;
                readSize += tmpReadSize;

                length   -= tmpReadSize;

                if (length <= 0) {
                    break;
                }

                this.byteTimeout.reset();

            } while (true);

            // Counts only the bytes written into buf; 0 means the block timeout expired before any
            // data arrived.
            return readSize;
        } catch (RuntimeException e) {
            throw new IOException("failed to receive data", e);
        }
    }

    /**
     * Sleeps waitMS first, then skips only what available() reports at that moment; bytes that
     * arrive afterwards stay in the stream.
     */
    @Override
    public void clearReceiveBuffer(int waitMS) throws InterruptedException, IOException {
        InputStream is = this.in;

        ArgUtils.assertUInt(waitMS);

        try {
            if (waitMS > 0) {
                Thread.sleep(waitMS);
            }

            int bufferSize = is.available();
            if (bufferSize == 0) {
                return;
            }

            is.skip(bufferSize);
        } catch (RuntimeException e) {
            throw new IOException("clear buffer error", e);
        }
    }

    @Override
    public byte[] receive() throws IllegalArgumentException, InterruptedException, IOException {
        return receiveBytes(this.maxReceiveSize);
    }


    @Override
    public int    getByteTimeout() {
        return (int) this.byteTimeout.getPeriodMs();
    }

    /**
     * Both setters build a new timeout from the factory; the getters cast its period in
     * milliseconds back to int.
     */
    @Override
    public void   setByteTimeout(int byteTimeout) throws IllegalArgumentException {
        this.byteTimeout = this.timeoutFactory.create(byteTimeout);
    }

    @Override
    public int getMaxReceiveSize() {
        return  this.maxReceiveSize;
    }

    @Override
    public void setMaxReceiveSize(int maxReceiveSize) throws IllegalArgumentException {
        ArgUtils.assertUIntNotZero(maxReceiveSize);

        this.maxReceiveSize = maxReceiveSize;
    }

    @Override
    public int getReceiveTimeout() {
        return  (int) this.blockTimeout.getPeriodMs();
    }

    @Override
    public void setReceiveTimeout(int receiveTimeout) throws IllegalArgumentException {
        this.blockTimeout = this.timeoutFactory.create(receiveTimeout);
    }

    /**
     * Returns null when the block timeout expires first, and throws IOException if read() reports
     * end of stream after data was reported available.
     */
    @Override
    public Byte receiveByte() throws IllegalArgumentException, InterruptedException, IOException {
        InputStream is = this.in;

        try {
            this.blockTimeout.reset();

            Integer availableCount = doWaitForInput(this.blockTimeout);
            if (availableCount == null){
                return null;
            }

            int  readByte  = is.read();

            if (readByte < 0) {
                throw new IOException("got eof from input stream");
            }

            return  (byte) readByte;
        } catch (RuntimeException e) {
            throw new IOException("failed to receive data", e);
        }
    }

    @Override
    public void sendByte(byte data) throws IllegalArgumentException, IOException {
        OutputStream os = this.out;

        try {
            os.write(data);
            os.flush();
        } catch (RuntimeException e) {
            throw new IOException("failed to send data", e);
        }
    }

}
