/*
 * Declares how client connections are built from address settings, one method giving a broadcast
 * connection and the other a unicast one.
 */
package com.valmerel.iclc.io.udp.conn.client;

import com.valmerel.iclc.io.udp.conn.SimpleIpNetConnectionSettings;

public interface IUdpClientConnectionFactory {
    public IUdpBroadcastClientConnection createUdpClientBroadcastConnection(
            SimpleIpNetConnectionSettings settings) throws IllegalArgumentException;

    public IUdpUnicastClientConnection createUdpClientConnection(
            SimpleIpNetConnectionSettings settings) throws IllegalArgumentException;
}
