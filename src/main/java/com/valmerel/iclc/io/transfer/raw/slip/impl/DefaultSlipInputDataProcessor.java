/*
 * Decodes a SLIP byte stream one byte at a time with a small state machine. Plain bytes are
 * appended to a growable buffer. ESCAPE_CHAR switches to an escaped state that maps the next
 * replacement byte back, and END_CHAR finishes the frame. A bad escape discards the frame so far
 * and drops bytes until the next END_CHAR. process tells the caller when to stop feeding,
 * getDecodedData copies out the result, and reset must run before the next frame because a
 * finished frame stays in END.
 */
package com.valmerel.iclc.io.transfer.raw.slip.impl;

import com.valmerel.iclc.io.transfer.raw.slip.ESlipInputState;
import com.valmerel.iclc.io.transfer.raw.slip.ISlipInputDataProcessor;
import com.valmerel.iclc.io.transfer.raw.slip.SlipIoConstants;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.io.IOException;
import java.util.Arrays;

public class DefaultSlipInputDataProcessor implements ISlipInputDataProcessor
{
    /**
     * Number of valid bytes at the start of inputBuffer. The array itself may be longer.
     */
    private int decodedBytes = 0;
    /**
     * Counts raw bytes seen since the last reset, including escape, end and ignored bytes.
     */
    private int recvBytes = 0;

    private ESlipInputState recvState = ESlipInputState.NO_DATA;

    /**
     * When set, clearing a frame also drops the buffer array instead of keeping its capacity for
     * reuse.
     */
    private boolean purgeBuffer = false;
    private boolean skipEmptyPackets = true;

    /**
     * Caps decoded bytes per frame, not raw bytes. The default leaves only the int range as a
     * limit.
     */
    private int maxDecodedBytes = Integer.MAX_VALUE;

    private byte[] inputBuffer = new byte[0];

    private void appendInputByte(byte val) throws IOException
    {
        // The check comes before the write. With a limit of 4, the fifth data byte throws and
        // decodedBytes stays at 4.
        if (decodedBytes >= maxDecodedBytes)
            throw new IOException("input buffer overflow - max: " + maxDecodedBytes);

        // Capacity doubles, with a floor of one more byte, so lengths go 0, 1, 2, 4, 8. At
        // decodedBytes 4 with length 4, the new length is max(5, 8) = 8.
        if (inputBuffer.length <= decodedBytes)
            inputBuffer = Arrays.copyOf(inputBuffer, Math.max(decodedBytes + 1, inputBuffer.length << 1));

        inputBuffer[decodedBytes] = val;

        decodedBytes++;
    }

    private void doClearInputBuffer()
    {
        // An empty frame needs no clearing, so an unused buffer is not reallocated.
        if (decodedBytes != 0)
        {
            if (purgeBuffer)
                inputBuffer = new byte[0];

            decodedBytes = 0;
        }
    }

    private void doProcess(byte rawValue) throws IOException
    {
        // Counted before the state check, so bytes ignored in END state still count.
        recvBytes++;

        switch (recvState)
        {
            // Outside an escape, a fresh frame and a frame in progress are handled the same way.
            case NO_DATA:
            case RECV:

                doProcessNonEscaped(rawValue);

                break;

            case RECV_ESC:

                doProcessEscaped(rawValue);

                break;

            case RECV_ERR_ESC:

                // After a bad escape, every byte up to END_CHAR is dropped. That END then
                // completes an empty frame, which process either skips or returns.
                if (rawValue != SlipIoConstants.END_CHAR)
                    break;

                recvState = ESlipInputState.END;

                break;

            // Once a frame has ended, further bytes change nothing until reset.
            case END:
                return;

            default:

                throw new IOException("unexpected state: " + recvState);
        }
    }

