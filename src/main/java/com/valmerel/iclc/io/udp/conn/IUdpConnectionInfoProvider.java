/*
 * Declares how a UDP connection reports its local and remote endpoints as UdpEpAddress values,
 * throwing UdpNotConnectedException when an endpoint is unavailable.
 */
package com.valmerel.iclc.io.udp.conn;

import com.valmerel.iclc.io.conn.IConnectionInfoProvider;
import com.valmerel.iclc.io.udp.conn.exception.UdpNotConnectedException;

public interface IUdpConnectionInfoProvider extends IConnectionInfoProvider {
    public UdpEpAddress getLocalAddress() throws UdpNotConnectedException;

    public UdpEpAddress getRemoteAddress() throws UdpNotConnectedException;
}
