/*
 * Wraps an InetSocketAddress as an endpoint address tagged "UDP", shown as that tag, a colon and
 * the socket address's own string form.
 */
package com.valmerel.iclc.io.udp.conn;

import com.valmerel.iclc.io.conn.address.impl.AbstractEpAddress;

import java.net.InetSocketAddress;

public class UdpEpAddress extends AbstractEpAddress<InetSocketAddress> {

    public static final String EP_TYPE = "UDP";

    public UdpEpAddress(InetSocketAddress details) throws IllegalArgumentException {
        super(EP_TYPE, details);
    }

    @Override
    public String toDisplayableString() {
        return EP_TYPE + ":" + details;
    }
}
