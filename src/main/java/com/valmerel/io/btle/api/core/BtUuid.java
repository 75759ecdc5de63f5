/*
 * Wraps a 128-bit java.util.UUID and converts it to and from 16-byte arrays in either byte order
 * and from 16-bit or 32-bit short forms. Short forms are expanded onto the Bluetooth Base UUID:
 * the short value goes into the upper 32 bits of the most significant half, whose low 32 bits hold
 * the 0x1000 base part, and the least significant half is the fixed base value. isUuid16 and
 * isUuid32 test whether the stored UUID has that shape, and the short-value getters throw unless
 * the matching test passes.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.EByteOrder;
import com.valmerel.iclc.utils.lang.array.IBytes;
import com.valmerel.iclc.utils.lang.array.UBytes;

import java.util.UUID;

public class BtUuid extends AbstractSimplePojo implements Comparable<BtUuid> {
    public static final int UUID_128_SIZE = 16;

    public static final int UUID_16_SIZE = 2;

    public static final int UUID_32_SIZE = 4;

    private static final long BT_BASE_UUID_MSB_UUID32_MASK = 0xFFFFFFFFL;

    private static final long BT_BASE_UUID_MSB_UUID16_MASK = 0xFFFF0000FFFFFFFFL;

    private static final long BT_BASE_UUID_MSB_UUID32_OFFSET = 32L;

    private static final long BT_BASE_UUID_MSB_UUID16_OFFSET = 32L;

    /**
     * Together with BT_BASE_UUID_LSB this is the Bluetooth Base UUID
     * 00000000-0000-1000-8000-00805F9B34FB split into its two 64-bit halves.
     */
    private static final long BT_BASE_UUID_MSB = 0x00001000L;

    private static final long BT_BASE_UUID_LSB = 0x800000805F9B34FBL;

    private final UUID uuid128;

    @Override
    public int compareTo(BtUuid btUuid) {
        if (btUuid == null) return 1;
        return this.uuid128.compareTo(btUuid.uuid128);
    }

    public BtUuid(UUID uUID) throws IllegalArgumentException {
        super();
        ArgUtils.assertNotNull(uUID);
        this.uuid128 = uUID;
    }

    public static BtUuid fromString(String string)
            throws IllegalArgumentException {
        ArgUtils.assertStringNotEmpty(string);
        return new BtUuid(UUID.fromString(string));
    }

    public static BtUuid fromUuid128Data(byte[] bs, EByteOrder order)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(order);
        switch (order) {
            case BIG_ENDIAN: {
                return fromUuid128DataBigEndian(bs);
            }
            case LITTLE_ENDIAN: {
                return fromUuid128DataLittleEndian(bs);
            }
        }
        // Reached only for a byte order that matches neither case.
        throw new IllegalArgumentException("invalid byte order: " + order);
    }

    public static BtUuid fromUuid128Data(IBytes iBytes, EByteOrder order)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(iBytes);
        return fromUuid128Data(iBytes.toArray(), order);
    }

    public static BtUuid fromUuid128DataBigEndian(byte[] bs)
            throws IllegalArgumentException {
        ArgUtils.assertArraySize(bs, UUID_128_SIZE);
        long msb = 0;
        long lsb = 0;
        for (int i = 0; i < 8; i++) {
            // Fills lsb from the last eight bytes, bs[15] being its least significant byte; msb
            // then comes from bs[0..7] the same way, so the array reads in UUID string order.
            lsb |= ((long) (bs[(bs.length - 1) - i] & 0xFF) << (i * 8));
        }
        for (int i = 0; i < 8; i++) {
            msb |= ((long) (bs[(bs.length - 1) - i - 8] & 0xFF) << (i * 8));
        }
        return new BtUuid(new UUID(msb, lsb));
    }

    public static BtUuid fromUuid128DataLittleEndian(byte[] bs)
            throws IllegalArgumentException {
        ArgUtils.assertArraySize(bs, UUID_128_SIZE);
        long msb = 0;
        long lsb = 0;
        for (int i = 0; i < 8; i++)
            lsb |= ((long) (bs[i] & 0xFF) << (i * 8));
        for (int i = 0; i < 8; i++)
            msb |= ((long) (bs[i + 8] & 0xFF) << (i * 8));
        return new BtUuid(new UUID(msb, lsb));
    }

    public static BtUuid fromUuid16Value(int i)
            throws IllegalArgumentException {
        ArgUtils.assertUInt16(i);
        // Example: 0x180D gives msb 0x0000180D00001000, that is
        // 0000180d-0000-1000-8000-00805f9b34fb.
        long msb = (((long) i) << BT_BASE_UUID_MSB_UUID16_OFFSET) | BT_BASE_UUID_MSB;
        long lsb = BT_BASE_UUID_LSB;
        UUID uUID = new UUID(msb, lsb);
        return new BtUuid(uUID);
    }

    public static BtUuid fromUuid32Value(int i) {
        // Masking widens the int as unsigned, so -1 becomes 0xFFFFFFFF rather than failing the
        // uint32 check.
        return fromUuid32Value(i & 0xFFFFFFFFL);
    }

    public static BtUuid fromUuid32Value(long l)
            throws IllegalArgumentException {
        ArgUtils.assertUInt32(l);
        long msb = (l << BT_BASE_UUID_MSB_UUID32_OFFSET) | BT_BASE_UUID_MSB;
        long lsb = BT_BASE_UUID_LSB;
        UUID uUID = new UUID(msb, lsb);
        return new BtUuid(uUID);
    }

    public UUID getUuid128() {
        return this.uuid128;
    }

    public UBytes getUuid128Data(EByteOrder order)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(order);
        switch (order) {
            case BIG_ENDIAN: {
                return getUuid128DataBigEndian();
            }
            case LITTLE_ENDIAN: {
                return getUuid128DataLittleEndian();
            }
        }
        throw new IllegalArgumentException("invalid byte order: " + order);
    }

    public UBytes getUuid128DataBigEndian() {
        byte[] bs = new byte[UUID_128_SIZE];
        long msb = this.uuid128.getMostSignificantBits();
        long lsb = this.uuid128.getLeastSignificantBits();
        for (int i = 0; i < 8; i++)
            bs[(bs.length - 1) - i] = (byte) (lsb >> (i * 8));
        for (int i = 0; i < 8; i++)
            bs[(bs.length - 1) - i - 8] = (byte) (msb >> (i * 8));
        return UBytes.createUnsafe(bs);
    }

    public UBytes getUuid128DataLittleEndian() {
        byte[] bs = new byte[UUID_128_SIZE];
        long msb = this.uuid128.getMostSignificantBits();
        long lsb = this.uuid128.getLeastSignificantBits();
        for (int i = 0; i < 8; i++)
            bs[i] = (byte) (lsb >> (i * 8));
        for (int i = 0; i < 8; i++)
            bs[i + 8] = (byte) (msb >> (i * 8));
        return UBytes.createUnsafe(bs);
    }

    public int getUuid16Value()
            throws IllegalStateException {
        if (!isUuid16())
            throw new IllegalStateException("no UUID16");
        // The 16-bit value sits in bits 32..47 of msb; the shift and mask drop the base part below
        // and the upper 16 bits, which isUuid16 has already shown to be zero.
        return ((int) (this.uuid128.getMostSignificantBits() >> BT_BASE_UUID_MSB_UUID16_OFFSET & 0xFFFFL));
    }

    public int getUuid32Value()
            throws IllegalStateException {
        if (!isUuid32())
            throw new IllegalStateException("no UUID32");
        // The arithmetic shift is masked to 32 bits and then cast to int, so values from
        // 0x80000000 upward come back as negative ints.
        return (int) (this.uuid128.getMostSignificantBits() >> BT_BASE_UUID_MSB_UUID32_OFFSET
                & BT_BASE_UUID_MSB_UUID32_MASK);
    }

    public boolean isUuid16() {
        return ((this.uuid128.getLeastSignificantBits() == BT_BASE_UUID_LSB)
                && ((this.uuid128.getMostSignificantBits()
                & BT_BASE_UUID_MSB_UUID16_MASK)
                == BT_BASE_UUID_MSB));
    }

    public boolean isUuid32() {
        return ((this.uuid128.getLeastSignificantBits() == BT_BASE_UUID_LSB)
                && ((this.uuid128.getMostSignificantBits()
                & BT_BASE_UUID_MSB_UUID32_MASK) == BT_BASE_UUID_MSB));
    }

    public String toString() {
        return this.uuid128.toString();
    }

}
