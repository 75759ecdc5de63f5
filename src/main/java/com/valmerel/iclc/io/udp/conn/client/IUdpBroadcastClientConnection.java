/*
 * Declares a broadcast UDP client whose broadcast target and packet-level transfer handler are
 * readable only after setup, and otherwise throw UdpNotConnectedException.
 */
package com.valmerel.iclc.io.udp.conn.client;

import com.valmerel.iclc.io.transfer.raw.IRawPacketTransferHandler;
import com.valmerel.iclc.io.udp.conn.UdpEpAddress;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;

public interface IUdpBroadcastClientConnection extends IUdpClientConnection {
    public UdpEpAddress getBroadcastAddress() throws UdpNotConnectedException;

    public IRawPacketTransferHandler getTransferHandler() throws UdpNotConnectedException;
}
