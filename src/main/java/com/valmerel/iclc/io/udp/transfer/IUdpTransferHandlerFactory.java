package com.valmerel.iclc.io.udp.transfer;

import com.valmerel.iclc.io.transfer.raw.IRawDataTransferHandler;
import com.valmerel.iclc.io.transfer.raw.IRawPacketFactory;
import com.valmerel.iclc.io.udp.exception.UdpIOException;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.net.DatagramSocket;
import java.net.InetSocketAddress;

/**
 * Builds transfer handlers around a DatagramSocket the caller creates and configures. The handlers
 * here never close the socket, so closing it stays with the caller. Packet handlers address each
 * send by the packet's receiver; the data handler always sends to the socket's connected remote
 * address. In the default implementation, broadcast handlers need SO_BROADCAST enabled and data
 * handlers need it disabled, and a violation raises UdpIOException rather than changing the
 * option.
 */
public interface IUdpTransferHandlerFactory {
    
    /**
     * @return the {@linkplain IRawPacketFactory} used to create the
     *         {@linkplain IRawPacket packet objects}
     */
    IRawPacketFactory getPacketFactory();
    
    /**
     * @return the {@linkplain ITimeoutFactory timeout factory} used by the
     *         created transfer handlers
     */
    ITimeoutFactory getTimeoutFactory();
    
    /**
     * Creates a raw broadcast {@linkplain IRawPacketTransferHandler packet
     * transfer handler} for the given DatagramSocket and (multicast) UDP
     * address.
     * 
     * @param socket the DatagramSocket connected to a local UDP
     *            {@linkplain IEpAddress address}
     * @param multicastAddress the UDP address to send packets to
     * @return the {@linkplain IRawPacketTransferHandler packet transfer handler}
     * @throws IllegalArgumentException if {@code socket} is {@code null}
     * @throws UdpIOException if the
     *             {@linkplain IRawPacketTransferHandler packet transfer handler}
     *             could not be initialized.
     */
    IUdpPacketTransferHandler createBroadcastPacketTransferHandler(DatagramSocket socket,
            InetSocketAddress multicastAddress) throws IllegalArgumentException, UdpIOException;
    
    /**
     * Creates a raw {@linkplain IRawDataTransferHandler data transfer handler}
     * for the given DatagramSocket.
     * 
     * @param socket the DatagramSocket connected to a local UDP
     *            {@linkplain IEpAddress address}
     * @return the {@linkplain IRawDataTransferHandler data transfer handler}
     * @throws IllegalArgumentException if {@code socket} is {@code null}
     * @throws UdpIOException if the
     *             {@linkplain IRawDataTransferHandler data transfer handler}
     *             could not be initialized.
     */
    IRawDataTransferHandler createDataTransferHandler(DatagramSocket socket)
            throws IllegalArgumentException, UdpIOException;
    
    /**
     * Creates a raw {@linkplain IRawPacketTransferHandler packet transfer
     * handler} for the given DatagramSocket.
     * 
     * @param socket the DatagramSocket connected to a local UDP
     *            {@linkplain IEpAddress address}
     * @return the {@linkplain IRawPacketTransferHandler packet transfer handler}
     * @throws IllegalArgumentException if {@code socket} is {@code null}
     * @throws UdpIOException if the
     *             {@linkplain IRawPacketTransferHandler packet transfer handler}
     *             could not be initialized.
     */
    IUdpPacketTransferHandler createPacketTransferHandler(DatagramSocket socket)
            throws IllegalArgumentException, UdpIOException;
    
}
