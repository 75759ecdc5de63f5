package com.valmerel.iclc.io.udp.conn.server.impl;

import com.valmerel.iclc.io.transfer.raw.IRawPacketTransferHandler;
import com.valmerel.iclc.io.udp.conn.exception.UdpConnectFailedException;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;
import com.valmerel.iclc.io.udp.conn.impl.AbstractUdpIpConnection;
import com.valmerel.iclc.io.udp.conn.server.IUdpServerConnection;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;
import lombok.SneakyThrows;

import java.net.InetSocketAddress;

/**
 * Datagram based UDP {@link IUdpServerConnection} implementation.
 * <p>
 * Has following specifics/properties:
 * <ul>
 *   <li>
 *     The local address, specified on construction, is bound when connecting to be used as
 *     local end-point. Broadcast is enabled on connect.
 *   </li>
 *   <li>
 *     Transfer handler is created using factory, specified on construction, each time on connect.
 *   </li>
 *   <li>
 *     Each connection is independent to any other - each instance has it's own
 *     {@link java.net.DatagramSocket} connection instance.
 *   </li>
 * </ul>
 * <p>
 * Internal structure is following:
 * <ul>
 *   <li>This class</li>
 *   <li>{@link IUdpTransferHandlerFactory} - for creating transfer handler on connect</li>
 * </ul>
 */
public class DefaultUdpServerConnection
	extends AbstractUdpIpConnection
	implements IUdpServerConnection
{

	/**
	 * Local socket bind address.
	 */
	private final InetSocketAddress localAddress;

	/**
	 * Connected packet transfer handler.
	 */
	private IRawPacketTransferHandler transferHandler = null;

	/**
	 * Transfer handler factory.
	 */
	private final IUdpTransferHandlerFactory transferHandlerFactory;

	/**
	 * Creates new UDP server connection.
	 * 
	 * @param localAddress
	 *         local address of this endpoint
	 * @param transferHandlerFactory
	 *         packet transfer handler factory to be used
	 * 
	 * @throws IllegalArgumentException
	 *          if some argument is invalid
	 */
	public DefaultUdpServerConnection( InetSocketAddress localAddress, IUdpTransferHandlerFactory transferHandlerFactory )
		throws IllegalArgumentException
	{
		// Both are required because connect() binds to the address and builds the handler from the
		// factory.
		ArgUtils.assertNotNull(localAddress);
		ArgUtils.assertNotNull(transferHandlerFactory);

		this.localAddress = localAddress;
		this.transferHandlerFactory = transferHandlerFactory;
	}

	@Override
	public final synchronized void clearTransferHandler() {
		// Also runs from disconnect() after a failed connect, so getTransferHandler() then reports
		// not connected.
		this.transferHandler = null;
	}

	/**
	 * Order matters: broadcast is set on the unbound socket, then it is bound, then the handler is
	 * built from the bound socket. Runs inside connect(), which disconnects on any failure here.
	 */
	@Override
	@SneakyThrows
	public final synchronized void initTransfer() {
		// enable broadcast
		this.setBroadcastEnabled(true);
		
        // bind
        this.bindSocket(localAddress);
        
		try {
			// create and set transfer handler
			transferHandler = transferHandlerFactory.createPacketTransferHandler(socket);
		} catch (Exception cause) {
			throw new UdpConnectFailedException("failed to create transfer handler", cause);
		}
		// A null handler counts as failure, so after a successful connect getTransferHandler()
		// never returns null.
		if (transferHandler == null) {
			throw new UdpConnectFailedException("failed to create transfer handler, got NULL");
		}
	}

	@Override
	public synchronized IRawPacketTransferHandler getTransferHandler() throws UdpNotConnectedException {
		// The handler is non-null only between a successful connect and disconnect, so it doubles
		// as the connected flag.
		IRawPacketTransferHandler transferHandler = this.transferHandler;
		if (transferHandler == null) {
			throw new UdpNotConnectedException();
		}
		return transferHandler;
	}
}
