/*
 * Declares a UDP connection that adds readable and settable send and receive buffer sizes to a
 * general connection, plus lookup of its local and remote endpoints.
 */
package com.valmerel.iclc.io.udp.conn;

import com.valmerel.iclc.io.conn.IConnection;

public interface IUdpConnection extends IConnection, IUdpConnectionInfoProvider {
    public static final int DEFAULT_BUFFER_SIZE = 8192;

    public int getReceiveBufferSize();

    public int getSendBufferSize();

    public void setReceiveBufferSize(int size) throws IllegalArgumentException, IllegalStateException;

    public void setSendBufferSize(int size) throws IllegalArgumentException, IllegalStateException;
}
