/*
 * Holds a device MAC address as exactly six bytes and converts it to and from hex text. fromString
 * parses a hex string into six bytes and then calls the constructor, so the size check applies to
 * both ways of building an address. toString joins the bytes as hex parts separated by colons.
 */
package com.valmerel.io.simplybt.core.model.device;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class SbtDeviceMacAddress extends AbstractSimplePojo {

    public static final int ADDRESS_DATA_SIZE = 6;

    public static final String DEFAULT_HEX_SEPARATOR = ":";

    private final UBytes addrData;

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC CONSTRUCTORS
    // --------------------------------------------------------------------------------------------------------------

    public SbtDeviceMacAddress(UBytes addrData) throws IllegalArgumentException {
        ArgUtils.assertNotNull(addrData);

        // Null is refused first, then any length other than six; the message includes the actual
        // length.
        if (addrData.length() != ADDRESS_DATA_SIZE) {
            throw new IllegalArgumentException(
                    DeviceUtils.appendLength(addrData, new StringBuilder("invalid size: "))
            );
        }

        this.addrData = addrData;
    }

    // --------------------------------------------------------------------------------------------------------------
    // PUBLIC METHODS
    // --------------------------------------------------------------------------------------------------------------

    public UBytes getData() {
        return addrData;
    }

    public static SbtDeviceMacAddress fromString(String addrHexString) throws IllegalArgumentException {
        ArgUtils.assertStringNotEmpty(addrHexString);
        // The parser is given the expected byte count, six, along with the text.
        byte[] addrByteArr = HexStringUtils.hexStringToByteArr(addrHexString, ADDRESS_DATA_SIZE);
        // Goes through the constructor, so the parsed bytes still face the six-byte length check.
        return new SbtDeviceMacAddress(UBytes.createUnsafe(addrByteArr));
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < addrData.length(); ++i) {
            // A separator goes before every byte except the first, so six bytes give six hex parts
            // joined by five colons.
            if (i > 0) {
                sb.append(DEFAULT_HEX_SEPARATOR);
            }
            sb.append(HexStringUtils.uint8ToSimpleHexString(addrData.get(i)));
        }
        return sb.toString();
    }

}