    private void doProcessEscaped(byte rawValue) throws IOException
    {
        switch (rawValue)
        {
            // Only these two replacement bytes are valid after ESCAPE_CHAR. The escape byte itself
            // was never stored.
            case SlipIoConstants.END_CHAR_REPLACEMENT:

                appendInputByte(SlipIoConstants.END_CHAR);

                this.recvState = ESlipInputState.RECV;

                break;

            case SlipIoConstants.ESCAPE_CHAR_REPLACEMENT:

                appendInputByte(SlipIoConstants.ESCAPE_CHAR);

                this.recvState = ESlipInputState.RECV;

                break;

            default:

                // Any other byte is a protocol error, and everything decoded so far in this frame
                // is discarded.
                this.recvState = ESlipInputState.RECV_ERR_ESC;

                doClearInputBuffer();

                break;
        }
    }

    private void doProcessNonEscaped(byte rawValue) throws IOException
    {
        switch (rawValue)
        {
            case SlipIoConstants.END_CHAR:

                // END_CHAR ends the frame even when nothing was decoded. process decides whether
                // such an empty frame counts.
                this.recvState = ESlipInputState.END;

                break;

            case SlipIoConstants.ESCAPE_CHAR:

                // The escape byte is not stored. The next byte decides what gets appended.
                this.recvState = ESlipInputState.RECV_ESC;

                break;

            default:

                appendInputByte(rawValue);

                this.recvState = ESlipInputState.RECV;

                break;
        }
    }

    @Override
    public int getDecodedBytes()
    {
        return decodedBytes;
    }

    @Override
    public UBytes getDecodedData()
    {
        // An empty frame returns the shared UBytes.EMPTY instead of allocating.
        if (decodedBytes <= 0)
            return UBytes.EMPTY;

        // A trimmed copy is handed out, so later reuse of inputBuffer cannot change data already
        // returned.
        return UBytes.createUnsafe(Arrays.copyOf(inputBuffer, decodedBytes));
    }

    @Override
    public int getMaxDecodedBytes()
    {
        return maxDecodedBytes;
    }

    @Override
    public int getProcessedBytes()
    {
        return recvBytes;
    }

    @Override
    public ESlipInputState getState()
    {
        return recvState;
    }

    @Override
    public boolean isComplete()
    {
        return ESlipInputState.END.equals(recvState);
    }

    @Override
    public boolean isError()
    {
        return ESlipInputState.RECV_ERR_ESC.equals(recvState);
    }

    public boolean isPurgeBuffer()
    {
        return purgeBuffer;
    }

    @Override
    public boolean isSkipEmptyPackets()
    {
        return skipEmptyPackets;
    }

    @Override
    public boolean process(byte data) throws IOException
    {
        doProcess(data);

        if (ESlipInputState.END.equals(recvState))
        {
            // False tells the caller to stop feeding. It is returned when a frame ended with data,
            // or when empty frames are not being skipped.
            if (!skipEmptyPackets || decodedBytes != 0)
                return false;

            // With skipping on, an empty frame is restarted silently. Such a frame comes from a
            // leading or doubled END_CHAR or a discarded bad escape. Example: END, 'A', END
            // returns true for the first END and false only for the second, with one decoded byte.
            this.recvState = ESlipInputState.NO_DATA;
        }

        return true;
    }

    @Override
    public void reset()
    {
        // Clears decoded data, the raw count and the state. The limit and the skip and purge
        // settings are kept.
        doClearInputBuffer();

        recvBytes = 0;

        this.recvState = ESlipInputState.NO_DATA;
    }

    @Override
    public void setMaxDecodedBytes(int maxDecodedBytes) throws IllegalArgumentException
    {
        // assertUIntNotZero rejects a zero limit. A limit below the bytes already decoded makes
        // the next append throw.
        ArgUtils.assertUIntNotZero(maxDecodedBytes);

        this.maxDecodedBytes = maxDecodedBytes;
    }

    public void setPurgeBuffer(boolean purgeBuffer)
    {
        this.purgeBuffer = purgeBuffer;
    }

    @Override
    public void setSkipEmptyPackets(boolean skipEmptyPackets)
    {
        this.skipEmptyPackets = skipEmptyPackets;
    }
}
