/*
 * Marker type grouping client-side UDP connections; adds no members of its own.
 */
package com.valmerel.iclc.io.udp.conn.client;

import com.valmerel.iclc.io.udp.conn.IUdpConnection;

public interface IUdpClientConnection extends IUdpConnection {
}
