/*
 * Wraps a java.util.UUID and converts it to and from its 16-byte form in big- or little-endian
 * order, and parses and formats it through UUID. The fromData and getData dispatchers pick the
 * per-order method from an EByteOrder. Each encoder mirrors its decoder, so decoding the bytes
 * that getData produced with the same order yields an equal UUID. Ordering delegates to
 * UUID.compareTo.
 */
package com.valmerel.io.csr.core.model.common;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.util.UUID;

public class CsrUuid128 extends AbstractSimplePojo implements Comparable<CsrUuid128> {

	public static final int UUID_128_SIZE = 16;

	private final UUID uuid128;

	public CsrUuid128(UUID pUuid128) throws IllegalArgumentException {
		
		super();
		
		ArgUtils.assertNotNull(pUuid128);
		this.uuid128 = pUuid128;
		
	}

	/**
	 * Copies the bytes out with toArray and defers to the byte[] overload, which checks the order
	 * and the size.
	 */
	public static CsrUuid128 fromData(IBytes pData, EByteOrder pOrder) throws IllegalArgumentException {
		ArgUtils.assertNotNull(pData);
		return fromData(pData.toArray(), pOrder);
	}	
	
	public static CsrUuid128 fromData(byte[] pData, EByteOrder pOrder) throws IllegalArgumentException {
		ArgUtils.assertNotNull(pOrder);
		// Any EByteOrder value other than the two handled here is rejected with
		// IllegalArgumentException.
		switch (pOrder) {
		case BIG_ENDIAN:
			return fromDataBigEndian(pData);
		case LITTLE_ENDIAN:
			return fromDataLittleEndian(pData);
		default:
			throw new IllegalArgumentException("invalid byte order: " + pOrder);
		}
	}	

	public static CsrUuid128 fromDataBigEndian(byte[] pData) throws IllegalArgumentException {
		ArgUtils.assertArraySize(pData, UUID_128_SIZE);
		long msb = 0;
		long lsb = 0;
		// Byte 15 lands in bits 0-7 of lsb and byte 8 in bits 56-63. The second loop does the same
		// for bytes 7 down to 0 into msb, so byte 0 becomes the top byte of the UUID, matching its
		// string order.
		for (int i=0; i<8; i++)
			lsb |= ((long)pData[(pData.length-1-i)] & 0xffL) << (8 * i);
		for (int i=0; i<8; i++)
			msb |= ((long)pData[(pData.length-1-i-8)] & 0xffL) << (8 * i);
		UUID uuid = new UUID(msb, lsb);
		return new CsrUuid128(uuid);
	}
	
	public static CsrUuid128 fromDataLittleEndian(byte[] pData) throws IllegalArgumentException {
		ArgUtils.assertArraySize(pData, UUID_128_SIZE);
		long msb = 0;
		long lsb = 0;
		// Little-endian is the full 16-byte reversal: byte 0 becomes the low byte of lsb and byte
		// 15 the top byte of msb.
		for (int i=0; i<8; i++)
			lsb |= ((long)pData[i] & 0xffL) << (8 * i);
		for (int i=0; i<8; i++)
			msb |= ((long)pData[i+8] & 0xffL) << (8 * i);
		UUID uuid = new UUID(msb, lsb);
		return new CsrUuid128(uuid);
	}

	public static CsrUuid128 fromString(String pString) throws IllegalArgumentException {
		ArgUtils.assertStringNotEmpty(pString);
		// UUID.fromString throws IllegalArgumentException for malformed text, which matches this
		// method's declared exception.
		UUID uuid = UUID.fromString(pString);
		return new CsrUuid128(uuid);
	}

	public UUID getUuid() {
		return this.uuid128;
	}

	@Override
	public String toString() {
		return uuid128.toString();
	}

	public UBytes getData(EByteOrder pOrder) throws IllegalArgumentException {
		ArgUtils.assertNotNull(pOrder);
		switch (pOrder) {
		case BIG_ENDIAN:
			return getDataBigEndian();
		case LITTLE_ENDIAN:
			return getDataLittleEndian();
		default:
			throw new IllegalArgumentException("invalid byte order: " + pOrder);
		}
	}

	public UBytes getDataBigEndian() {
		byte[] data = new byte[UUID_128_SIZE];
		long msb = uuid128.getMostSignificantBits();
		long lsb = uuid128.getLeastSignificantBits();
		for (int i=0; i<8; i++)
			data[data.length-1-i] = (byte)(lsb >> (8 * i));
		for (int i=0; i<8; i++)
			data[data.length-1-i-8] = (byte)(msb >> (8 * i));
		return UBytes.createUnsafe(data);
	}

	public UBytes getDataLittleEndian() {
		byte[] data = new byte[UUID_128_SIZE];
		long msb = uuid128.getMostSignificantBits();
		long lsb = uuid128.getLeastSignificantBits();
		for (int i=0; i<8; i++)
			data[i] = (byte)(lsb >> (8 * i));
		for (int i=0; i<8; i++)
			data[i+8] = (byte)(msb >> (8 * i));
		return UBytes.createUnsafe(data);
	}

	@Override
	public int compareTo(CsrUuid128 pOther) {
		if (pOther == null)
			return 1;
		return this.uuid128.compareTo(pOther.uuid128);
	}

}
