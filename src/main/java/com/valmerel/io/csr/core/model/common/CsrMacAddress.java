/*
 * Immutable six-byte MAC address value, built from a byte array, a UBytes or a colon-separated hex
 * string, with INVALID and BROADCAST as ready-made constants. Both constructors enforce the
 * six-byte length. toString renders the bytes as colon-separated hex, and ordering follows the
 * byte content through UBytes.compareTo.
 */
package com.valmerel.io.csr.core.model.common;

import com.valmerel.droid.argo.sdk.internal.device.impl.DeviceUtils;
import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.string.HexStringUtils;

public class CsrMacAddress extends AbstractSimplePojo implements Comparable<CsrMacAddress> {

	public static final int ADDRESS_DATA_SIZE = 6;

	public static final String DEFAULT_HEX_SEPARATOR = ":";
	
	/**
	 * Built through fromString during class initialisation. This works because ADDRESS_DATA_SIZE
	 * and DEFAULT_HEX_SEPARATOR are compile-time constants that are already set.
	 */
	public static final CsrMacAddress INVALID = fromString("00:00:00:00:00:00");
	
	public static final CsrMacAddress BROADCAST = fromString("FF:FF:FF:FF:FF:FF");

	private final UBytes addrData;

	public CsrMacAddress(byte[] pAddrData) throws IllegalArgumentException {
		
		super();
		
		ArgUtils.assertNotNull(pAddrData);
		// The length is checked before the bytes are stored, so an address never holds anything
		// but six bytes. A five-byte array fails with "invalid size: 5".
		if (pAddrData.length != ADDRESS_DATA_SIZE) {
			throw new IllegalArgumentException("invalid size: " + pAddrData.length);
		}
		
		this.addrData = UBytes.create(pAddrData);
		
	}

	public CsrMacAddress(UBytes pAddrData) throws IllegalArgumentException {
		
		super();
		
		ArgUtils.assertNotNull(pAddrData);
		if (pAddrData.length() != ADDRESS_DATA_SIZE) {
			throw new IllegalArgumentException(DeviceUtils.appendLength(
					pAddrData, new StringBuilder("invalid size: "))
				);
		}
		
		this.addrData = pAddrData;
		
	}

	public UBytes getData() {
		return this.addrData;
	}

	public static CsrMacAddress fromString(String pAddrHexStr) throws IllegalArgumentException {
		ArgUtils.assertStringNotEmpty(pAddrHexStr);
		// The expected size is passed to the hex parser, and the byte[] constructor checks the
		// length again.
		byte[] dataArr = HexStringUtils.hexStringToByteArr(pAddrHexStr, ADDRESS_DATA_SIZE);
		return new CsrMacAddress(dataArr);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < addrData.length(); i++) {
			if (i > 0)
				sb.append(DEFAULT_HEX_SEPARATOR);
			// Each byte is read as an int and formatted as hex; the separator goes only before the
			// second and later bytes.
			int b = addrData.get(i);
			sb.append(HexStringUtils.uint8ToSimpleHexString(b));
		}
		return sb.toString();
	}

	@Override
	public int compareTo(CsrMacAddress other) {
		// A null argument counts as smaller, so null sorts before any address.
		if (other == null) 
			return 1;
		return this.addrData.compareTo(other.addrData);
	}

}
