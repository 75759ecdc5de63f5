/*
 * Collects fixed GATT values: a 128-bit service UUID, four characteristic UUIDs made from the
 * 16-bit values 1 to 4, and a two-byte characteristic value.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.utils.lang.array.UBytes;

import java.util.UUID;

public final class BtleSlipGattConstants
{
    public static final BtUuid DEFAULT_C2S_CHARACTERISTIC_UUID = BtUuid.fromUuid16Value(0x0002);

    public static final BtUuid DEFAULT_EXTRA_C2S_CHARACTERISTIC_UUID = BtUuid.fromUuid16Value(0x0004);

    public static final BtUuid DEFAULT_EXTRA_S2C_CHARACTERISTIC_UUID = BtUuid.fromUuid16Value(0x0003);

    public static final BtUuid DEFAULT_S2C_CHARACTERISTIC_UUID = BtUuid.fromUuid16Value(0x0001);

    public static final BtUuid DEFAULT_SERVICE_UUID =
            new BtUuid(UUID.fromString("00001000-d102-11e1-9b23-00025b00a6a6"));

    public static final UBytes ISEO_DISCONNECT_REQ_CH_VALUE = UBytes.createUnsafe(new byte[] { 0x00, 0x00 });

    /**
     * Private, so this holder of constants cannot be instantiated.
     */
    private BtleSlipGattConstants()
    {}
}
