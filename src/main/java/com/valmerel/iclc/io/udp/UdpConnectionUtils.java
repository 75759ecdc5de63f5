package com.valmerel.iclc.io.udp;

import com.valmerel.iclc.io.udp.conn.IUdpConnection;
import com.valmerel.iclc.io.udp.conn.IUdpConnectionInfoProvider;
import com.valmerel.iclc.io.udp.exception.UdpIOException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.net.NetUtils;

import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;

/**
 * <p>Helper UDP connection functionalities.</p>
 */
public final class UdpConnectionUtils
{
    ////
    // CONSTRUCTORS
    ////

    /**
     * <p>Not allowed to construct.</p>
     */
    private UdpConnectionUtils()
    {}

    ////
    // UTILITY QUERY METHODS
    ////

    /**
     * <p>Dumps the UDP connection information onto standard output stream.</p>
     * 
     * @param conn an UDP connection, which information will be dumped.
     * 
     * @see #dumpConnectionInfo(IUdpConnectionInfoProvider, PrintStream)
     */
    public static void dumpConnectionInfo(IUdpConnection conn)
    {
        UdpConnectionUtils.dumpConnectionInfo(conn, System.out);
    }

    /**
     * <p>Returns the MTU configured <b>locally</b> for the <b>(local)</b> network interface used by a UDP connection,
     * which is bound to the requested (local) address.</p>
     * 
     * @param localAddr The local address used to determine the used network interface's MTU.
     * 
     * @return The MTU for the requested (local) address.
     * 
     * @throws UdpIOException If the MTU can't be retrieved from the network interface.
     * 
     * @see #getMTU(InetAddress)
     */
    public static int getMTU(InetSocketAddress localAddr)
            throws UdpIOException
    {
        ArgUtils.assertNotNull(localAddr);
        return getMTU(localAddr.getAddress());
    }

    ////
    // UTILITY IMPL. METHODS
    ////

    /**
     * <p>Dumps the information of given UDP connection onto the given print stream.</p>
     * 
     * @param connInfo the provider of the connection information to dump.
     * @param out the target print stream.
     * 
     * @throws IllegalArgumentException If any of the given argument is {@code null}.
     */
    public static void dumpConnectionInfo(IUdpConnectionInfoProvider connInfo, PrintStream out)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(connInfo);
        ArgUtils.assertNotNull(out);

