package com.valmerel.iclc.io.udp.conn.server;

import com.valmerel.iclc.io.udp.conn.SimpleIpNetConnectionSettings;

import java.net.InetSocketAddress;

/**
 * Interface for UDP server connection factory.
 */
public interface IUdpServerConnectionFactory
{

	/**
	 * Creates UDP server connection using specified simple IP connection settings.
	 * 
	 * @param settings
	 *         simple IP connection local settings to use when creating server connection
	 *         (must not be {@code null})
	 * 
	 * @throws IllegalArgumentException
	 *          if some specified setting is invalid
	 * 
	 * @return new UDP server connection instance
	 */
	public IUdpServerConnection createUdpServerConnection( final SimpleIpNetConnectionSettings settings )
		throws IllegalArgumentException
	;

	/**
	 * Creates UDP server connection that will be bound to specified local IP socket address.
	 * 
	 * @param localIpSocketAddress
	 *         local IP socket address to bind to when creating server connection (must not be {@code null})
	 * 
	 * @throws IllegalArgumentException
	 *          if some specified setting is invalid
	 * 
	 * @return new UDP server connection instance
	 */
	public IUdpServerConnection createUdpServerConnection( final InetSocketAddress localIpSocketAddress )
		throws IllegalArgumentException
	;

}
