package com.valmerel.iclc.io.udp.conn.impl;

import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.io.udp.conn.IUdpConnection;
import com.valmerel.iclc.io.udp.conn.UdpEpAddress;
import com.valmerel.iclc.io.udp.conn.exception.UdpConnectFailedException;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.net.NetUtils;
import lombok.SneakyThrows;

import java.io.IOException;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

/**
 * Lifecycle: socket is null until connect(), which opens it unbound and lets initTransfer() bind
 * and configure it; disconnect() closes it and sets it back to null. Buffer sizes may change only
 * while disconnected.
 */
public abstract class AbstractUdpIpConnection implements IUdpConnection {

	/**
	 * Low layer connection state.
	 */
	public DatagramSocket socket = null;

	/**
	 * Packet receive buffer size.
	 */
	public int receiveBufferSize = 8192;

	/**
	 * Packet send buffer size.
	 */
	public int sendBufferSize = 8192;

	/**
	 * Binds socket to specified local address.
	 * 
	 * @param localSocketAddress
	 *         socket address to bind to (must not be {@code null})
	 * 
	 * @throws IllegalArgumentException
	 *          if specified address is {@code null}
	 * @throws IllegalStateException
	 *          if there is no open socket
	 * @throws UdpConnectFailedException
	 *          if resolving or binding fails
	 */
	@SneakyThrows
	public final synchronized void bindSocket( InetSocketAddress localSocketAddress )
	{
		ArgUtils.assertNotNull(localSocketAddress);

		// Bind and connect work only on the socket opened by connect(), so they must run from
		// initTransfer() or later.
		if (socket == null || socket.isClosed()) {
			throw new IllegalStateException("internal error: no socket");
		}

		/* resolve local end-point */ {
			InetSocketAddress localEp = localSocketAddress;
			// Only unresolved addresses go through a lookup; resolved ones are bound as given.
			if (localEp.isUnresolved()) {
				try {
					localEp = NetUtils.resolveSocketAddress(localEp);
				}
				catch (UnknownHostException cause) {
					throw new UdpConnectFailedException("failed to resolve local address: " + localEp, cause);
				}
			}

			try {
				// The socket was created with a null address, so it is still unbound here; a
				// second bind on the same socket fails and is wrapped.
				socket.bind(localEp);
			}
			catch (Exception cause) {
				throw new UdpConnectFailedException("failed to bind socket to address: " + localEp, cause);
			}
		}
	}

	/**
	 * Connects socket to specified remote server address and applies buffer sizes.
	 * 
	 * @param remoteServerSocketAddress
	 *         UDP client remote server socket address (must not be {@code null})
	 * 
	 * @throws IllegalArgumentException
	 *          if specified address is {@code null}
	 * @throws IllegalStateException
	 *          if there is no open socket
	 * @throws UdpConnectFailedException
	 *          if resolving, connecting or applying settings fails
	 */
	@SneakyThrows
	public final synchronized void connectSocket( InetSocketAddress remoteServerSocketAddress )
	{
		ArgUtils.assertNotNull(remoteServerSocketAddress);

		if (socket == null || socket.isClosed()) {
			throw new IllegalStateException("internal error: no socket");
		}

		// resolve remote end-point
		InetSocketAddress remoteEp = remoteServerSocketAddress;
		if (remoteEp.isUnresolved()) {
			try {
				remoteEp = NetUtils.resolveSocketAddress(remoteEp);
			}
			catch (UnknownHostException cause) {
				throw new UdpConnectFailedException("failed to resolve remote server address: " + remoteEp, cause);
			}
		}

		// connect
		try {
			// After this the socket exchanges datagrams only with this peer.
			socket.connect(remoteEp);
		}
		catch (Exception cause) {
			throw new UdpConnectFailedException("failed to connect socket to: " + remoteEp, cause);
		}

		/* apply socket settings */ {
			// receive buffer size
			try {
				// Sizes are applied after connecting, so values set while disconnected take effect
				// on the next connect.
				socket.setReceiveBufferSize(receiveBufferSize);
			}
			catch (Exception cause) {
				throw new UdpConnectFailedException("failed to update receive buffer size to: " + receiveBufferSize, cause);
			}

			// send buffer size
			try {
				socket.setSendBufferSize(sendBufferSize);
			}
			catch (Exception cause) {
				throw new UdpConnectFailedException("failed to update send buffer size to: " + sendBufferSize, cause);
			}
		}
	}

	/**
	 * Clears transfer handler.
	 */
	public abstract void clearTransferHandler();

