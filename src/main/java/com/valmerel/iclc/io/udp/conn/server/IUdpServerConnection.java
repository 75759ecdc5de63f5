package com.valmerel.iclc.io.udp.conn.server;

import com.valmerel.iclc.io.transfer.raw.IRawPacketTransferHandler;
import com.valmerel.iclc.io.udp.conn.IUdpConnection;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;

/**
 * Interface for UDP server connection.
 */
public interface IUdpServerConnection
	extends IUdpConnection
{

	/**
	 * Returns server packet transfer handler.
	 * 
	 * @throws UdpNotConnectedException
	 *          if not connected
	 */
	public IRawPacketTransferHandler getTransferHandler()
		throws UdpNotConnectedException
	;

}
