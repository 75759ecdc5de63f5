/*
 * Tests of the CSR frame codec, the simple client frame channel and the gateway-config JSON string
 * codec base, using default factories and small anonymous classes instead of a transport. frame
 * makes a frame with a three-byte payload whose first byte varies, so two frames can be told apart
 * after a round trip. session wraps a core I/O context in a client session whose other members
 * return null, false or 64.
 */
package com.valmerel.io;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.valmerel.iclc.io.codec.core.IByteArrDecoder;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.client.channel.impl.AbstractSimpleCsrClientFrameChannelExt;
import com.valmerel.io.csr.client.context.CsrClientCmdIoSettingsDto;
import com.valmerel.io.csr.client.context.ICsrClientContext;
import com.valmerel.io.csr.client.session.ICsrClientSession;
import com.valmerel.io.csr.core.cmd.ICsrCmdSpecFactoryProvider;
import com.valmerel.io.csr.core.context.ICsrCoreIoContext;
import com.valmerel.io.csr.core.context.impl.DefaultCsrCoreIoContextFactory;
import com.valmerel.io.csr.core.frame.CsrFrame;
import com.valmerel.io.csr.core.frame.CsrHeader;
import com.valmerel.io.csr.core.frame.codec.impl.DefaultCsrFrameCodecFactory;
import com.valmerel.io.csr.core.frame.codec.impl.DefaultCsrHeaderCodec;
import com.valmerel.io.csr.core.frame.codec.impl.LooseCsrFrameCodec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.gwcfg.core.model.codec.impl.AbstractGwCfgJsonStringCodec;

import java.util.Arrays;

import org.junit.Test;

/** CSR frame codec and one-way channel send, and the gateway-config JSON string codec base. */
public class IoCodecChannelTest {

    private static CsrFrame frame(final int first) {
        // The header's payload length of 3 matches the three payload bytes.
        return new CsrFrame(new CsrHeader.Builder().setPayloadLength(3).build(), UBytes.createUnsafe(new byte[]{(byte) first, 2, 3}));
    }

    @Test
    public void looseCodecIgnoringChecksumReadsTheNextFrameAfterTheCrc() throws Exception {
        final DefaultCsrFrameCodecFactory f = new DefaultCsrFrameCodecFactory();
        // Both hash builders come from one default factory, so encode and decode compute checksums
        // the same way.
        final LooseCsrFrameCodec codec = new LooseCsrFrameCodec(new DefaultCsrHeaderCodec(f.createHeaderHashBuilder()), f.createFramePayloadHashBuilder());
        // With the payload checksum ignored but the header length honoured, the decoder still has
        // to step over the first frame's CRC to land on the second frame's first byte.
        codec.setIgnorePayloadChecksum(true);
        codec.setIgnoreHeaderPayloadLength(false);
        final byte[] a = codec.encode(frame(1)), b = codec.encode(frame(9));
        // Joins the two encodings into one buffer: a, then b at offset a.length.
        final byte[] both = Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        // One decoder walks the buffer, so the second doDecode starts where the first stopped.
        final IByteArrDecoder decoder = codec.createDecoder(both);
        assertEquals(frame(1), codec.doDecode(decoder));
        assertEquals(frame(9), codec.doDecode(decoder));
    }

    private static ICsrClientSession session(final ICsrCoreIoContext io) {
        final ICsrClientContext ctx = new ICsrClientContext() {
            public Object getLowerLayerContext() { return null; }
            public CsrClientCmdIoSettingsDto getCmdIoSettings() { return null; }
            public ICsrModelCodecFactory getModelCodecFactory() { return null; }
            public ICsrCoreIoContext getCoreIoContext() { return io; }
            public ICsrCmdSpecFactoryProvider getCmdSpecFactoryProvider() { return null; }
        };
        return new ICsrClientSession() {
            public boolean isSecure() { return false; }
            public int getMaxPayloadSize() { return 64; }
            public ICsrClientContext getClientContext() { return ctx; }
            public Object getLowerLayerSession() { return null; }
        };
    }

    @Test
    public void channelSendTransmitsTheEncodedFrame() throws Exception {
        // The default core I/O context supplies the codec used both by the channel and for the
        // expected bytes.
        final ICsrCoreIoContext io = new DefaultCsrCoreIoContextFactory(new DefaultCsrFrameCodecFactory()).createCoreIoContext();
        final UBytes[] sent = new UBytes[1];
        // Only transmitBytes matters to send; it keeps the bytes so they can be compared with a
        // direct encode of the same frame.
        new AbstractSimpleCsrClientFrameChannelExt(session(io)) {
            public void transmitBytes(UBytes frameBytes) { sent[0] = frameBytes; }
            public UBytes receiveBytes(int timeout) { return null; }
            public UBytes exchangeBytes(int timeout, UBytes requestFrameBytes) { return null; }
        }.send(frame(1));
        assertArrayEquals(io.getFrameCodec().encode(frame(1)), sent[0].toArray());
    }

    @Test
    public void channelReceiveChecksTheTimeoutAndWaitsThatLong() throws Exception {
        final ICsrCoreIoContext io = new DefaultCsrCoreIoContextFactory(new DefaultCsrFrameCodecFactory()).createCoreIoContext();
        final byte[] arriving = io.getFrameCodec().encode(frame(1));
        // One-element array so the anonymous class can record the timeout it was given.
        final int[] waited = {0};
        final AbstractSimpleCsrClientFrameChannelExt channel = new AbstractSimpleCsrClientFrameChannelExt(session(io)) {
            public void transmitBytes(UBytes frameBytes) { }
            public UBytes receiveBytes(int timeout) { waited[0] = timeout; return UBytes.createUnsafe(arriving); }
            public UBytes exchangeBytes(int timeout, UBytes requestFrameBytes) { return null; }
        };
        // A negative timeout is rejected; 3000 must reach receiveBytes unchanged and the returned
        // bytes must decode back to an equal frame.
        assertThrows(IllegalArgumentException.class, () -> channel.receive(-1));
        assertEquals(frame(1), channel.receive(3000));
        assertEquals(3000, waited[0]);
    }

    @Test
    public void jsonStringCodecPassesTheStringAndValueOn() throws Exception {
        // Only decodeValue and encodeValue are supplied; the base class's decode and encode must
        // hand the string and value to them unchanged, as 42 and 7 show.
        final AbstractGwCfgJsonStringCodec<Integer> codec = new AbstractGwCfgJsonStringCodec<Integer>() {
            public Object decodeValue(final String data) { return Integer.valueOf(data); }
            public String encodeValue(final Integer value) { return value.toString(); }
        };
        assertEquals(Integer.valueOf(42), codec.decode("42"));
        assertEquals("7", codec.encode(7));
    }
}
