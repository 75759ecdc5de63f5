package com.valmerel.io.gwcfg.core.model.network;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

/**
 * A representation of a MAC address.
 * 
 */
public class GwCfgNetMacAddress extends AbstractSimplePojo implements Comparable<GwCfgNetMacAddress> {

    /** The address data. */
    private final UBytes addrData;

    /** The size of a MAC address. */
    public static final int ADDRESS_DATA_SIZE = 6;

    /** The separator for the numeric string representation. */
    public static final String DEFAULT_HEX_SEPARATOR = ":";

    /**
     * Constructor.
     * 
     * @param addrData the address data
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetMacAddress(final byte[] addrData) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(addrData);

        // Exactly 6 bytes are required; any other length is rejected with its size in the message.
        if (addrData.length != ADDRESS_DATA_SIZE) {
            throw new IllegalArgumentException("invalid size: " + addrData.length);
        } // if

        this.addrData = UBytes.create(addrData);
    } // GwCfgNetMacAddress

    /**
     * Constructor.
     * 
     * @param addrData the address data
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetMacAddress(final UBytes addrData) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertNotNull(addrData);

        // Same 6-byte rule for the UBytes form.
        if (addrData.length() != ADDRESS_DATA_SIZE) {
            throw new IllegalArgumentException(
                    DeviceUtils.appendLength(addrData, new StringBuilder("invalid size: ")));
        } // if

        this.addrData = addrData;
    } // GwCfgNetMacAddress

    /** Compare with other addresses via {@link #addrData}. */
    @Override
    public int compareTo(final GwCfgNetMacAddress other) {

        // A null address sorts below every address.
        if (other == null) {
            return 1;
        } // if

        return this.addrData.compareTo(other.addrData);
    } // compareTo

    /**
     * Extract address from hex string.
     * 
     * @param addressHex the address in hexadecimal format, e. g. '00:11:22:33:44:55'
     * @throws IllegalArgumentException if the argument is invalid
     */
    public static GwCfgNetMacAddress fromString(final String addressHex) throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertStringNotEmpty(addressHex);

        // The expected size of 6 is passed to the parser. The constructor below still checks the
        // resulting length.
        final byte[] data = HexStringUtils.hexStringToByteArr(addressHex, ADDRESS_DATA_SIZE);

        return new GwCfgNetMacAddress(data);
    } // fromString

    /** Get the address data. */
    public UBytes getData() {
        return this.addrData;
    } // getData

    /** Get a numeric representation of the address. */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        // Each byte is written as hex, with ":" between bytes and none before the first or after
        // the last.
        for (int i = 0; i < this.addrData.length(); i++) {
            if (i > 0) {
                sb.append(DEFAULT_HEX_SEPARATOR);
            } // if

            sb.append(HexStringUtils.uint8ToSimpleHexString(this.addrData.get(i)));
        } // for

        return sb.toString();
    } // toString

}