	@Override
	public synchronized void connect() throws IllegalStateException, UdpConnectFailedException {
		// A second connect() without disconnect() is refused before the cleanup block, so the open
		// socket is kept.
		if (socket != null) {
			throw new IllegalStateException();
		}
		try {
			try {
				// initTransfer() may throw it undeclared; this makes the catch below legal
				if (false) {
					throw (UdpConnectFailedException) null;
				}
				// Opened unbound so options such as broadcast can be set before initTransfer()
				// binds it.
				socket = new DatagramSocket(null);
				// transfer handler
				this.initTransfer();
			}
			catch (UdpConnectFailedException cause) {
				throw cause;
			}
			catch (IOException cause) {
				throw new UdpConnectFailedException("failed to open socket", cause);
			}
			catch (RuntimeException cause) {
				// Unchecked failures from initTransfer() also surface as
				// UdpConnectFailedException.
				throw new UdpConnectFailedException("failed to open socket due to internal error", cause);
			}
		}
		catch (Throwable cause) {
			/* force cleanup if connect failed */
			this.disconnect();
			// After cleanup socket is null again, so connect() can be retried; precise rethrow
			// keeps this within the declared throws clause.
			throw cause;
		}
	}

	/**
	 * Initializes transfer.
	 */
	public abstract void initTransfer();

	@Override
	public synchronized void disconnect() {
		if (socket != null) {
			// Nulling the field makes isConnected() false; the handler is cleared even when no
			// socket exists, so repeated calls are harmless.
			socket.disconnect();
			socket.close();
			socket = null;
		}
		// clear transfer handler
		this.clearTransferHandler();
	}

	/**
	 * Enables/disables broadcast support for this connection.
	 * 
	 * @param isEnabled
	 *         {@code true} - enable broadcast support,
	 *         {@code false} - disable broadcast support
	 */
	@SneakyThrows
	public final synchronized void setBroadcastEnabled( boolean isEnabled ) {
		try {
			// Needs an open socket; any failure here, including a missing socket, surfaces as
			// UdpConnectFailedException.
			if (socket.getBroadcast() != isEnabled) {
				socket.setBroadcast(isEnabled);
			}
		} catch (Exception cause) {
			throw new UdpConnectFailedException("failed to set SO_BROADCAST to: " + isEnabled, cause);
		}
	}

	@Override
	@SneakyThrows
	public final void finalize() {
		// Not synchronized, so the field is read once into a local; close errors are ignored.
		DatagramSocket socket = this.socket;
		if (socket != null) {
			try {
				socket.close();
			}
			catch (Exception cause) {
				// ignore
			}
		}
		super.finalize();
	}

	@Override
	public synchronized UdpEpAddress getLocalAddress() throws UdpNotConnectedException {
		// check state
		if (socket == null || socket.isClosed()) {
			throw new UdpNotConnectedException("socket closed");
		}

		// not bound
		if (socket.isBound() == false) {
			// An open but unbound socket returns null rather than throwing.
			return null;
		}

		// get local address
		InetSocketAddress localAddr = (InetSocketAddress)socket.getLocalSocketAddress();

		// return
		return new UdpEpAddress(localAddr);
	}

	@Override
	public IConnectionInfoProvider getLowerLayerConnectionInfo() {
		return null;
	}

	@Override
	public synchronized int getReceiveBufferSize() {
		return this.receiveBufferSize;
	}

	@Override
	public synchronized UdpEpAddress getRemoteAddress() throws UdpNotConnectedException {
		// check state
		if (socket == null || socket.isClosed()) {
			throw new UdpNotConnectedException("socket closed");
		}
		// get address
		final InetSocketAddress remoteSocketAddress = (InetSocketAddress)socket.getRemoteSocketAddress();
		// Null while the socket has no connected peer.
		if (remoteSocketAddress == null) {
			return null;
		}
		// return result
		return new UdpEpAddress(remoteSocketAddress);
	}

	@Override
	public synchronized int getSendBufferSize() {
		return this.sendBufferSize;
	}

	@Override
	public synchronized boolean isConnected() {
		// An open socket counts as connected even before it is bound.
		return (socket != null && socket.isClosed() == false);
	}

	@Override
	public synchronized void setReceiveBufferSize(final int receiveBufferSize)
		throws IllegalArgumentException, IllegalStateException
	{
		// check argument
		ArgUtils.assertUIntNotZero(receiveBufferSize);

		// check state
		if (isConnected()) {
			// Changing sizes of a live socket is refused; disconnect first.
			throw new IllegalStateException("not permitted when connected");
		}

		// update size
		this.receiveBufferSize = receiveBufferSize;
	}

	@Override
	public synchronized void setSendBufferSize(final int sendBufferSize)
		throws IllegalArgumentException, IllegalStateException
	{
		// check argument
		ArgUtils.assertUIntNotZero(sendBufferSize);

		// check state
		if (isConnected()) {
			throw new IllegalStateException("not permitted when connected");
		}

		// update size
		this.sendBufferSize = sendBufferSize;
	}
}
