/*
 * Declares a unicast UDP client that exposes a data-level transfer handler and throws
 * UdpNotConnectedException before setup.
 */
package com.valmerel.iclc.io.udp.conn.client;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;

public interface IUdpUnicastClientConnection extends IUdpClientConnection {
    public IRawDataTransferHandler getTransferHandler() throws UdpNotConnectedException;
}
