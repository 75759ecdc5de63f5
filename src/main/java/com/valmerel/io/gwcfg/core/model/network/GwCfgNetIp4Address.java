package com.valmerel.io.gwcfg.core.model.network;

import app.text.StringOps;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.net.InetAddress;
import java.net.UnknownHostException;

/**
 * A representation of an IPv4 address.
 * 
 */
public class GwCfgNetIp4Address extends AbstractSimplePojo implements Comparable<GwCfgNetIp4Address> {

    /** The default address. */
    public static final GwCfgNetIp4Address DEFAULT = new GwCfgNetIp4Address(new byte[]{0, 0, 0, 0});

    /** The size of an IPv4 address. */
    public static final int ADDRESS_DATA_SIZE = 4;

    /** The separator for the numeric string representation. */
    public static final String DEFAULT_NUM_SEPARATOR = ".";

    /** The address data. */
    private final UBytes addrData;

    /**
     * Constructor.
     * 
     * @param addrData the address data
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetIp4Address(final byte[] addrData) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(addrData);

        // Exactly 4 bytes are required, so a 16-byte IPv6 array is rejected with its size in the
        // message.
        if (addrData.length != ADDRESS_DATA_SIZE) {
            throw new IllegalArgumentException("invalid size: " + addrData.length);
        } // if

        this.addrData = UBytes.create(addrData);
    } // GwCfgNetIp4Address

    /**
     * Constructor.
     * 
     * @param addrData the address data
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetIp4Address(final UBytes addrData) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(addrData);

        // Same 4-byte rule for the UBytes form.
        if (addrData.length() != ADDRESS_DATA_SIZE) {
            throw new IllegalArgumentException(
                    DeviceUtils.appendLength(addrData, new StringBuilder("invalid size: ")));
        } // if

        this.addrData = addrData;
    } // GwCfgNetIp4Address

    /** Compare with other addresses via {@link #addrData}. */
    @Override
    public int compareTo(final GwCfgNetIp4Address other) {

        // A null address sorts below every address.
        if (other == null) {
            return 1;
        } // if

        return this.addrData.compareTo(other.addrData);
    } // compareTo

    /**
     * Extract address from numeric string.
     * 
     * @param addressNum the address in numeric format, e. g. '192.168.23.45'
     * @throws IllegalArgumentException if the argument is invalid
     */
    public static GwCfgNetIp4Address fromString(final String addressNum) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertStringNotEmpty(addressNum);

        // split() takes a regular expression, so the dot is escaped. An unescaped "." would match
        // every character and leave no usable parts.
        final String[] parts = addressNum.split("\\" + DEFAULT_NUM_SEPARATOR);

        if (parts.length != ADDRESS_DATA_SIZE) {
            throw new IllegalArgumentException(StringOps.concatThreeStrings("invalid IP4 address: '", addressNum, "'"));
        }

        final byte[] data = new byte[ADDRESS_DATA_SIZE];

        for (int i = 0; i < ADDRESS_DATA_SIZE; i++) {
            try {
                final int part = Integer.parseInt(parts[i]);

                // parseInt accepts "-1" and "256", so each part is range-checked to 0..255
                // inclusive.
                ArgUtils.assertInRange(part, 0, 255);

                // Values 128..255 become negative bytes, e.g. 192 is stored as -64. toString masks
                // with 0xFF to print 192 again.
                data[i] = (byte) (part & 0xFF);
            } catch (final RuntimeException e) {
                // Number format and range failures are rewrapped with the whole input string in
                // the message.
                throw new IllegalArgumentException(
                        StringOps.concatThreeStrings("invalid IP4 address: '", addressNum, "'"), e);
            }
        }

        return new GwCfgNetIp4Address(data);
    } // fromString

    /** Get the address data. */
    public UBytes getData() {
        return this.addrData;
    } // getData

    /** Convert to {@link InetAddress}. */
    public InetAddress toInetAddress() throws UnknownHostException {
        // With a 4-byte array, getByAddress returns an Inet4Address without any name lookup.
        return InetAddress.getByAddress(this.addrData.toArray());
    } // toInetAddress

    /** Get a numeric representation of the address. */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        for (int i = 0; i < this.addrData.length(); i++) {
            if (i > 0) {
                sb.append(DEFAULT_NUM_SEPARATOR);
            } // if

            sb.append(this.addrData.get(i) & 0xFF);
        } // for

        return sb.toString();
    } // toString

}
