/*
 * Holds a six-byte device address as UBytes, built from UBytes, a byte array or a hex string, and
 * prints it back as hex bytes joined by colons. Both constructors enforce the six-byte length, so
 * every instance, the two constants included, has exactly six bytes. Ordering delegates to the
 * UBytes comparison.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class BtDeviceAddress extends AbstractSimplePojo
        implements Comparable<BtDeviceAddress> {

    /**
     * Built during class initialization through fromString; this works because ADDRESS_DATA_SIZE
     * is a compile-time constant and is inlined even though it is declared below.
     */
    public static final BtDeviceAddress ADDRESS_ANY =
            fromString("00:00:00:00:00:00");

    public static final BtDeviceAddress ADDRESS_NONE =
            fromString("FF:FF:FF:FF:FF:FF");

    public static final int ADDRESS_DATA_SIZE = 6;

    public static final String DEFAULT_HEX_SEPARATOR = ":";

    private final UBytes addrData;

    @Override
    public int compareTo(BtDeviceAddress btDeviceAddress) {
        if (btDeviceAddress == null) return 1;
        return this.addrData.compareTo(btDeviceAddress.addrData);
    }

    public BtDeviceAddress(UBytes uBytes)
            throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(uBytes);
        // The length is checked only after the null check, so length() is never called on null;
        // any size other than six is rejected.
        if (uBytes.length() != ADDRESS_DATA_SIZE)
            throw new IllegalArgumentException(
                    DeviceUtils.appendLength(uBytes,
                            new StringBuilder("invalid size: ")));
        this.addrData = uBytes;
    }

    @SuppressWarnings("WeakerAccess")
    public BtDeviceAddress(byte[] bs)
            throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(bs);
        if (bs.length != ADDRESS_DATA_SIZE)
            throw new IllegalArgumentException("invalid size: " + bs.length);
        this.addrData = UBytes.create(bs);
    }

    public static BtDeviceAddress fromString(String text)
            throws IllegalArgumentException {
        ArgUtils.assertStringNotEmpty(text);
        byte[] bs = HexStringUtils.hexStringToByteArr(
                text, ADDRESS_DATA_SIZE);
        return new BtDeviceAddress(bs);
    }

    public UBytes getData() {
        return this.addrData;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < this.addrData.length(); i++) {
            if (i > 0) {
                sb.append(DEFAULT_HEX_SEPARATOR);
            }
            // Each byte is printed on its own, with the separator placed before every byte except
            // the first.
            sb.append(HexStringUtils.uint8ToSimpleHexString(this.addrData.get(i)));
        }
        return sb.toString();
    }

}
