/*
 * Converts between BtleIseoAdvServiceData and the 16-bit-UUID service data entry of an
 * advertisement, using one fixed-size codec. createAdvEntry encodes the data and pairs the bytes
 * with the default ISEO service UUID. The two safeParseAdvEntry overloads decode, returning null
 * rather than throwing when the codec fails. The IBtleAdvData overload first checks that the
 * entry's UUID matches before delegating to the byte overload.
 */
package com.valmerel.io.btle.driver.core.adv.impl;

import com.valmerel.iclc.io.codec.IFixedSizeDataCodec;
import com.valmerel.iclc.io.codec.exception.CodecException;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.iclc.utils.lang.kvp.IKeyValuePair;
import com.valmerel.iclc.utils.lang.kvp.ImmutableKeyValuePair;
import com.valmerel.io.btle.api.adv.BtleIseoAdvServiceData;
import com.valmerel.io.btle.api.adv.IBtleAdvData;
import com.valmerel.io.btle.api.adv.IBtleIseoAdvServiceDataUtils;
import com.valmerel.io.btle.api.core.BtUuid;
import com.valmerel.io.btle.driver.core.adv.codec.impl.DefaultBtleIseoAdvServiceDataCodec;

public class DefaultBtleIseoAdvServiceDataUtils implements IBtleIseoAdvServiceDataUtils {

    private final IFixedSizeDataCodec<BtleIseoAdvServiceData> codec;

    public DefaultBtleIseoAdvServiceDataUtils() {
        // Uses DefaultBtleIseoAdvServiceDataCodec when no codec is supplied.
        this(new DefaultBtleIseoAdvServiceDataCodec());
    }

    public DefaultBtleIseoAdvServiceDataUtils(IFixedSizeDataCodec<BtleIseoAdvServiceData> codec) throws IllegalArgumentException {
        ArgUtils.assertNotNull(codec);
        this.codec = codec;
    }

    @Override
    public IKeyValuePair<BtUuid, UBytes> createAdvEntry(BtleIseoAdvServiceData data) throws IllegalArgumentException {
        ArgUtils.assertNotNull(data);

        byte[] buf;
        try {
            buf = codec.encode(data);
        } catch(CodecException e) {
            // An encode failure is rethrown unchecked with the codec exception as cause, so
            // callers see a single exception type for unusable input.
            throw new IllegalArgumentException(e);
        }

        return new ImmutableKeyValuePair<BtUuid, UBytes>(
                BtleIseoAdvServiceData.DEFAULT_SERVICE_DATA_UUID16,
                UBytes.createUnsafe(buf));
    }

    @Override
    public BtleIseoAdvServiceData safeParseAdvEntry(UBytes entryData) throws IllegalArgumentException {
        ArgUtils.assertNotNull(entryData);

        try {
            return codec.decode(entryData);
        } catch(CodecException e) {
            // Only decode failures become null; a null argument still throws.
            return null;
        }
    }

    @Override
    public BtleIseoAdvServiceData safeParseAdvEntry(IBtleAdvData advData) throws IllegalArgumentException {
        ArgUtils.assertNotNull(advData);

        // Null here means the advertisement has no 0x16 entry or that entry failed to decode, in
        // which case advData records its own parse error.
        IKeyValuePair<BtUuid, UBytes> serviceDataUuid16 = advData.getServiceDataUuid16();
        if (serviceDataUuid16 == null) return null;
        // Service data under any other UUID is ignored and yields null rather than being handed to
        // the codec.
        if (!BtleIseoAdvServiceData.DEFAULT_SERVICE_DATA_UUID16.equals(serviceDataUuid16.getKey())) return null;

        return safeParseAdvEntry(serviceDataUuid16.getValue());
    }
}
