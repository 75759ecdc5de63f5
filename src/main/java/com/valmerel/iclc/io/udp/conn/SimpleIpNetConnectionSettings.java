/*
 * Holds a local and a remote address-and-port pair for an IP connection and turns each pair into
 * an InetSocketAddress on request. Addresses start as the empty string and ports as 0. An empty
 * address means no host, so the built socket address is a wildcard address carrying only the port.
 * A non-empty host is left unresolved for the caller to resolve later. The setters reject null
 * addresses and ports outside 0 to 65535, so the address fields are never null.
 */
package com.valmerel.iclc.io.udp.conn;

import com.valmerel.iclc.model.core.dto.AbstractDto;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.net.InetSocketAddress;

public class SimpleIpNetConnectionSettings extends AbstractDto<SimpleIpNetConnectionSettings> {

    public static final int PORT_MAX = 65535;
    public static final int PORT_MIN = 0;

    private int localPort = 0;
    private String localAddress = "";
    private int remotePort = 0;
    private String remoteAddress = "";

    private InetSocketAddress createSocketAddress(String address, int port) {
        if (address == null || address.length() == 0) {
            return new InetSocketAddress(port);
        }
        else {
            return InetSocketAddress.createUnresolved(address, port);
        }
    }

    public void clearLocalAddress() {
        localAddress = "";
        localPort = 0;
    }

    public void clearRemoteAddress() {
        remoteAddress = "";
        remotePort = 0;
    }

    /**
     * The argument is cast without a type check, so passing any other DTO type throws
     * ClassCastException.
     */
    @Override
    public final void copyFrom(AbstractDto dto) {
        SimpleIpNetConnectionSettings other = (SimpleIpNetConnectionSettings)dto;
        this.localAddress = other.localAddress;
        this.localPort = other.localPort;
        this.remoteAddress = other.remoteAddress;
        this.remotePort = other.remotePort;
    }

    public String getLocalAddress() {
        return localAddress;
    }

    public int getLocalPort() {
        return localPort;
    }

    public InetSocketAddress getLocalSocketAddress() {
        return createSocketAddress(localAddress, localPort);
    }

    public String getRemoteAddress() {
        return remoteAddress;
    }

    public int getRemotePort() {
        return remotePort;
    }

    public InetSocketAddress getRemoteSocketAddress() {
        return createSocketAddress(remoteAddress, remotePort);
    }

    /**
     * Returns true for any non-empty string, even one that is not a usable host; calling length()
     * is safe because the setters never store null.
     */
    public boolean hasLocalAddress() {
        return localAddress.length() > 0;
    }

    public boolean hasRemoteAddress() {
        return remoteAddress.length() > 0;
    }

    public void setLocalAddress(String localAddress) throws IllegalArgumentException {
        ArgUtils.assertNotNull(localAddress);
        this.localAddress = localAddress;
    }

    public void setLocalPort(int localPort) throws IllegalArgumentException {
        ArgUtils.assertInRange(localPort, PORT_MIN, PORT_MAX);
        this.localPort = localPort;
    }

    public void setRemoteAddress(String remoteAddress) throws IllegalArgumentException {
        ArgUtils.assertNotNull(remoteAddress);
        this.remoteAddress = remoteAddress;
    }

    public void setRemotePort(int remotePort) throws IllegalArgumentException {
        ArgUtils.assertInRange(remotePort, PORT_MIN, PORT_MAX);
        this.remotePort = remotePort;
    }
}
