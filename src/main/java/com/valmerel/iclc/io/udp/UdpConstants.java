package com.valmerel.iclc.io.udp;

/**
 * <p>UDP protocol related constants.</p>
 */
public final class UdpConstants
{
    ////
    // CONSTANTS - RESOLVED INET AND LOCAL HOSTNAMES
    ////

    /**
     * <p>The resolved IP address of the loopback host name.</p>
     */
    public static final String IP4_INADDR_LOOPBACK = "127.0.0.1";

    /**
     * <p>The (resolved) IP address of all local network interfaces.</p>
     * <p>Its also called the wildcard IP address.</p>
     */
    public static final String IP4_INADDR_ANY = "0.0.0.0";

    /**
     * <p>The (resolved) IP address use to broadcast messages to all listening systems in the same sub-net.</p>
     */
    public static final String IP4_INADDR_BROADCAST = "255.255.255.255";

    ////
    // CONSTANTS - UNRESOLVED HOST NAMES
    ////

    /**
     * <p>The local host name - <i>localhost</i> (can be resolved locally).</p>
     */
    public static final String HOSTNAME_LOCALHOST = "localhost";

    ////
    // CONSTANTS - PORT NUMBERS
    ////

    /**
     * <p>The minimum (valid) (UDP) port number.
     * <p><i>Port number value is stored (internally, in transport layer protocol header) as 2-byte long unsigned
     * value.</i></p>
     */
    public static final int PORT_MIN = 0;

    /**
     * <p>The maximum (valid) (UDP) port number.
     * <p><i>Port number value is stored (internally, in transport layer protocol header) as 2-byte long unsigned
     * value.</i></p>
     */
    public static final int PORT_MAX = 65535;

    /**
     * <p>This is special port number, which is basically used to set the local UDP port to <i>any</i> (wildcard) value.
     * This corresponds to the <i>INADDR_ANY</i>.</p>
     */
    public static final int PORT_ANY = PORT_MIN;

    ////
    // CONSTANTS - IP HEADER SIZE
    ////

    /**
     * <p>The length (size) of (IPv4) address in bytes.</p>
     */
    public static final int IP4_ADDRESS_LENGTH = 4;

    /**
     * <p>The minimum (static) length of the IP header.
     * <p><i>IP header has optional (following the last static) fields (for example option), which could make its length
     * up to the {@link #IP_HEADER_SIZE_MAX} bytes long.</i></p>
     */
    public static final int IP_HEADER_SIZE_MIN = 20;

    /**
     * <p>The maximum length of the IP header.
     * <p><i>IP header has optional (following the last static) fields (for example option), which increase its length
     * up to the {@link #IP_HEADER_SIZE_MAX} bytes long.</i></p>
     */
    public static final int IP_HEADER_SIZE_MAX = 60;

    ////
    // CONSTANTS - SIZES
    ////

    /**
     * <p>The (constant) header size of the UDP protocol.</p>
     * <p><i>The length of UDP datagram is defined as the length of its header plus length of its payload.</i></p>
     * 
     * @see #UDP_PACKET_SIZE_MAX
     * @see #UDP_PAYLOAD_SIZE_MAX
     */
    public static final int UDP_HEADER_SIZE = 8;

    /**
     * <p>The combined size of UDP and maximal IP header in bytes.</p>
     * 
     * @see #UDP_HEADER_SIZE
     * @see #IP_HEADER_SIZE_MAX
     */
    public static final int UDP_IP_HEADER_SIZE = UDP_HEADER_SIZE + IP_HEADER_SIZE_MAX;

    /**
     * <p>The maximum total size of the UDP packet including the UDP header (in bytes).</p>
     * <p><i>The length of UDP datagram is defined as the length of its header plus length of its payload.</i></p>
     * 
     * @see #UDP_HEADER_SIZE
     * @see #UDP_PAYLOAD_SIZE_MAX
     */
    public static final int UDP_PACKET_SIZE_MAX = 65535;

    /**
     * <p>The maximum payload (data) size in bytes of an UDP packet.</p>
     * <p><i>The length of UDP datagram is defined as the length of its header plus length of its payload.</i></p>
     * 
     * @see #UDP_HEADER_SIZE
     * @see #UDP_PACKET_SIZE_MAX
     */
    public static final int UDP_PAYLOAD_SIZE_MAX = UDP_PACKET_SIZE_MAX - UDP_HEADER_SIZE;

    /**
     * <p>The maximum (valid) payload size for UDP protocol over IP protocol.</p>
     * 
     * @see #UDP_PACKET_SIZE_MAX
     * @see #UDP_IP_HEADER_SIZE
     */
    public static final int UDP_IP_PAYLOAD_SIZE_MAX = UDP_PACKET_SIZE_MAX - UDP_IP_HEADER_SIZE;

    ////
    // CONSTANTS - DEFAULTS
    ////

    /**
     * <p>Default buffer size used by UDP connections.</p>
     */
    public static final int DEFAULT_BUFFER_SIZE = 8192;

    ////
    // CONSTRUCTORS
    ////

    /**
     * <p>This class should NOT be constructed.</p>
     */
    private UdpConstants()
    {}
}
