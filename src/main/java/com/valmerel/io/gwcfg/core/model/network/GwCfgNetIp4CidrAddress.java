package com.valmerel.io.gwcfg.core.model.network;

import app.text.StringOps;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * A representation of an IPv4 address in CIDR notation.
 * 
 */
public class GwCfgNetIp4CidrAddress extends AbstractSimplePojo {

    /** The minimum prefix length. */
    public static final int PREFIX_LENGTH_MIN = 0;

    /** The maximum prefix length. */
    public static final int PREFIX_LENGTH_MAX = 32;

    /** The default address. */
    public static final GwCfgNetIp4CidrAddress DEFAULT =
            new GwCfgNetIp4CidrAddress(GwCfgNetIp4Address.DEFAULT, PREFIX_LENGTH_MAX);

    /** The separator for the numeric string representation. */
    public static final String DEFAULT_CIDR_SEPARATOR = "/";

    /** The address data. */
    private final GwCfgNetIp4Address address;

    /** The prefix length, e. g. {@code 24} */
    private final int prefixLength;

    /**
     * Constructor.
     * 
     * @param address the address data
     * @param prefixLength the prefix length, e. g. {@code 24}
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetIp4CidrAddress(final GwCfgNetIp4Address address, final int prefixLength)
            throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(address);
        ArgUtils.assertInRange(prefixLength, PREFIX_LENGTH_MIN, PREFIX_LENGTH_MAX);

        this.address = address;
        this.prefixLength = prefixLength;
    } // GwCfgNetIp4CidrAddress

    /**
     * Extract address from CIDR string.
     * 
     * @param addressNum the address in CIDR format, e. g. '192.168.23.45/24'
     * @throws IllegalArgumentException if the argument is invalid
     */
    public static GwCfgNetIp4CidrAddress fromString(final String addressNum) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertStringNotEmpty(addressNum);

        final String[] parts = addressNum.split(DEFAULT_CIDR_SEPARATOR);

        if (parts.length != 2) {
            throw new IllegalArgumentException(
                    StringOps.concatThreeStrings("invalid IP4 CIDR address: '", addressNum, "'"));
        }

        try {
            final GwCfgNetIp4Address address = GwCfgNetIp4Address.fromString(parts[0]);
            final int prefixLength = Integer.parseInt(parts[1]);

            return new GwCfgNetIp4CidrAddress(address, prefixLength);
        } catch (final RuntimeException e) {
            throw new IllegalArgumentException(
                    StringOps.concatThreeStrings("invalid IP4 CIDR address: '", addressNum, "'"), e);
        }
    } // fromString

    /** Get the address data. */
    public GwCfgNetIp4Address getAddress() {
        return this.address;
    } // getAddress

    /** Get the prefix length, e. g. {@code 24}. */
    public int getPrefixLength() {
        return this.prefixLength;
    } // getPrefixLength

    /** Get a numeric representation of the address. */
    @Override
    public String toString() {
        return this.address.toString() + DEFAULT_CIDR_SEPARATOR + this.prefixLength;
    } // toString

}
