/*
 * Adapts a raw-packet transfer handler so that it carries ciphered CSL frames. Outgoing frames are
 * encoded to bytes by the frame codec and wrapped in a raw packet made by the raw handler's own
 * packet factory. Incoming raw packets are decoded back into frames and rewrapped by the CSL
 * packet factory, which keeps their sender, receiver and timestamp. Timeout settings and
 * receive-buffer clearing pass straight through to the raw handler. Lower-layer failures become
 * CSL client exceptions: not-connected stays not-connected, other I/O and unexpected runtime
 * errors become pipe exceptions, and codec failures become frame codec exceptions.
 */
package com.valmerel.io.csl.client.conn.transfer.impl;

import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.io.conn.exception.NotConnectedException;
import com.valmerel.iclc.io.transfer.IPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacket;
import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.io.transfer.raw.IRawPacketTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csl.client.conn.transfer.ICslClientCipheredFramePacketTransferHandler;
import com.valmerel.io.csl.client.exception.CslClientNotConnectedException;
import com.valmerel.io.csl.client.exception.CslClientPipeException;
import com.valmerel.io.csl.client.exception.CslClientRequestFrameCodecException;
import com.valmerel.io.csl.client.exception.CslClientResponseFrameCodecRawPacketException;
import com.valmerel.io.csl.core.frame.CslCipheredFrame;
import com.valmerel.io.csl.core.frame.ICslPacketFactory;
import com.valmerel.io.csl.core.frame.codec.ICslCipheredFrameCodec;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DefaultCslPacketTransferHandlerAdapter implements ICslClientCipheredFramePacketTransferHandler {

	private static final Logger LOGGER = LoggerFactory.getLogger(DefaultCslPacketTransferHandlerAdapter.class);

	private final ICslCipheredFrameCodec cipheredFrameCodec;
	private final ICslPacketFactory cslPacketFactory;
	private final IRawPacketTransferHandler rawPacketTransferHandler;
	private final IRawPacketFactory rawPacketFactory;

	public DefaultCslPacketTransferHandlerAdapter(final ICslCipheredFrameCodec cipheredFrameCodec,
			final IRawPacketTransferHandler rawPacketTransferHandler, final ICslPacketFactory cslPacketFactory)
			throws IllegalArgumentException {
		ArgUtils.assertNotNull(cipheredFrameCodec);
		ArgUtils.assertNotNull(rawPacketTransferHandler);
		ArgUtils.assertNotNull(cslPacketFactory);
		this.cipheredFrameCodec = cipheredFrameCodec;
		this.cslPacketFactory = cslPacketFactory;
		this.rawPacketTransferHandler = rawPacketTransferHandler;
		// The raw packet factory is captured once here, so send always builds packets with the
		// factory the raw handler reported at construction time.
		this.rawPacketFactory = rawPacketTransferHandler.getPacketFactory();
	}

	@Override
	public int getReceiveTimeout() {
		return this.rawPacketTransferHandler.getReceiveTimeout();
	}

	@Override
	public void setReceiveTimeout(final int ms) throws IllegalArgumentException {
		this.rawPacketTransferHandler.setReceiveTimeout(ms);
	}

	@Override
	public IPacket<CslCipheredFrame> receive()
			throws InterruptedException, CslClientNotConnectedException,
			CslClientResponseFrameCodecRawPacketException, CslClientPipeException {
		IRawPacket packet;
		try {
			// A null from the raw handler is passed on as null, so callers must treat null as no
			// packet received.
			packet = this.rawPacketTransferHandler.receive();
			if (packet == null) {
				return null;
			}
			// Trace level logs the whole payload, while debug level logs only its size; the else
			// branch keeps both from being written for the same packet.
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("received: {}", packet.getPayload());
			} else {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("received {} bytes", packet.getPayloadSize());
				}
			}
		} catch (NotConnectedException e) {
			throw new CslClientNotConnectedException("broken pipe", e);
		} catch (IOException e) {
			throw new CslClientPipeException(e);
		} catch (RuntimeException e) {
			// Unexpected runtime errors from the lower layer are reported as pipe failures wrapped
			// in an IOException, so callers only ever see the declared CSL exceptions.
			throw new CslClientPipeException(new IOException("internal error", e));
		}
		// Decoding sits in a second try block so that a codec failure can be reported together
		// with the raw packet that caused it, which has been assigned by this point.
		try {
			final UBytes payload = packet.getPayload();
			// A packet with no payload is logged and dropped, and null is returned just as when no
			// packet arrived at all.
			if (payload == null) {
				LOGGER.info("dropping empty packet: {}", packet);
				return null;
			}
			final CslCipheredFrame frame = this.cipheredFrameCodec.decode(payload);
			return this.cslPacketFactory.createPacket(packet.getSenderAddress(), packet.getReceiverAddress(),
					packet.getTimestamp(), frame);
		} catch (CodecException e) {
			throw new CslClientResponseFrameCodecRawPacketException(packet, e);
		} catch (RuntimeException e) {
			throw new CslClientPipeException(new IOException("internal error", e));
		}
	}

	@Override
	public void send(final IPacket<CslCipheredFrame> packet) throws IllegalArgumentException,
			CslClientNotConnectedException, CslClientRequestFrameCodecException, CslClientPipeException {
		ArgUtils.assertNotNull(packet);
		final CslCipheredFrame data = packet.getPayload();
		try {
			final UBytes bytes = UBytes.createUnsafe(this.cipheredFrameCodec.encode(data));
			IRawPacket rawPacket = this.rawPacketFactory.createPacket(packet.getSenderAddress(),
					packet.getReceiverAddress(), bytes);
			if (LOGGER.isTraceEnabled()) {
				LOGGER.trace("sending: {}", rawPacket.getPayload());
			} else {
				if (LOGGER.isDebugEnabled()) {
					LOGGER.debug("sending {} bytes", rawPacket.getPayloadSize());
				}
			}
			// The packet is handed on only after encoding and packet creation have both succeeded,
			// so a codec failure means nothing is sent.
			this.rawPacketTransferHandler.send(rawPacket);
		} catch (CodecException e) {
			throw new CslClientRequestFrameCodecException(e);
		} catch (NotConnectedException e) {
			throw new CslClientNotConnectedException("broken pipe", e);
		} catch (IOException e) {
			throw new CslClientPipeException(e);
		} catch (RuntimeException e) {
			throw new CslClientPipeException(new IOException("internal error", e));
		}
	}

	@Override
	public void clearReceiveBuffer(int timeout)
			throws InterruptedException, CslClientNotConnectedException, CslClientPipeException {
		try {
			// Only not-connected and I/O failures are translated here, and the timeout reaches the
			// raw handler unchanged.
			this.rawPacketTransferHandler.clearReceiveBuffer(timeout);
		} catch (NotConnectedException e) {
			throw new CslClientNotConnectedException("broken pipe", e);
		} catch (IOException e) {
			throw new CslClientPipeException(e);
		}
	}

}
