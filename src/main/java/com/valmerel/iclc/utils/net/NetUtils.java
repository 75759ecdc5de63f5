/*
 * Static helpers for network values: MAC addresses are converted between byte arrays and
 * colon-separated hex text through HexStringUtils, and socket addresses are resolved on demand.
 */
package com.valmerel.iclc.utils.net;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;

public final class NetUtils {

    /**
     * Joins the hex bytes of a MAC address in both directions.
     */
    public static final String MAC_ADDRESS_BYTES_SEPARATOR = ":";
    /**
     * Byte count a parsed MAC address string must decode to.
     */
    public static final int MAC_ADDRESS_BYTES = 6;

    private NetUtils() {
    }

    /**
     * A null array yields the text "null" rather than an exception, so it can be used directly in
     * log messages.
     */
    public static String macAddressDataToString(byte[] data) {
        if (data == null)
            return "null";

        // Formats the whole array, offset 0 to its length, with the colon between bytes.
        return HexStringUtils.ubyteArrToHexString(data, 0, data.length, "", "", "", MAC_ADDRESS_BYTES_SEPARATOR);
    }

    public static byte[] macAddressStringToData(String macAddrStr) throws IllegalArgumentException {
        // Null or empty text is rejected with IllegalArgumentException before any parsing happens.
        ArgUtils.assertStringNotEmpty(macAddrStr);

        return HexStringUtils.hexStringToByteArr(macAddrStr, MAC_ADDRESS_BYTES);
    }

    public static InetSocketAddress resolveSocketAddress(InetSocketAddress sockAddr) throws IllegalArgumentException, UnknownHostException {
        ArgUtils.assertNotNull(sockAddr);

        // An already resolved address is returned as the same instance with no lookup.
        if (!sockAddr.isUnresolved())
            return sockAddr;

        // Runs a blocking name lookup, which throws UnknownHostException when the host cannot be
        // resolved.
        InetAddress resolvedAddr = InetAddress.getByName(sockAddr.getHostName());

        return new InetSocketAddress(resolvedAddr, sockAddr.getPort());
    }

}
