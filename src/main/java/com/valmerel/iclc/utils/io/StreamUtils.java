package com.valmerel.iclc.utils.io;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A collection of useful methods for handling IO-streams.
 */
public final class StreamUtils {

    /**
     * Transfer size in bytes used by copy(InputStream, OutputStream).
     */
    public static final int DEFAULT_IO_BUFFER_SIZE = 1024;

    /**
     * Copies all data from input-stream to output-stream.
     * <ul>
     * <li>NO InputStream is closed explicitly</li>
     * </ul>
     * 
     * @param in
     * @param out
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static void copy(InputStream in, OutputStream out)
        throws IllegalArgumentException, IOException {

        copy(in, out, DEFAULT_IO_BUFFER_SIZE);
    }

    /**
     * Copies all data from input-stream to output-stream (allowing user-defined transfer
     * buffer size; the size declares, how many bytes are read from input-stream to buffer
     * and then written into output-stream on every transfer-cycle during copying; the
     * number of necessary (maximum) loop-cycles to be processed for copying input data
     * correlates with the given buffer size in inverse relation).
     * <ul>
     * <li>NO InputStream is closed explicitly</li>
     * </ul>
     * 
     * @param in
     * @param out
     * @param bufferSize used internally during copy-operation
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static void copy(InputStream in, OutputStream out, int bufferSize)
        throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(in);
        ArgUtils.assertNotNull(out);
        ArgUtils.assertUIntNotZero(bufferSize);
        byte buffer[];
        buffer = new byte[bufferSize];
        try {
            // The wrappers are never closed, so the caller's streams stay open.
            InputStream _in = new BufferedInputStream(in);
            BufferedOutputStream _out = new BufferedOutputStream(out);
            int length;
            while ((length = _in.read(buffer)) > 0) {
                _out.write(buffer, 0, length);
            }
            // Required: since the wrapper is not closed, bytes still held in its buffer would
            // otherwise never reach out.
            _out.flush();
        } catch (IOException exc) {
            throw exc;
        } catch (RuntimeException exc) {
            throw new IOException("internal i/o error - " + exc.toString(), exc);
        }
    }

    private StreamUtils() {

        /* dummy */;
    }

    /**
     * Closes the given stream - safely (means, if closing stream fails, then closing error
     * is ignored).
     * 
     * @param stream is null tolerant and is silently accepted.
     * @return true, if stream was safely closed, otherwise false; if stream is null, then
     * true is returned.
     */
    public static boolean closeSafe(Closeable stream) {

        // null counts as closed, so a finally block can pass a stream that was never opened.
        if (stream == null) {
            return true;
        }
        try {
            stream.close();
            return true;
        } catch (Exception exc) {
            /* exception is ignored */;
            return false;
        }
    }

    /**
     * Checks if given stream-pairs are containing identical data (byte-by-byte).
     * <ul>
     * <li>input streams are wrapped by buffered-input-stream objects to optimize read
     * performance (streams are closed internally)</li>
     * </ul>
     * 
     * @param isA reference to input-stream A (must not be <code>null</code>)
     * @param isB reference to input-stream B (must not be <code>null</code>)
     * @return true, if both input-streams do contain exactly the same data
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static boolean isDataEqual(InputStream isA, InputStream isB)
        throws IllegalArgumentException, IOException {

        InputStream _isA = null, _isB = null;

        ArgUtils.assertNotNull(isA);
        ArgUtils.assertNotNull(isB);
        try {
            _isA = new BufferedInputStream(isA);
            _isB = new BufferedInputStream(isB);
            int a = 0, b = 0;
            // a and b both start at 0, so the first pass only reads. The loop ends when both
            // return -1 together. A stream ending early gives -1 against a byte, which returns
            // false.
            do {
                if (a != b) {
                    return false;
                }
                if (a == -1) {
                    break;
                }
                a = _isA.read();
                b = _isB.read();
            } while (true);
            return true;
        } catch (IOException exc) {
            throw exc;
        } catch (RuntimeException exc) {
            throw new IOException("internal i/o error - " + exc.toString(), exc);
        } finally {
            // Unlike copy, this closes both caller streams through their wrappers.
            closeSafe(_isA);
            closeSafe(_isB);
        }
    }

    /**
     * Reads complete stream-data at once and returns binary data as byte-array.
     * <ul>
     * <li>input stream is NOT closed explicitly</li>
     * </ul>
     * 
     * @param in data-source (must not be null)
     * @return the complete stream-data
     * @throws IllegalArgumentException
     * @throws IOException
     */
    public static byte[] readAll(InputStream in)
        throws IllegalArgumentException, IOException {

        ArgUtils.assertNotNull(in);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            copy(in, out);
            return out.toByteArray();
        } finally {
            // Closing a ByteArrayOutputStream has no effect, and in stays open.
            out.close();
        }
    }
}