        out.println("** UDP connection info: **");
        try
        {
            out.println("- bound to (local) address: " + connInfo.getLocalAddress());
            out.println("- connected to (remote) address: " + connInfo.getRemoteAddress());
        }
        catch (Exception e)
        {
            e.printStackTrace(out);
        }
        out.println("**************************************");
    }

    /**
     * <p>Returns the MTU configured <b>locally</b> for the <b>(local)</b> network interface, which is bound to the
     * requested (local) address.</p>
     * 
     * @param localInetAddr The local address used to determine the used network interface's MTU.
     * 
     * @return The MTU for the requested (local) address.
     * 
     * @throws UdpIOException If the MTU can't be retrieved from the network interface.
     * 
     * @see #getMTU(InetSocketAddress)
     */
    public static int getMTU(InetAddress localInetAddr)
            throws UdpIOException
    {
        ArgUtils.assertNotNull(localInetAddr);
        try
        {
            final NetworkInterface localNetIf = NetworkInterface.getByInetAddress(localInetAddr);
            if (localNetIf == null)
                throw new IOException("failed to retrieve network interface");

            return localNetIf.getMTU();
        }
        catch (IOException ioEx)
        {
            throw new UdpIOException("failed to retrieve MTU", ioEx);
        }
    }

    /**
     * <p>Dumps the data of given network interface onto the provided print stream.</p>
     * 
     * @param netIf the network interface which data should be dumped.
     * @param out the target print stream, where the given network interface data will be dumped.
     * 
     * @throws IllegalArgumentException If provided print stream is {@code null}.
     */
    public static void dumpNetworkInterface(NetworkInterface netIf, PrintStream out)
            throws IllegalArgumentException
    {
        ArgUtils.assertNotNull(out);

        if (netIf == null)
        {
            out.println("[NULL]");
            return;
        }
        out.println("name: " + netIf.getName() + " (" + netIf.getDisplayName() + ")");
        try
        {
            out.println("MTU: " + netIf.getMTU());
        }
        catch (SocketException sockEx)
        {
            out.println("MTU: N/A (" + sockEx.toString() + ")");
        }
        try
        {
            out.println("MAC: " + NetUtils.macAddressDataToString(netIf.getHardwareAddress()));
        }
        catch (Exception ex)
        {
            out.println("MAC: N/A (" + ex.toString() + ")");
        }
        final List<InterfaceAddress> netIfAddrList = netIf.getInterfaceAddresses();
        if (netIfAddrList.isEmpty())
            out.println("addresses: -NONE-");
        else
        { // Print addresses of the network interface:
            out.println("addresses: (address/netmask_length [broadcast_address])");
            for (InterfaceAddress addr : netIfAddrList)
                out.println("* " + addr);
        }
    }

    /**
     * <p>Dumps the information about network interfaces currently available on host machine onto the provided print
     * stream.</p>
     * 
     * @param out a target (print stream), where the information about available network interfaces will be dumped.
     * 
     * @throws SocketException If occurres while retrieving the network interfaces.
     * @throws IllegalArgumentException If provided print stream is {@code null}.
     */
    public static void dumpNetworkInterfaces(PrintStream out)
            throws IllegalArgumentException, SocketException
    {
        ArgUtils.assertNotNull(out);

        for (Enumeration<NetworkInterface> netIfEnum = NetworkInterface.getNetworkInterfaces(); netIfEnum
                .hasMoreElements();)
        {
            UdpConnectionUtils.dumpNetworkInterface(netIfEnum.nextElement(), out);
            out.println();
        }
    }

    /**
     * <p>Retrieves the broadcast address of a network interface, which is associated with a requested local IP
     * address.</p>
     * 
     * @param localInetAddr the local IP address used to determine the associated network interface, which broadcast
     *        address will be returned.
     * 
     * @return The broadcast IP address, if its defined for the associated network interface, {@code null} otherwise.
     * 
     * @throws SocketException If occurres while retrieving the network interface information.
     * 
     * @throws IllegalArgumentException If local (interfase) address is {@code null}.
     */
    public static InetAddress getBroadcastAddress(InetAddress localInetAddr)
            throws IllegalArgumentException, SocketException
    {
        ArgUtils.assertNotNull(localInetAddr);

        final NetworkInterface netInterface = NetworkInterface.getByInetAddress(localInetAddr);
        if (netInterface == null)
            return null;

        for (InterfaceAddress addr : netInterface.getInterfaceAddresses())
            if (localInetAddr.equals(addr.getAddress()))
                return addr.getBroadcast();

        return null;
    }

    /**
     * <p>Returns the limited broadcast address for the IP protocol version 4.</p>
     * 
     * @return <i>255.255.255.255</i>
     * 
     * @throws IllegalStateException If the creation of InetAddress instance failed - should NEVER happen.
     * 
     * @see UdpConstants#IP4_INADDR_BROADCAST
     */
    public static InetAddress getLimitedBroadcastAddress()
            throws IllegalStateException
    {
        try
        {
            final byte[] addrBrc = new byte[UdpConstants.IP4_ADDRESS_LENGTH];
            Arrays.fill(addrBrc, (byte) 0xff);
            return InetAddress.getByAddress(addrBrc);
        }
        catch (UnknownHostException e)
        {
            throw new IllegalStateException(e); // Shouldn't happen EVER!
        }
    }

    /**
     * <p>Return the loopback address for the IP protocol version 4.</p>
     * 
     * @return <i>127.0.0.1</i>
     * 
     * @throws IllegalStateException If the creation of InetAddress instance failed - should NEVER happen.
     * 
     * @see UdpConstants#IP4_INADDR_LOOPBACK
     */
    public static InetAddress getLoopbackAddress()
            throws IllegalStateException
    {
        try
        {
            final byte[] addrLoop = new byte[] { 127, 0, 0, 1 };
            return InetAddress.getByAddress(addrLoop);
        }
        catch (UnknownHostException e)
        {
            throw new IllegalStateException(e); // Shouldn't happen EVER!
        }
    }

    /**
     * <p>Resolves unresolved socket address into resolved socket address, which is ready for usage.</p>
     * 
     * @param socketAddr a socket address, which hostname (or the IP address itself) should be resolved (DNS).
     * 
     * @return The provided socket address itself, when its already resolved or a new (resolved) socket address object.
     * 
     * @throws IllegalArgumentException If provided socket address is {@code null}.
     * @throws UnknownHostException If the name service resolution (DNS look-up) failed.
     */
    public static InetSocketAddress getResolvedAddress(InetSocketAddress socketAddr)
            throws IllegalArgumentException, UnknownHostException
    {
        ArgUtils.assertNotNull(socketAddr);

        if (socketAddr.isUnresolved() == false)
            return socketAddr;

        final InetAddress resolvedInetAddr = InetAddress.getByName(socketAddr.getHostName());
        return new InetSocketAddress(resolvedInetAddr, socketAddr.getPort());
    }

    /**
     * <p>Return the wildcard address for the IP protocol version 4.</p>
     * 
     * @return <i>0.0.0.0</i>
     * 
     * @throws IllegalStateException If the creation of InetAddress instance failed - should NEVER happen.
     * 
     * @see UdpConstants#IP4_INADDR_ANY
     */
    public static InetAddress getWildcardAddress()
            throws IllegalStateException
    {
        try
        {
            final byte[] addrLoop = new byte[UdpConstants.IP4_ADDRESS_LENGTH];
            Arrays.fill(addrLoop, (byte) 0);
            return InetAddress.getByAddress(addrLoop);
        }
        catch (UnknownHostException e)
        {
            throw new IllegalStateException(e); // Shouldn't happen EVER!
        }
    }
}
