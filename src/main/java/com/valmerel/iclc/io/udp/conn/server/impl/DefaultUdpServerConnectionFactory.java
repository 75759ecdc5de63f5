package com.valmerel.iclc.io.udp.conn.server.impl;

import com.valmerel.iclc.io.udp.conn.SimpleIpNetConnectionSettings;
import com.valmerel.iclc.io.udp.conn.server.IUdpServerConnection;
import com.valmerel.iclc.io.udp.conn.server.IUdpServerConnectionFactory;
import com.valmerel.iclc.io.udp.transfer.IUdpTransferHandlerFactory;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.net.InetSocketAddress;

/**
 * Each call returns a new, independent, not yet connected connection; all share the one transfer
 * handler factory.
 */
public class DefaultUdpServerConnectionFactory
	implements IUdpServerConnectionFactory
{

	/**
	 * Transfer handler factory passed to created connections.
	 */
	private final IUdpTransferHandlerFactory transferHandlerFactory;

	@Override
	public IUdpServerConnection createUdpServerConnection(SimpleIpNetConnectionSettings settings)
		throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(settings);
		// Delegates so both overloads apply the same null check; a null local address from the
		// settings is rejected there.
		return this.createUdpServerConnection(settings.getLocalSocketAddress());
	}

	@Override
	public IUdpServerConnection createUdpServerConnection(InetSocketAddress localIpSocketAddress)
		throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(localIpSocketAddress);
		// Nothing is opened or bound here; that happens when the caller calls connect().
		return new DefaultUdpServerConnection(localIpSocketAddress, this.transferHandlerFactory);
	}

	/**
	 * Creates UDP server connection factory that will use specified UDP packet transfer handler factory.
	 * 
	 * @param packetTransferHandlerFactory
	 *         UDP packet transfer handler factory to use (must not be {@code null})
	 * 
	 * @throws IllegalArgumentException
	 *          if specified argument is {@code null}
	 */
	public DefaultUdpServerConnectionFactory( IUdpTransferHandlerFactory packetTransferHandlerFactory )
		throws IllegalArgumentException
	{
		// Checked once here so every created connection gets a non-null handler factory.
		ArgUtils.assertNotNull(packetTransferHandlerFactory);

		this.transferHandlerFactory = packetTransferHandlerFactory;
	}
}
